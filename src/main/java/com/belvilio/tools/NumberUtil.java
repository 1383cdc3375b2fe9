package com.belvilio.tools;

import android.content.Context;
import android.widget.Toast;

import java.math.BigDecimal;

public class NumberUtil {
	/** 手机号：1开头的11位数字 */
	public static boolean isCellPhone(String number) {
		return number != null && number.matches("1\\d{10}");
	}

	/** 手机号或固定电话（可带区号，如010-12345678）；不正确时提示 */
	public static boolean isOrNotPhoneDianHua(Context context, String number) {
		if (isCellPhone(number) || number.matches("(0\\d{2,3}-?)?\\d{7,8}")) {
			return true;
		}
		Toast.makeText(context, "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
		return false;
	}

	/** 单价乘数量，按十进制计算，例如 19.9 × 3 得 59.7 */
	public static float multiplyPrice(float price, int count) {
		return new BigDecimal(Float.toString(price)).multiply(
				new BigDecimal(count)).floatValue();
	}
}
