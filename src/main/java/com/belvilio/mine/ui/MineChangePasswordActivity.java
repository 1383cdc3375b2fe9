/*
 * Lets the user change their password, checking the input locally and then posting it to the
 * server. On a commit click, the old password is compared with the copy saved under "password" in
 * the "person_info" preferences, not with the server. The new password and its confirmation must
 * each be 6 to 18 characters and must match. Only after every check passes are the user id and new
 * password posted. A server answer of "true" writes the new password back to the preferences and
 * to VipUserCache, then closes the screen.
 */
package com.belvilio.mine.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.belvilio.common.BaseActivity;
import com.belvilio.main.ui.R;
import com.belvilio.mine.parser.ParseServerData;
import com.belvilio.tools.VipUserCache;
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
 * 个人中心修改密码页面
 * 
 * 修改密码的时候需要长度的控制
 */
public class MineChangePasswordActivity extends BaseActivity implements
		View.OnClickListener {
	// 取消
	@ViewInject(R.id.mine_change_new_password_cancle)
	private ImageView mImageViewCancle;
	// 提交
	@ViewInject(R.id.mine_change_new_password_commit)
	private Button mButtonCommit;
	// 旧密码
	@ViewInject(R.id.mine_change_input_old_password)
	private EditText mEditTextOldPassword;
	// 输入新密码
	@ViewInject(R.id.mine_change_new_password_new)
	private EditText mEditTextNew;
	// 再次输入新的密码
	@ViewInject(R.id.mine_change_new_password_again)
	private EditText mEditTextAgain;
	/**
	 * Created in initElement from sps, so initElement must run before a successful reply can store
	 * the new password.
	 */
	private SharedPreferences.Editor editor;
	private SharedPreferences sps;
	private String localPassword;// sp中获取的密码
	private String oldPassword;// 旧密码
	private String newPassword;// 新密码
	private String againPassword;// 确认密码

	/**
	 * The layout must be set before ViewUtils.inject, because injection looks up the annotated
	 * views in the inflated layout.
	 */
	@Override
	protected void setContentView() {
		setContentView(R.layout.mine_change_password);
		ViewUtils.inject(this);
	}

	@Override
	protected void initElement() {
		sps = getSharedPreferences("person_info", MODE_PRIVATE);
		editor = sps.edit();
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
	 * Bound through the xUtils OnClick annotation to the cancel and commit ids only, not through
	 * setListeners.
	 */
	@OnClick({ R.id.mine_change_new_password_cancle,
			R.id.mine_change_new_password_commit })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mine_change_new_password_cancle:// 取消操作
			finish();
			overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);// 添加页面切换动画
			break;
		case R.id.mine_change_new_password_commit:// 提交修改的密码信息
			// The stored password is read again on every click, and it is null if none was saved.
			// A null value makes the comparison below fail, so the user gets the mismatch toast.
			localPassword = sps.getString("password", null);
			oldPassword = mEditTextOldPassword.getText().toString();
			newPassword = mEditTextNew.getText().toString();
			againPassword = mEditTextAgain.getText().toString();
			// The checks run in a fixed order, and each failure shows one toast and breaks out of
			// the switch, so no request is sent. For example, an empty confirmation is reported
			// even when the new password is too short.
			if ("".equals(oldPassword)) {
				showToastForShort("旧密码不能为空");
				break;
			}
			if (!oldPassword.equals(localPassword)) {// 暂不与服务器核对密码
				showToastForShort("原始密码与旧密码不相符");
				break;
			}
			if ("".equals(newPassword)) {
				showToastForShort("新密码不能为空");
				break;
			}
			// The new password and the confirmation are each checked for length before they are
			// compared, so a length error is reported before a mismatch.
			if (!isOrNotRightInputPassWord(newPassword)) {
				showToastForShort("新密码长度错误");
				break;
			}

			if ("".equals(againPassword)) {
				showToastForShort("确认密码不能为空");
				break;
			}
			if (!isOrNotRightInputPassWord(againPassword)) {
				showToastForShort("确认密码长度错误");
				break;
			}
			if (!newPassword.equals(againPassword)) {// 两次输入的密码须一样
				showToastForShort("新密码与确认密码不相符");
				break;
			}
			// 提交服务器密码
			HttpUtils httpUtils = new HttpUtils();
			RequestParams params = new RequestParams();
			// The user id comes from the same preferences file and may be null if it was never
			// stored there.
			params.addBodyParameter("id", sps.getString("id", null));//用户的ID
			params.addBodyParameter("password", againPassword);//新修改的密码
			// The request is asynchronous; the callbacks below run after onClick has returned.
			httpUtils.send(HttpRequest.HttpMethod.POST, "http://203.0.113.10:8090/hosapro/hscoustromer/edit", params,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							showToastForShort("密码修改失败，请检查网络后重试");
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							String data = ParseServerData
									.ParseServerData(arg0.result);
							// The stored password changes only when the parsed reply is exactly
							// "true".
							if (data.equals("true")) {
								// The password is written to both stores so that the preferences
								// and VipUserCache hold the same value.
								editor.putString("password", againPassword);
								editor.commit();
								new VipUserCache(getApplicationContext()).setUserPassword(againPassword);
								showToastForShort("密码修改成功");
								MineChangePasswordActivity.this.finish();
							}

						}
					});
			
		}
	}

	// 判断输入密码的正确
	public boolean isOrNotRightInputPassWord(String newPassworddate) {
		// The allowed length is 6 to 18 inclusive. For example, length 5 gives false, lengths 6
		// and 18 give true, and length 19 gives false.
		if (newPassworddate.length() < 6 || newPassworddate.length() > 18) {
			return false;
		}
		return true;
	}
}
