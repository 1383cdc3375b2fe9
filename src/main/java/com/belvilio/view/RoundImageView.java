/*
 * Clips the image to the largest circle centred in the view, then strokes up to two rings on top
 * of it, the outer one first. borderThickness is both the width of a ring and how much each drawn
 * ring takes from the image's radius.
 */
package com.belvilio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belvilio.main.ui.R;

/**
 * 圆形ImageView, 可带内外两圈边框(border_thickness宽, border_inside_color/border_outside_color色, 0色不画)
 */
public class RoundImageView extends ImageView {

	private final int borderThickness, insideColor, outsideColor;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.roundedimageview);
		borderThickness = a.getDimensionPixelSize(R.styleable.roundedimageview_border_thickness, 0);
		insideColor = a.getColor(R.styleable.roundedimageview_border_inside_color, 0);
		outsideColor = a.getColor(R.styleable.roundedimageview_border_outside_color, 0);
		a.recycle();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(borderThickness);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		float radius = Math.min(cx, cy);
		// Counts the rings that will be drawn. In a 100x80 view the radius is 40; with thickness 4
		// and both colors set, the image circle has radius 32.
		int borders = (insideColor != 0 ? 1 : 0) + (outsideColor != 0 ? 1 : 0);
		path.reset();
		path.addCircle(cx, cy, radius - borders * borderThickness, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(path);
		super.onDraw(canvas);
		canvas.restore();
		if (borderThickness > 0) {
			// A stroke is centred on its circle, so the outer ring at radius 38 covers 36 to 40.
			// The inner ring at 34 then covers 32 to 36, meeting the image edge.
			float ring = radius - borderThickness / 2f;
			if (outsideColor != 0) {
				paint.setColor(outsideColor);
				canvas.drawCircle(cx, cy, ring, paint);
				ring -= borderThickness;
			}
			if (insideColor != 0) {
				paint.setColor(insideColor);
				canvas.drawCircle(cx, cy, ring, paint);
			}
		}
	}
}
