/*
 * Header or footer strip for PullToRefreshBase: a vertical inner layout with a state label and an
 * optional last-updated label, revealed by setting its height directly. PullToRefreshBase changes
 * that height while the user drags and calls show to pick the label for each state.
 */
package com.belvilio.common.view.pulltorefreshview;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉/上拉时显示的提示条：一行状态文字和一行更新时间。外层高度随内层，内层高度由拉动距离决定，
 * 所以它放在 LinearLayout 里或作为 ListView 的头、尾都可以。
 */
public class LoadingLayout extends FrameLayout implements ILoadingLayout {

	private final LinearLayout mInner;
	private final TextView mText, mSubText;
	private CharSequence mPullLabel, mReleaseLabel, mRefreshingLabel;
	private final int mRefreshHeight;

	public LoadingLayout(Context context, int pullLabel, int releaseLabel, int refreshingLabel) {
		super(context);
		mPullLabel = context.getText(pullLabel);
		mReleaseLabel = context.getText(releaseLabel);
		mRefreshingLabel = context.getText(refreshingLabel);
		// 60dp in pixels; at density 3 this is 180px.
		mRefreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		mInner = new LinearLayout(context);
		mInner.setOrientation(LinearLayout.VERTICAL);
		mInner.setGravity(Gravity.CENTER);
		mText = new TextView(context);
		mSubText = new TextView(context);
		mSubText.setVisibility(GONE);
		mInner.addView(mText);
		mInner.addView(mSubText);
		// The inner height starts at 0, so the strip is hidden until setVisibleHeight is called.
		addView(mInner, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		show(PullToRefreshBase.State.RESET);
	}

	/** 刷新中保持的高度，也是松开即刷新的拉动距离 */
	public int getRefreshHeight() {
		return mRefreshHeight;
	}

	public int getVisibleHeight() {
		return mInner.getLayoutParams().height;
	}

	public void setVisibleHeight(int height) {
		// Negative heights, such as when the finger moves back past the start, are clamped to 0.
		mInner.getLayoutParams().height = Math.max(height, 0);
		mInner.requestLayout();
	}

	public void show(PullToRefreshBase.State state) {
		// RESET and PULL_TO_REFRESH both show the pull label.
		mText.setText(state == PullToRefreshBase.State.RELEASE_TO_REFRESH ? mReleaseLabel
				: state == PullToRefreshBase.State.REFRESHING ? mRefreshingLabel : mPullLabel);
	}

	@Override
	public void setPullLabel(CharSequence pullLabel) {
		// The label setters only store text; the shown text changes on the next show call.
		mPullLabel = pullLabel;
	}

	@Override
	public void setRefreshingLabel(CharSequence refreshingLabel) {
		mRefreshingLabel = refreshingLabel;
	}

	@Override
	public void setReleaseLabel(CharSequence releaseLabel) {
		mReleaseLabel = releaseLabel;
	}

	@Override
	public void setLastUpdatedLabel(CharSequence label) {
		mSubText.setText(label);
		// A null label hides the second line.
		mSubText.setVisibility(label == null ? GONE : VISIBLE);
	}

	@Override
	public void setLoadingDrawable(Drawable drawable) {
		mText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	}

	@Override
	public void setTextTypeface(Typeface tf) {
		mText.setTypeface(tf);
	}
}
