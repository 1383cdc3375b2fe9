/*
 * Stores ints in the private preferences file named config; commit writes synchronously, and unset
 * keys read as MyConfig.IS_FIRST.
 */
package com.belvilio.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置的存取；未保存过的整数读作MyConfig.IS_FIRST
 */
public class SharedPreferencesHelper {
	private SharedPreferences sp;

	public SharedPreferencesHelper(Context context) {
		sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	public int getInt(String key) {
		return sp.getInt(key, MyConfig.IS_FIRST);
	}

	public void putInt(String key, int value) {
		sp.edit().putInt(key, value).commit();
	}
}
