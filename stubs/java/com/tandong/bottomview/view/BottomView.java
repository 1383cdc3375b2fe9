// Stand-in for the tandong BottomView library (not served): a full-width dialog at the bottom of
// the screen, holding the given layout, with the given theme and window animation.
package com.tandong.bottomview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class BottomView {
	private final Dialog dialog;
	private final View view;
	private int animation;

	public BottomView(Context context, int themeStyle, int layoutRes) {
		dialog = new Dialog(context, themeStyle);
		view = LayoutInflater.from(context).inflate(layoutRes, null);
	}

	public void setAnimation(int animStyle) {
		animation = animStyle;
	}

	public View getView() {
		return view;
	}

	public void showBottomView(boolean canceledOnTouchOutside) {
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		if (animation != 0) window.setWindowAnimations(animation);
		dialog.show();
	}

	public void dismissBottomView() {
		dialog.dismiss();
	}
}
