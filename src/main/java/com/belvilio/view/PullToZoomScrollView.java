/*
 * Builds its own single child, a vertical LinearLayout holding a FrameLayout header followed by a
 * content view, and callers fill it through the setters. While the scroll position is at the top,
 * a downward drag grows the header's layout height by half the finger distance and keeps the event
 * from ScrollView. Lifting or cancelling animates that height back to the height the header had
 * when the pull began. startY, headerHeight and springBackAnimator carry this state from one touch
 * event to the next.
 */
package com.belvilio.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 头部可下拉放大的ScrollView: 内容为 头部(缩放view在下, 头部view盖在上面) + 正文view;
 * 在顶部往下拉时头部变高, 缩放view随之放大, 松手后弹回原高度
 */
public class PullToZoomScrollView extends ScrollView {

	/**
	 * ScrollView accepts only one direct child, so the header and the content are added to this
	 * container and never to the ScrollView itself.
	 */
	private final LinearLayout rootContainer;
	private final FrameLayout headerContainer;
	private View headerView, zoomView, contentView;
	private boolean zoomEnabled = true;
	/** 开始下拉时手指的位置和头部高度, -1为没有在下拉 */
	private float startY = -1;
	/**
	 * The height the header springs back to. It is read from the view when a pull starts, unless a
	 * running spring-back had to be cancelled; then the stored value is kept.
	 */
	private int headerHeight;
	private ValueAnimator springBackAnimator;

	public PullToZoomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		rootContainer = new LinearLayout(context);
		rootContainer.setOrientation(LinearLayout.VERTICAL);
		headerContainer = new FrameLayout(context);
		rootContainer.addView(headerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		addView(rootContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void setHeaderView(View headerView) {
		headerContainer.removeView(this.headerView);
		this.headerView = headerView;
		headerContainer.addView(headerView);
	}

	/**
	 * Index 0 puts the zoom view first in the FrameLayout, so it is drawn beneath the header view
	 * and fills whatever height the header is given.
	 */
	public void setZoomView(View zoomView) {
		headerContainer.removeView(this.zoomView);
		this.zoomView = zoomView;
		headerContainer.addView(zoomView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setScrollContentView(View contentView) {
		rootContainer.removeView(this.contentView);
		this.contentView = contentView;
		rootContainer.addView(contentView);
	}

	public void setHeaderLayoutParams(LinearLayout.LayoutParams layoutParams) {
		headerContainer.setLayoutParams(layoutParams);
	}

	public void setZoomEnabled(boolean zoomEnabled) {
		this.zoomEnabled = zoomEnabled;
	}

	/**
	 * Writes into the params the header already has, set in the constructor or by
	 * setHeaderLayoutParams, and sets them back so a new layout pass runs.
	 */
	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
		lp.height = height;
		headerContainer.setLayoutParams(lp);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (zoomEnabled) {
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				// A drag counts as a pull only at scroll position 0. Anywhere else startY is
				// reset, so a fresh start point is taken the next time the top is reached.
				if (getScrollY() != 0) {
					startY = -1;
					break;
				}
				if (startY < 0) {
					startY = ev.getY();
					// A running animation means the header's current height is not its resting
					// height, so the animation is cancelled and the stored headerHeight is kept.
					if (springBackAnimator != null && springBackAnimator.isRunning()) {
						springBackAnimator.cancel();
					} else {
						headerHeight = headerContainer.getHeight();
					}
				}
				// Halving makes the header trail the finger: a 300-pixel drag adds 150 pixels of
				// height.
				int pull = (int) ((ev.getY() - startY) / 2);
				if (pull > 0) {
					setHeaderHeight(headerHeight + pull);
					// Returning before super.onTouchEvent keeps ScrollView from scrolling while
					// the header is being stretched.
					return true;
				}
				// When the finger moves back above its start point, the header snaps to its
				// resting height instead of shrinking below it.
				if (headerContainer.getLayoutParams().height > headerHeight) {
					setHeaderHeight(headerHeight);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// startY >= 0 shows a pull was tracked in this gesture. Only a header taller than
				// its resting height is animated back, over 200 ms.
				if (startY >= 0 && headerContainer.getLayoutParams().height > headerHeight) {
					ValueAnimator animator = ValueAnimator.ofInt(headerContainer.getLayoutParams().height, headerHeight);
					animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
						@Override
						public void onAnimationUpdate(ValueAnimator animation) {
							setHeaderHeight((Integer) animation.getAnimatedValue());
						}
					});
					springBackAnimator = animator;
					animator.setDuration(200).start();
				}
				startY = -1;
				break;
			default:
				break;
			}
		}
		return super.onTouchEvent(ev);
	}
}
