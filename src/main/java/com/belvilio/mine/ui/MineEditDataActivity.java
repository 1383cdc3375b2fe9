package com.belvilio.mine.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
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
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 编辑个人资料：显示"person_info"中的资料，打开修改昵称、个性签名、手机、邮箱和密码的页面，性别在本页修改。
 * 返回时以结果码88把头像、昵称、性别、年龄、地区交给个人中心。
 */
public class MineEditDataActivity extends BaseActivity implements View.OnClickListener {
	private static final int NICKNAME = 4, GEXINGQIANMING = 8, PHONE = 10, EMAIL = 12;
	private SharedPreferences sps;

	@Override
	protected void setContentView() {
		setContentView(R.layout.mine_edit_data);
		ViewUtils.inject(this);
	}

	@Override
	protected void initElement() {
		sps = getSharedPreferences("person_info", MODE_PRIVATE);
	}

	@Override
	protected void initData() {
		showData();
	}

	@Override
	protected void setListeners() {
	}

	@Override
	protected void setMoreAction() {
	}

	// 显示本地保存的资料
	private void showData() {
		show(R.id.textview_nickname_edit_data, "昵称", value("nickname"));
		show(R.id.textview_account_edit_data, "账号", value("zhanghao"));
		show(R.id.textview_sex_edit_data, "性别", value("sex"));
		show(R.id.textview_age_edit_data, "年龄", value("age"));
		show(R.id.textview_area_edit_data, "所在地区", area());
		show(R.id.textview_gexingqianming_edit_data, "个性签名", value("gexingqianming"));
		show(R.id.textview_phone_edit_data, "手机", value("phone"));
		show(R.id.textview_email_edit_data, "邮箱", value("email"));
	}

	private void show(int id, String name, String value) {
		((TextView) findViewById(id)).setText(name + "：" + value);
	}

	private String value(String key) {
		String value = sps.getString(key, "");
		return "null".equals(value) ? "" : value;
	}

	// 个人中心只显示返回的地区，这里给出与其加载时相同的省市区
	private String area() {
		return "".equals(value("area")) ? "" : value("province") + value("city") + value("area");
	}

	@OnClick({ R.id.textView_back_edit_data, R.id.textview_nickname_edit_data, R.id.textview_sex_edit_data,
			R.id.textview_gexingqianming_edit_data, R.id.textview_phone_edit_data, R.id.textview_email_edit_data,
			R.id.textview_password_edit_data })
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView_back_edit_data:
			onBackPressed();
			break;
		case R.id.textview_nickname_edit_data:
			startActivityForResult(new Intent(this, MineChangeNickname.class), NICKNAME);
			break;
		case R.id.textview_gexingqianming_edit_data:
			startActivityForResult(new Intent(this, MineChangeGexingqianming.class), GEXINGQIANMING);
			break;
		case R.id.textview_phone_edit_data:
			startActivityForResult(new Intent(this, MineBindPhoneActivity.class).putExtra("flag", "bingPhoneActivity"), PHONE);
			break;
		case R.id.textview_email_edit_data:
			startActivityForResult(new Intent(this, MineBindEmailActivity.class), EMAIL);
			break;
		case R.id.textview_password_edit_data:
			startActivity(new Intent(this, MineChangePasswordActivity.class));
			break;
		case R.id.textview_sex_edit_data:
			final String[] sexes = { "男", "女" };
			new AlertDialog.Builder(this).setItems(sexes, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					save("sex", sexes[which]);
				}
			}).show();
			break;
		}
	}

	// 各修改页面保存成功后已把新值写入"person_info"
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		showData();
	}

	// 通过hscoustromer/edit保存一项资料，成功后写入"person_info"并显示
	private void save(final String key, final String value) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", value("id"));
		params.addBodyParameter(key, value);
		showLoading("正在保存。");
		new HttpUtils().send(HttpRequest.HttpMethod.POST, "http://203.0.113.10:8090/hosapro/hscoustromer/edit", params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				closeLoading();
				showToastForShort("保存失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				closeLoading();
				if ("true".equals(ParseServerData.ParseServerData(arg0.result))) {
					sps.edit().putString(key, value).commit();
					showData();
					showToastForShort("保存成功");
				} else {
					showToastForShort("保存失败");
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("headimgurl", value("headimgurl"));
		intent.putExtra("nickname", value("nickname"));
		intent.putExtra("sex", value("sex"));
		intent.putExtra("age", value("age"));
		intent.putExtra("area", area());
		setResult(88, intent);
		finish();
	}
}
