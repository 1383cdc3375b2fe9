/*
 * Supplies a plain ScrollView to the pull-to-refresh base and reports its edges from the scroll
 * offset: the top is reached at offset 0, and the end is reached by comparing the offset with the
 * first child's height.
 */
package com.belvilio.common.view.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可下拉刷新的 ScrollView，布局里写在它下面的内容放进 ScrollView。
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		return new ScrollView(context);
	}

	@Override
	protected boolean isReadyForPullStart() {
		return getRefreshableView().getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ScrollView sv = getRefreshableView();
		View child = sv.getChildAt(0);
		// With no child there is nothing to scroll, so the end counts as reached; for example, a
		// 1500 px child in a 1000 px view is at the end once getScrollY reaches 500.
		return child == null || sv.getScrollY() >= child.getHeight() - sv.getHeight();
	}
}
