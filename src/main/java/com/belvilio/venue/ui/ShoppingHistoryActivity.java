/*
 * Switches between two purchase-history tabs with a radio group and moves a half-screen-wide
 * cursor under the selected tab. Fragments are added once, tagged with their class name, and after
 * that are only hidden or shown; the static nowFragmentName remembers which one to hide next.
 * translationY holds the cursor's last target offset, 0 for the not-used tab and cursorLength for
 * the history tab, and the next animation takes both its start and its duration from it.
 */
package com.belvilio.venue.ui;

import android.animation.ObjectAnimator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.util.ReflectUtil;
import com.belvilio.common.util.WindowManagerUtil;
import com.belvilio.main.ui.R;
import com.belvilio.venue.fragment.ShoppingHistoryFragment;
import com.belvilio.venue.fragment.ShoppingHistoryNoUseFragment;

public class ShoppingHistoryActivity extends BaseActivity {

	private ImageView mImageViewBack;
	private RadioGroup mRadioGroup;
	private View mCursor;
	private int cursorLength = 0;
	private float translationY = 0f;
	private static String nowFragmentName;
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_shopping_history);
	}

	@Override
	protected void initElement() {
		mRadioGroup = (RadioGroup) this.findViewById(R.id.radiugroup);
		mCursor = (View) this.findViewById(R.id.cursor);
		mImageViewBack = (ImageView) this.findViewById(R.id.shopping_cart_back);
	}

	@Override
	protected void initData() {
		// Each tab is half the screen, e.g. a screen 1080 px wide gives a cursor step of 540.
		cursorLength = WindowManagerUtil.getintence(self).getScreenWidth() / 2;
		changeFragment(ShoppingHistoryFragment.class.getName());
		nowFragmentName = ShoppingHistoryFragment.class.getName();
		mRadioGroup.check(R.id.history);
		// Starts on the history tab, with the cursor sliding from 0 to cursorLength over 100 ms.
		cursorAnimation(100,0,cursorLength);
	}

	@Override
	protected void setListeners() {

		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.not_use:
					// Duration is 540/540 × 200 = 200 ms when coming from the history tab, and 0
					// when the cursor is already at 0.
					cursorAnimation(((int)translationY/cursorLength)*200,translationY,0);
					translationY = 0;
					changeFragment(ShoppingHistoryNoUseFragment.class.getName());
					break;
				case R.id.history:
					// From 0 the formula gives (0 - 540)/540 × 200 = -200, which cursorAnimation
					// turns into 200 ms; from cursorLength it gives 0.
					cursorAnimation(((int)(translationY-cursorLength)/cursorLength)*200,translationY,cursorLength);
					translationY = cursorLength;
					changeFragment(ShoppingHistoryFragment.class.getName());
					break;

				default:
					break;
				}
			}
		});
		
		mImageViewBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	@Override
	protected void setMoreAction() {
	}
	
	/**
	 * 通过数字控制坐标和时间播放动画
	 * @param duration 动画的时间
	 */
	private void cursorAnimation(int duration,float start , float end){
		// Negative durations, which the history-tab formula produces, are made positive.
		if(duration<0){
			duration = -duration;
		}
		ObjectAnimator ob = ObjectAnimator.ofFloat(mCursor,"translationX",new float[]{start,end});
		ob.setDuration(duration);
		ob.start();
	}
	
	private void changeFragment(String name) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		
		// The fragment tagged with the previous name is hidden; if no fragment carries that tag,
		// nothing is hidden.
		Fragment nowFragment = fragmentManager.findFragmentByTag(nowFragmentName);
		if (nowFragment != null ) {
			fragmentTransaction.hide(nowFragment);
		}
		Fragment fragment = fragmentManager.findFragmentByTag(name);

		// A fragment that is already added is shown again and its onResume called directly,
		// because showing it alone does not run that callback.
		if (fragment != null && fragment.isAdded()) {
			fragmentTransaction.show(fragment);
			fragment.onResume();
		}else{
			try {
				fragment = (Fragment) ReflectUtil.getClass(name).newInstance();
				fragmentTransaction.add(R.id.framelayout, fragment, name);
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		fragmentTransaction.commitAllowingStateLoss();
		// Set after the commit so that the next call hides this fragment.
		nowFragmentName = name;
	}
	
}
