/*
 * Vertical LinearLayout that stacks a header LoadingLayout, the subclass's refreshable view and a
 * footer LoadingLayout, and turns vertical drags at the view's edges into pull-to-refresh.
 * onInterceptTouchEvent decides when a drag starts and in which direction. onTouchEvent grows the
 * matching strip and moves through the states, and setState updates the strip and notifies the
 * pull listener. The refresh callback runs when the strip is past its refresh height on release;
 * the strip then stays open until onRefreshComplete resets it.
 */
package com.belvilio.common.view.pulltorefreshview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belvilio.main.ui.R;

/**
 * 下拉刷新/上拉加载的容器：头部提示条、可刷新的控件、尾部提示条竖直排列。
 * 在控件顶端往下拉（或底端往上拉）超过提示条高度后松手，进入刷新状态并回调 OnRefreshListener，
 * 调用 onRefreshComplete() 后复位。模式可在布局里用 ptr:ptrMode 设置，默认只允许下拉。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** 拉动距离与提示条高度之比 */
	private static final float FRICTION = 2.0f;

	/**
	 * Only PULL_FROM_START and BOTH allow pulling the header, and only PULL_FROM_END and BOTH
	 * allow pulling the footer; DISABLED and MANUAL_REFRESH_ONLY allow neither.
	 */
	public static enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

		boolean showHeaderLoadingLayout() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean showFooterLoadingLayout() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public static enum State {
		RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
	}

	public static interface OnRefreshListener<V extends View> {
		public void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public static interface OnLastItemVisibleListener {
		public void onLastItemVisible();
	}

	public static interface OnPullEventListener<V extends View> {
		public void onPullEvent(PullToRefreshBase<V> refreshView, State state, Mode direction);
	}

	protected final LoadingLayout mHeaderLayout, mFooterLayout;
	private T mRefreshableView;
	private Mode mMode = Mode.PULL_FROM_START;
	/**
	 * Direction of the latest pull; it chooses which strip setState and getLoadingLayoutProxy act
	 * on.
	 */
	private Mode mCurrentMode = Mode.PULL_FROM_START;
	private State mState = State.RESET;
	private final int mTouchSlop;
	private float mInitialX, mInitialY;
	private boolean mIsBeingDragged;
	private OnRefreshListener<T> mOnRefreshListener;
	private OnPullEventListener<T> mOnPullEventListener;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
		if (a.hasValue(R.styleable.PullToRefresh_ptrMode)) {
			// The attribute is read as an ordinal in declaration order; for example, 3 selects
			// BOTH.
			mMode = Mode.values()[a.getInteger(R.styleable.PullToRefresh_ptrMode, 1)];
		}
		a.recycle();
		mHeaderLayout = new LoadingLayout(context, R.string.pull_to_refresh_pull_label,
				R.string.pull_to_refresh_release_label, R.string.pull_to_refresh_refreshing_label);
		mFooterLayout = new LoadingLayout(context, R.string.pull_to_refresh_from_bottom_pull_label,
				R.string.pull_to_refresh_from_bottom_release_label, R.string.pull_to_refresh_from_bottom_refreshing_label);
		mRefreshableView = createRefreshableView(context, attrs);
		// 列表把头部提示条作为自己的头（见 PullToRefreshListView），其它控件放在它上面
		if (!(mRefreshableView instanceof ListView)) {
			// super.addView is used because this class's addView sends children into the
			// refreshable view.
			super.addView(mHeaderLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
		super.addView(mFooterLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	/** 布局里写在本控件下的子控件放进可刷新的控件 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		((ViewGroup) mRefreshableView).addView(child, index, params);
	}

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public final Mode getMode() {
		return mMode;
	}

	public final void setMode(Mode mode) {
		mMode = mode;
	}

	/** 当前拉动方向的提示条 */
	public final ILoadingLayout getLoadingLayoutProxy() {
		return mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
	}

	public final void setOnPullEventListener(OnPullEventListener<T> listener) {
		mOnPullEventListener = listener;
	}

	public final void onRefreshComplete() {
		// Does nothing unless a refresh is running, so a call outside a refresh leaves the state
		// alone.
		if (mState == State.REFRESHING) {
			setState(State.RESET);
		}
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			mInitialX = event.getX();
			mInitialY = event.getY();
			mIsBeingDragged = false;
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !mIsBeingDragged
				&& mState != State.REFRESHING) {
			// A drag starts only after the finger moves past the touch slop, and more vertically
			// than horizontally, and never during a refresh; once it starts, the rest of the
			// gesture's events come to onTouchEvent.
			float dy = event.getY() - mInitialY;
			if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(event.getX() - mInitialX)) {
				// Pulling down needs the header enabled and the subclass to report the top;
				// pulling up needs the footer enabled and the bottom.
				if (dy > 0 && mMode.showHeaderLoadingLayout() && isReadyForPullStart()) {
					mCurrentMode = Mode.PULL_FROM_START;
					mIsBeingDragged = true;
				} else if (dy < 0 && mMode.showFooterLoadingLayout() && isReadyForPullEnd()) {
					mCurrentMode = Mode.PULL_FROM_END;
					mIsBeingDragged = true;
				}
			}
		}
		return mIsBeingDragged;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Returning true for ACTION_DOWN keeps the later events of a gesture no child took, so the
		// drag test can run on them.
		if (!mIsBeingDragged) {
			// 子控件没有接收的事件也在这里判断是否开始拉动
			return onInterceptTouchEvent(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN;
		}
		LoadingLayout layout = mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			// The distance is measured from the down point and halved; with a 120px refresh
			// height, the finger must travel 240px to reach RELEASE_TO_REFRESH.
			float distance = (event.getY() - mInitialY) / FRICTION;
			// Negated for the footer so that an upward pull gives a positive height.
			layout.setVisibleHeight(Math.round(mCurrentMode == Mode.PULL_FROM_END ? -distance : distance));
			setState(layout.getVisibleHeight() >= layout.getRefreshHeight() ? State.RELEASE_TO_REFRESH
					: State.PULL_TO_REFRESH);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mIsBeingDragged = false;
			// Releasing short of the threshold collapses the strip through RESET.
			if (mState == State.RELEASE_TO_REFRESH) {
				setState(State.REFRESHING);
				if (mOnRefreshListener != null) {
					mOnRefreshListener.onRefresh(this);
				}
			} else {
				setState(State.RESET);
			}
			break;
		}
		return true;
	}

	private void setState(State state) {
		// Repeated moves in one state return here, so the pull listener hears each change only
		// once.
		if (state == mState) {
			return;
		}
		mState = state;
		LoadingLayout layout = mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
		layout.show(state);
		if (state == State.RESET) {
			layout.setVisibleHeight(0);
		} else if (state == State.REFRESHING) {
			// The strip jumps to its refresh height and stays there until onRefreshComplete.
			layout.setVisibleHeight(layout.getRefreshHeight());
		}
		if (mOnPullEventListener != null) {
			mOnPullEventListener.onPullEvent(this, state, mCurrentMode);
		}
	}
}
