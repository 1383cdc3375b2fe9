/*
 * Adapts a ListView to the pull-to-refresh base class. createRefreshableView builds the list,
 * installs the base's header layout and registers this class as the list's scroll listener. Scroll
 * callbacks record whether the last row is on screen, and the listener set through
 * setOnLastItemVisibleListener is told when scrolling comes to rest there. The two readiness
 * overrides report whether the list is fully at its top edge or fully at its bottom edge, using
 * positions and child pixel bounds.
 */
package com.belvilio.common.view.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 可下拉刷新的 ListView。下拉提示条是列表唯一的头（所以列表的点击位置比数据下标大 1），
 * 停止滚动时若最后一项可见则回调 OnLastItemVisibleListener。
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

	/**
	 * Rewritten on every onScroll and read when the scroll state changes, so the callback sees the
	 * position from the last scroll frame.
	 */
	private boolean mLastItemVisible;
	private OnLastItemVisibleListener mOnLastItemVisibleListener;

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView lv = new ListView(context);
		// The third argument, false, makes the header row not selectable, so tapping the pull bar
		// does not act as an item click.
		lv.addHeaderView(mHeaderLayout, null, false);
		lv.setHeaderDividersEnabled(false);
		lv.setOnScrollListener(this);
		return lv;
	}

	public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
		mOnLastItemVisibleListener = listener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// For example, first 7, visible 3 and total 10 gives 10 >= 10, which is true; an empty
		// list (total 0) never counts as showing its end. The total includes the header row.
		mLastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Checking only at SCROLL_STATE_IDLE gives one callback when a fling ends at the bottom,
		// not one per frame.
		if (scrollState == SCROLL_STATE_IDLE && mLastItemVisible && mOnLastItemVisibleListener != null) {
			mOnLastItemVisibleListener.onLastItemVisible();
		}
	}

	@Override
	protected boolean isReadyForPullStart() {
		ListView lv = getRefreshableView();
		// Ready at the top only when position 0 (the header) is first and its top is not above the
		// top padding; a list with no children also counts as ready.
		return lv.getFirstVisiblePosition() == 0
				&& (lv.getChildCount() == 0 || lv.getChildAt(0).getTop() >= lv.getPaddingTop());
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ListView lv = getRefreshableView();
		int n = lv.getChildCount();
		// getCount includes the header, so the last position is getCount() - 1; the last child's
		// bottom must also sit inside the bottom padding.
		return lv.getLastVisiblePosition() >= lv.getCount() - 1
				&& (n == 0 || lv.getChildAt(n - 1).getBottom() <= lv.getHeight() - lv.getPaddingBottom());
	}
}
