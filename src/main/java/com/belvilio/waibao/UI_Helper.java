/*
 * A static shortcut that shows a short Toast with the given text.
 */
package com.belvilio.waibao;

import android.content.Context;
import android.widget.Toast;

public class UI_Helper {

	public static void ToastMessage(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
