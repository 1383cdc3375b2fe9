/*
 * Draws an ImageView clipped to a rounded rectangle the size of the view, with corner radii taken
 * from XML or a default. The Path is reused on every draw.
 */
package com.belvilio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belvilio.main.ui.R;

/**
 * 圆角ImageView: 圆角的横向/纵向半径由roundAngleWidth/roundHeight给出, 默认5dp
 */
public class RoundAngleImageView extends ImageView {

	private float roundWidth, roundHeight;
	private final Path path = new Path();

	public RoundAngleImageView(Context context) {
		this(context, null);
	}

	public RoundAngleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 5dp in pixels: on a screen with density 3 this gives 15 px.
		float radius = 5 * getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
		roundWidth = a.getDimension(R.styleable.RoundAngleImageView_roundAngleWidth, radius);
		roundHeight = a.getDimension(R.styleable.RoundAngleImageView_roundHeight, radius);
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		path.reset();
		// Rebuilt on each draw so size changes are followed. roundWidth is the x radius and
		// roundHeight the y radius of every corner.
		path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), roundWidth, roundHeight, Path.Direction.CW);
		// save and restore confine the clip to the image, so drawing that follows is not cut off.
		canvas.save();
		canvas.clipPath(path);
		super.onDraw(canvas);
		canvas.restore();
	}
}
