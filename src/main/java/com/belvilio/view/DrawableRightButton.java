/*
 * Centers the text and its right drawable as one block: gravity stays left, and onDraw shifts the
 * canvas and the icon before the normal draw.
 */
package com.belvilio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

/**
 * 文字和右侧图标(drawableRight)作为一个整体水平居中的Button
 */
public class DrawableRightButton extends Button {

	public DrawableRightButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable right = getCompoundDrawables()[2];
		if (right != null) {
			Rect bounds = right.copyBounds();
			// 文字 + 间距 + 图标 之外剩下的宽度, 左右各留一半
			int rest = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight()
					- (int) getPaint().measureText(getText().toString()) - getCompoundDrawablePadding()
					- bounds.width());
			canvas.translate(rest / 2f, 0);
			// 图标原本画在最右边, 挪到紧跟文字的位置
			right.setBounds(-rest, bounds.top, bounds.width() - rest, bounds.bottom);
		}
		super.onDraw(canvas);
	}
}
