/*
 * Sends the free text typed by the user as a complaint or suggestion. A single annotated onClick
 * handles the back icon, the text box and the commit button. Commit rejects only empty text, shows
 * a loading dialog and posts the text as "information". A parsed reply of "true" shows thanks and
 * closes the screen; any other reply or a network failure shows a short error toast.
 */
package com.belvilio.mine.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.main.ui.R;
import com.belvilio.mine.parser.ParseServerData;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 我要投诉
 */
public class MineComplaintSuggestionActivity extends BaseActivity implements
		View.OnClickListener {

	@ViewInject(R.id.edittext_mine_complain_suggestion)
	private EditText mEditTextComplainSuggestion;// 投诉或建议
	@ViewInject(R.id.fan_hui_mine_complain_suggestion)
	private ImageView mImageViewReturn;// 返回
	@ViewInject(R.id.textview_commit_mine_complain_suggestion)
	private TextView mTextViewCommit;// 提交
	private String stringComplainSuggestion;// 投诉或建议

	@Override
	protected void setContentView() {
		setContentView(R.layout.mine_complain_suggestion_activity);
		// Views are injected right after the layout is set, so initElement can use the edit text.
		ViewUtils.inject(this);
	}

	@Override
	protected void initElement() {
		// Sets only the hint color; the typed text keeps the layout's color.
		mEditTextComplainSuggestion.setHintTextColor(Color.parseColor("#999999"));
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void setListeners() {
	}

	@Override
	protected void setMoreAction() {
	}

	/**
	 * The edit text's id is bound too, but clicks on it reach the default case and do nothing.
	 */
	@OnClick({ R.id.fan_hui_mine_complain_suggestion,
			R.id.edittext_mine_complain_suggestion,
			R.id.textview_commit_mine_complain_suggestion })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fan_hui_mine_complain_suggestion:// 返回按钮点击事件
			finish();
			overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);// 添加页面切换动画
			break;
		case R.id.textview_commit_mine_complain_suggestion:// 提交按钮点击事件
			stringComplainSuggestion = mEditTextComplainSuggestion.getText()
					.toString();
			// Only an exactly empty string is rejected, so text made only of spaces is still sent.
			if ("".equals(stringComplainSuggestion)) {// 投诉或建议不能为空判断
				showToastForShort("您输入的信息不能为空");
				break;
			} else {
				// 向服务器汇报信息
				HttpUtils httpUtil = new HttpUtils();
				RequestParams params = new RequestParams();
				params.addBodyParameter("information", stringComplainSuggestion);// 投诉或建议
				// Both callbacks close this dialog in every branch.
				showLoading("正在提交数据...");
				httpUtil.send(HttpRequest.HttpMethod.POST,
						"http://203.0.113.10:8090/hosapro/hscompanyjoin/addsuggest", params,
						new RequestCallBack<String>() {

							@Override
							public void onFailure(HttpException arg0,
									String arg1) {
								closeLoading();
								showToastForShort("网络连接错误...");
							}

							@Override
							public void onSuccess(ResponseInfo<String> arg0) {
								String data = ParseServerData
										.ParseServerData(arg0.result);
								// Only the exact parsed string "true" counts as success and closes
								// the screen.
								if (data.equals("true")) {
									closeLoading();
									showToastForLong("您的信息提交成功，非常感谢您的配合，谢谢");
									MineComplaintSuggestionActivity.this
											.finish();
								} else {
									closeLoading();
									showToastForShort("信息提交失败，请重试。");
								}

							}
						});

			}
			break;
		default:
			break;
		}
	}
}
