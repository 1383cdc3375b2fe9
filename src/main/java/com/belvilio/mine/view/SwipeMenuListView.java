package com.belvilio.mine.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可左滑出菜单的 ListView。每行由 SwipeMenuCreator 建一份菜单放在行的右侧，横向滑动超过菜单一半宽度
 * 松手即展开；点击菜单项回调 OnMenuItemClickListener(行位置, 菜单, 菜单项下标) 并收起。
 * 没有设置 creator 时就是普通的 ListView。
 */
public class SwipeMenuListView extends ListView {

	public interface OnMenuItemClickListener {
		void onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	public interface OnSwipeListener {
		void onSwipeStart(int position);

		void onSwipeEnd(int position);
	}

	private SwipeMenuCreator mMenuCreator;
	private OnMenuItemClickListener mOnMenuItemClickListener;
	private OnSwipeListener mOnSwipeListener;
	private final int mTouchSlop;
	private float mDownX, mDownY;
	private int mStartScroll;
	private Row mTouchRow, mOpenRow;
	private boolean mSwiping, mSwallow;

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		mMenuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		mOnMenuItemClickListener = listener;
	}

	public void setOnSwipeListener(OnSwipeListener listener) {
		mOnSwipeListener = listener;
	}

	@Override
	public void setAdapter(final ListAdapter adapter) {
		mOpenRow = null;
		super.setAdapter(adapter == null ? null : new BaseAdapter() {
			@Override
			public int getCount() {
				return adapter.getCount();
			}

			@Override
			public Object getItem(int position) {
				return adapter.getItem(position);
			}

			@Override
			public long getItemId(int position) {
				return adapter.getItemId(position);
			}

			@Override
			public int getViewTypeCount() {
				return adapter.getViewTypeCount();
			}

			@Override
			public int getItemViewType(int position) {
				return adapter.getItemViewType(position);
			}

			@Override
			public void registerDataSetObserver(DataSetObserver observer) {
				adapter.registerDataSetObserver(observer);
			}

			@Override
			public void unregisterDataSetObserver(DataSetObserver observer) {
				adapter.unregisterDataSetObserver(observer);
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				Row row = convertView instanceof Row ? (Row) convertView : new Row(getContext());
				row.setContent(adapter.getView(position, row.content, parent));
				row.position = position;
				row.scrollTo(0, 0);
				if (row == mOpenRow) {
					mOpenRow = null;
				}
				return row;
			}
		});
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			mDownX = ev.getX();
			mDownY = ev.getY();
			mSwiping = false;
			View child = getChildAt(pointToPosition((int) mDownX, (int) mDownY) - getFirstVisiblePosition());
			mTouchRow = child instanceof Row && ((Row) child).menuView != null ? (Row) child : null;
			// 有展开的菜单时，除了点在它的菜单上，这次触摸只用来收起它
			mSwallow = mOpenRow != null && !(mOpenRow == mTouchRow && mDownX >= getWidth() - mOpenRow.getScrollX());
			if (mSwallow) {
				mOpenRow.scrollTo(0, 0);
				mOpenRow = null;
				return true;
			}
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mSwallow) {
			return true;
		}
		if (!mSwiping && ev.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
		}
		if (!mSwiping) {
			return super.onTouchEvent(ev);
		}
		int menuWidth = mTouchRow.menuView.getWidth();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			int x = mStartScroll + (int) (mDownX - ev.getX());
			mTouchRow.scrollTo(Math.max(0, Math.min(x, menuWidth)), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			boolean open = mTouchRow.getScrollX() > menuWidth / 2;
			mTouchRow.scrollTo(open ? menuWidth : 0, 0);
			mOpenRow = open ? mTouchRow : null;
			mSwiping = false;
			if (mOnSwipeListener != null) {
				mOnSwipeListener.onSwipeEnd(mTouchRow.position);
			}
			break;
		}
		return true;
	}

	/** 横向移动超过阈值且比纵向多时开始滑动这一行 */
	private boolean startSwipe(MotionEvent ev) {
		float dx = ev.getX() - mDownX;
		if (!mSwiping && mTouchRow != null && Math.abs(dx) > mTouchSlop
				&& Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
			mSwiping = true;
			mStartScroll = mTouchRow.getScrollX();
			if (mOnSwipeListener != null) {
				mOnSwipeListener.onSwipeStart(mTouchRow.position);
			}
		}
		return mSwiping;
	}

	/** 一行：左边是原来的行视图，右边紧接着菜单，滑开时整行向左滚动 */
	private class Row extends ViewGroup {

		View content;
		LinearLayout menuView;
		SwipeMenu menu;
		int position;

		Row(Context context) {
			super(context);
			if (mMenuCreator == null) {
				return;
			}
			menu = new SwipeMenu();
			mMenuCreator.create(menu);
			menuView = new LinearLayout(context);
			for (int i = 0; i < menu.mItems.size(); i++) {
				SwipeMenuItem item = menu.mItems.get(i);
				TextView tv = new TextView(context);
				tv.setText(item.title);
				tv.setTextColor(item.titleColor);
				tv.setTextSize(item.titleSize);
				tv.setBackground(item.background);
				tv.setGravity(Gravity.CENTER);
				final int index = i;
				tv.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						scrollTo(0, 0);
						mOpenRow = null;
						if (mOnMenuItemClickListener != null) {
							mOnMenuItemClickListener.onMenuItemClick(position, menu, index);
						}
					}
				});
				menuView.addView(tv, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
			}
			addView(menuView);
		}

		void setContent(View view) {
			if (view != content) {
				if (content != null) {
					removeView(content);
				}
				content = view;
				addView(view, 0);
			}
		}

		@Override
		protected LayoutParams generateDefaultLayoutParams() {
			return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			measureChild(content, widthMeasureSpec, heightMeasureSpec);
			int height = content.getMeasuredHeight();
			if (menuView != null) {
				menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
						MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			}
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			int width = r - l;
			content.layout(0, 0, width, content.getMeasuredHeight());
			if (menuView != null) {
				menuView.layout(width, 0, width + menuView.getMeasuredWidth(), b - t);
			}
		}
	}
}
