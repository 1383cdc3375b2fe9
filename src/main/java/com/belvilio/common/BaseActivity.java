/*
 * Base class for the app's screens. `onCreate` reads the logged-in user's id and details from
 * `VipUserCache` and registers the activity with `MyApplication`. It then builds a hidden loading
 * dialog and calls the five abstract hooks in a fixed order. `onPause` and `onResume` forward to
 * `MobclickAgent`, and `onDestroy` unregisters the activity and dismisses the dialog. Helper
 * methods show or hide the loading dialog, show toasts only while the app process is in the
 * foreground, and check login by sending the user to `LoginMainActivity`.
 */
package com.belvilio.common;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvilio.main.ui.R;
import com.belvilio.mine.bean.MinePersonInformation;
import com.belvilio.mine.ui.LoginMainActivity;
import com.belvilio.tools.VipUserCache;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public abstract class BaseActivity extends FragmentActivity {
	private VipUserCache vip;
	protected String userId;
	private MinePersonInformation userBean;
	private View loadingView;
	private TextView loadBodyTextView;
	private Dialog loadingDialog;
	/**
	 * Alias for `this`, used where a `Context` or the activity itself is passed.
	 */
	protected BaseActivity self = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// `vip` must exist before the next two calls, which read from it. `userId` and `userBean`
		// are copied once here, so a login made later is not reflected in these fields until the
		// activity is created again.
		this.vip = new VipUserCache(this);
		this.getUserID();
		this.getUserBean();
		MyApplication.addActivity(self);
		// The loading dialog is built before the subclass hooks run, so `initData` or
		// `setListeners` may already call `showLoading`.
		initLoadingView();
		// `setContentView` must come before `initElement`, because looking up views needs the
		// layout to be inflated first.
		setContentView();
		initElement();
		initData();
		setListeners();
		setMoreAction();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		// Dismissing a visible dialog before `super.onDestroy` keeps its window from outliving the
		// activity.
		MyApplication.removeActivity(self);
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * 设置activity的内容
	 */
	protected abstract void setContentView();

	/**
	 * Initializes elements of content layout
	 */
	protected abstract void initElement();

	/**
	 * 为元素设置数据
	 */
	protected abstract void initData();

	/**
	 * 设置监听器
	 */
	protected abstract void setListeners();

	/**
	 * 设置更多的操作
	 */
	protected abstract void setMoreAction();
	
	/**
	 * 初始化加载提示框，只是创建无图像，无内容的布局
	 */
	private void initLoadingView() {
		// 创建视图
		loadingView = LayoutInflater.from(self).inflate(R.layout.include_loading, null);// 加载内容视图
		ImageView loadImageView=(ImageView) loadingView.findViewById(R.id.include_imageview_loading_img);
		// 设置动画效果
		AnimationDrawable drawable=(AnimationDrawable) loadImageView.getDrawable();
		// 动画启动
		drawable.start();
		loadBodyTextView = (TextView) loadingView.findViewById(R.id.include_textview_loading_message);// 显示消息

		// 创建属性
		loadingDialog = new Dialog(self, android.R.style.Theme_Translucent_NoTitleBar);
		loadingDialog.addContentView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	}

	public void showLoading() {
		// Uses the default text from `R.string.tap_loading` through the int overload.
		showLoading(R.string.tap_loading);
		
	}

	public void showLoading(String message) {
		loadBodyTextView.setText(message);
		loadingDialog.show();
		
	}
	
	/**
	 * Resolves the string id first; an unknown id throws `Resources.NotFoundException`. It only
	 * calls `show` when the dialog is not already visible, so repeated calls just replace the
	 * text.
	 */
	public void showLoading(int id) {
		if (self != null) {
			loadBodyTextView.setText(getResources().getString(id));
			if (loadingDialog != null&&loadingDialog.isShowing()==false) {
				loadingDialog.show();
			}
		}
	}

	public void closeLoading() {
		if (self != null) {
			if (loadingDialog != null&&loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}	
		
	}

	/**
	 * 弹出一个长时间气泡
	 * 
	 * @param msg
	 *            气泡里显示的文字
	 */
	public void showToastForLong(String msg) {
		showToast(msg, Toast.LENGTH_LONG);
		
	}
	public void showToastForLong(int stringId) {
		showToast(getResources().getString(stringId), Toast.LENGTH_LONG);
		
	}

	/**
	 * 弹出一个短时间气泡
	 * 
	 * @param msg
	 *            气泡里显示的文字
	 */
	public void showToastForShort(String msg) {
		showToast(msg, Toast.LENGTH_SHORT);
		
	}
	public void showToastForShort(int stringId) {
		showToast(getResources().getString(stringId), Toast.LENGTH_SHORT);
		
	}
	/**
	 * When `isAppOnForeground` returns false the toast is dropped without notice, so messages from
	 * callbacks that arrive in the background never appear.
	 */
	public void showToast(String msg, int time) {
		if (isAppOnForeground()) {
			Toast.makeText(self, msg, time).show();
		}
		
	}
	/**
	 * 用来判断应用是否在前台.
	 * 
	 * @return true 在前台 false 不在前台
	 */
	public boolean isAppOnForeground() {
	    // Looks for a running process whose name equals the package name with importance
	    // `IMPORTANCE_FOREGROUND`. If the process list is null the method returns false.
	    ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
	    String packageName = getApplicationContext().getPackageName();

	    List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
	    if (appProcesses == null)
	        return false;

	    for (RunningAppProcessInfo appProcess : appProcesses) {
	        // The name of the process that this object is associated with.
	        if (appProcess.processName.equals(packageName)
	                && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
	            return true;
	        }
	    }

	    return false;
	}
	/**
	 * Returns false after showing a toast and starting `LoginMainActivity`; callers should stop
	 * their action on false. On true it also reports the sign-in to `MobclickAgent` under the
	 * cached id, and does so on every call.
	 */
	public boolean isLogin() {
		boolean bo;
		if (!vip.getIsLogin()) {
			showToastForShort("你还未登陆，请先登陆！");
			Intent intentLogin = new Intent(getApplicationContext(),
					LoginMainActivity.class);
			startActivity(intentLogin);
			bo = false;
		} else {
			MobclickAgent.onProfileSignIn(vip.getId());
			bo = true;
		}
		return bo;
	}

	/**
	 * 获取登陆者的ID
	 */
	private void getUserID() {
		// This field is protected so subclasses can read it; it may be null or empty when nobody
		// is logged in, depending on `VipUserCache`.
		this.userId = vip.getId();
	}
	/**
	 * 获取用户的详细对象
	 */
	private void getUserBean(){
		userBean = vip.getUserInformation();
	}
}
