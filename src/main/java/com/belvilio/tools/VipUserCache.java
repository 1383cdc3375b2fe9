package com.belvilio.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvilio.mine.bean.MinePersonInformation;

/**
 * 登录状态的缓存（SharedPreferences）：是否登录、用户id、账号、上次退出时的页面等
 */
public class VipUserCache {
	private SharedPreferences sp;

	public VipUserCache(Context context) {
		sp = context.getSharedPreferences("vip_user", Context.MODE_PRIVATE);
	}

	public boolean getIsLogin() {
		return sp.getBoolean("isLogin", false);
	}

	public void setIsLogin(boolean isLogin) {
		sp.edit().putBoolean("isLogin", isLogin).commit();
	}

	/** 服务器上的用户id */
	public String getId() {
		return sp.getString("id", null);
	}

	public void setId(String id) {
		put("id", id);
	}

	public String getUserName() {
		return sp.getString("userName", null);
	}

	public void setUserName(String userName) {
		put("userName", userName);
	}

	/** 登录账号（loginid） */
	public void setUserId(String loginid) {
		put("loginid", loginid);
	}

	public String getUserPassword() {
		return sp.getString("password", null);
	}

	public void setUserPassword(String password) {
		put("password", password);
	}

	/** 登录控制 */
	public void setDlkz(String dlkz) {
		put("dlkz", dlkz);
	}

	/** 上次退出时的页面"1"~"4"，未保存过为null */
	public String getExitInstance() {
		return sp.getString("exitInstance", null);
	}

	public void setExitInstance(String exitInstance) {
		put("exitInstance", exitInstance);
	}

	/** 个人资料由登录页面保存在"person_info"中，这里不缓存 */
	public MinePersonInformation getUserInformation() {
		return null;
	}

	private void put(String key, String value) {
		sp.edit().putString(key, value).commit();
	}
}
