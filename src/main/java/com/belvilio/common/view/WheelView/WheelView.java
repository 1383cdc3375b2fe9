/*
 * Vertical picker that draws adapter rows itself instead of holding child views. position is the
 * fractional row at the centre; dragging changes it directly, and a fling or release calls settle,
 * which fixes currentItem and animates position to it. onDraw draws every row by reusing one view
 * from the adapter, measured and laid out per row. Row height is the view's height divided by
 * five.
 */
package com.belvilio.common.view.WheelView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.belvilio.common.view.WheelView.adapter.WheelViewAdapter;
import com.belvilio.main.ui.R;

/**
 * 竖直滚轮: 把适配器的各项竖排显示, 当前项在正中并有高亮底(wheel_val);
 * 上下拖动/快速滑动, 松手时停到最近的一项(当前项松手时即确定, 之后只是动画)
 */
public class WheelView extends View {

	/** 可见的行数 */
	private static final int VISIBLE_ITEMS = 5;

	private WheelViewAdapter viewAdapter;
	private int currentItem;
	/** 正中所在的位置, 以项为单位(1.5即第1、2项之间) */
	private float position;
	private float lastTouchY;
	private View itemView;
	private ValueAnimator animator;
	private final Drawable centerDrawable;
	private final GestureDetector gestureDetector;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		centerDrawable = getResources().getDrawable(R.drawable.wheel_val);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			// For example, with itemHeight 80, a velocityY of -1600 (an upward fling) moves the
			// target 5 rows forward before rounding.
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// 减速滑行的距离按 速度*0.5秒/2 算
				settle(position - velocityY / 4 / getItemHeight());
				return true;
			}
		});
	}

	/** 设置适配器, 可为null(不显示任何项) */
	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		itemView = null;
		currentItem = 0;
		position = 0;
		if (animator != null) {
			animator.cancel();
		}
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	private View getItemView(int index) {
		// The last non-null view is passed back as convertView, so one view is reused for every
		// row; an out-of-range index leaves it unchanged.
		View view = viewAdapter.getItem(index, itemView, null);
		if (view != null) {
			itemView = view;
		}
		return view;
	}

	private int getItemHeight() {
		// The height is split into five rows; the floor of 1 avoids division by zero before
		// layout.
		return Math.max(1, getHeight() / VISIBLE_ITEMS);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// 行高取第一项的高度, 至少40dp
		int itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
		View first = getItemsCount() > 0 ? getItemView(0) : null;
		if (first != null) {
			first.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			itemHeight = Math.max(itemHeight, first.getMeasuredHeight());
		}
		// For example, density 2 gives an 80px minimum row, so the wanted height is 400px unless
		// the spec limits it.
		setMeasuredDimension(width, resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int itemHeight = getItemHeight();
		int centerTop = (getHeight() - itemHeight) / 2;
		centerDrawable.setBounds(0, centerTop, getWidth(), centerTop + itemHeight);
		centerDrawable.draw(canvas);
		// One extra row on each side covers rows cut by the edges; position 3.4 draws rows 0
		// through 7, trimmed to the last index.
		int from = Math.max(0, (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1);
		int to = Math.min(getItemsCount() - 1, (int) Math.ceil(position) + VISIBLE_ITEMS / 2 + 1);
		for (int index = from; index <= to; index++) {
			View view = getItemView(index);
			if (view == null) {
				continue;
			}
			view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
			view.layout(0, 0, getWidth(), itemHeight);
			canvas.save();
			// Each row sits (index - position) rows from the centre slot; at position 3, row 3 is
			// drawn at centerTop and row 4 one row below.
			canvas.translate(0, centerTop + (index - position) * itemHeight);
			view.draw(canvas);
			canvas.restore();
		}
	}

	private float clamp(float value) {
		return Math.max(0, Math.min(getItemsCount() - 1, value));
	}

	/** 停到离target最近的一项, 并用动画移过去 */
	private void settle(float target) {
		if (getItemsCount() == 0) {
			return;
		}
		currentItem = Math.round(clamp(target));
		animator = ValueAnimator.ofFloat(position, currentItem);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.setDuration(300);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				position = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			if (animator != null) {
				animator.cancel();
			}
			lastTouchY = event.getY();
			if (getParent() != null) {
				// This stops a scrolling parent from taking over the vertical drag.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		} else if (action == MotionEvent.ACTION_MOVE && getItemsCount() > 0) {
			// Moving the finger down lowers position, bringing earlier rows to the centre; for
			// example, a 40px move with 80px rows shifts half a row.
			position = clamp(position - (event.getY() - lastTouchY) / getItemHeight());
			currentItem = Math.round(position);
			lastTouchY = event.getY();
			invalidate();
		}
		// The detector returns true when onFling handled the release, so settle runs here only for
		// a release without a fling.
		if (!gestureDetector.onTouchEvent(event)
				&& (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
			settle(position);
		}
		return true;
	}
}
