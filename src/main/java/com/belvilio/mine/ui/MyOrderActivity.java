/*
 * Hosts a tabbed order list: a RadioGroup of five tabs, a cursor view that slides under the
 * checked tab, and a content area where one fragment per tab is shown. setContentView reads the
 * starting tab, initData sizes each tab slot, and setMoreAction checks the starting tab. Checking
 * a tab fires the checked-change listener, which animates the cursor from its stored translation
 * to the new slot and calls changeFragment. changeFragment hides the fragment recorded in the
 * static nowFragmentName and shows or creates the one tagged with the new class name.
 */
package com.belvilio.mine.ui;

import android.animation.ObjectAnimator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.MyApplication;
import com.belvilio.common.util.ReflectUtil;
import com.belvilio.common.util.WindowManagerUtil;
import com.belvilio.main.ui.R;
import com.belvilio.mine.fragment.MyOrderLabelAllFragment;
import com.belvilio.mine.fragment.MyOrderLabelPayFragment;
import com.belvilio.mine.fragment.MyOrderLabelRevicedFragment;
import com.belvilio.mine.fragment.MyOrderLabelShippedFragment;
import com.belvilio.mine.fragment.MyOrderLabeleValuatedFragment;

public class MyOrderActivity extends BaseActivity {

	/**
	 * 返回
	 */
	private ImageView common_title_back;
	/**
	 * 我的订单的标签
	 */
	private RadioGroup myOrderlabel;
	/**
	 * 全部
	 */
	private RadioButton myOrderLabelAll;
	/**
	 * 待付款
	 */
	private RadioButton myOrderLabelPay;
	/**
	 * 待收货
	 */
	private RadioButton myOrderLabelShipped;

	/**
	 * 待评价
	 */
	private RadioButton myOrderLabelReviced;
	/**
	 * 退货/退款
	 */
	private RadioButton myOrderLabeleValuated;
	/**
	 * 光标
	 */
	private View cursor;
	/**
	 * Width of one tab slot, one fifth of the screen width. It is both the unit of the cursor's X
	 * offset and the divisor in the animation-duration formula, so it must be set by initData
	 * before any tab is checked.
	 */
	private int cursorLength = 0;
	// 代表位置
	private int position = 0;
	/**
	 * 光标当前的偏移量
	 */
	private float translationY = 0f;
	/**
	 * 动画时间
	 */
	private int duration = 200;
	/** 存储当前的Fragment */
	private static String nowFragmentName;

	@Override
	protected void setContentView() {
		// Tab index to open first, defaulting to 0; setMoreAction maps 0 to All, 1 to Pay, 2 to
		// Reviced, 3 to eValuated and 4 to Shipped, the same order as the cursor slots.
		position = getIntent().getIntExtra("position", 0);
		// Copies the inherited userId into this activity's own intent, so anything that later
		// reads the intent's "userId" extra finds it.
		getIntent().putExtra("userId", userId);
		setContentView(R.layout.myorderactivity);
	}

	@Override
	protected void initElement() {
		common_title_back = (ImageView) findViewById(R.id.fan_hui_my_order);
		myOrderlabel = (RadioGroup) findViewById(R.id.myOrderlabel);
		myOrderLabelAll = (RadioButton) findViewById(R.id.myOrderLabelAll);
		myOrderLabelPay = (RadioButton) findViewById(R.id.myOrderLabelPay);
		myOrderLabelShipped = (RadioButton) findViewById(R.id.myOrderLabelShipped);
		myOrderLabelReviced = (RadioButton) findViewById(R.id.myOrderLabelReviced);
		myOrderLabeleValuated = (RadioButton) findViewById(R.id.myOrderLabeleValuated);
		cursor = (View) findViewById(R.id.cursor);
	}

	@Override
	protected void initData() {
		// Five equal slots: on a 1080-pixel screen each slot, and each cursor step, is 216 pixels.
		cursorLength = WindowManagerUtil.getintence(self).getScreenWidth() / 5;

	}

	@Override
	protected void setListeners() {
		common_title_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A "type" extra of 11 means back should close every activity except the home one
				// and use the left-to-right slide transition; any other value closes just this
				// screen.
				if (getIntent().getIntExtra("type", 0) == 11) {
					MyApplication.finishExceptMainActivity();// 销毁除首页以外的所有Activity
					overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
				} else {
					finish();
				}

			}
		});
		myOrderlabel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			// 单选按钮的改变
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.myOrderLabelAll:
					// The duration is slots travelled times 200 ms, with integer division. From
					// the eValuated slot (3 × 216 = 648) back to All gives 648 / 216 × 200 = 600
					// ms. Moving right gives a negative value, which cursorAnimation turns
					// positive.
					cursorAnimation((int) translationY / cursorLength * duration, translationY, 0f);
					translationY = 0f;
					changeFragment(MyOrderLabelAllFragment.class.getName());
					break;
				case R.id.myOrderLabelPay:
					cursorAnimation((int) (translationY - cursorLength) / cursorLength * duration, translationY, cursorLength);
					translationY = cursorLength;
					changeFragment(MyOrderLabelPayFragment.class.getName());
					break;
				case R.id.myOrderLabelReviced:
					cursorAnimation((int) (translationY - cursorLength * 2) / cursorLength * duration, translationY, cursorLength * 2);
					translationY = cursorLength * 2;
					changeFragment(MyOrderLabelRevicedFragment.class.getName());
					break;
				case R.id.myOrderLabeleValuated:
					cursorAnimation((int) (translationY - cursorLength * 3) / cursorLength * duration, translationY, cursorLength * 3);
					translationY = cursorLength * 3;
					changeFragment(MyOrderLabeleValuatedFragment.class.getName());
					break;
				case R.id.myOrderLabelShipped:
					cursorAnimation((int) (translationY - cursorLength * 4) / cursorLength * duration, translationY, cursorLength * 4);
					translationY = cursorLength * 4;
					changeFragment(MyOrderLabelShippedFragment.class.getName());
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	protected void setMoreAction() {
		// Checking a button fires onCheckedChanged, which moves the cursor and loads the first
		// fragment. This relies on the listener from setListeners already being attached. An index
		// outside 0 to 4 checks nothing, and no fragment is shown.
		switch (position) {
		case 0:
			myOrderLabelAll.setChecked(true);
			break;
		case 1:
			myOrderLabelPay.setChecked(true);
			break;
		case 2:
			myOrderLabelReviced.setChecked(true);
			break;
		case 3:
			myOrderLabeleValuated.setChecked(true);
			break;
		case 4:
			myOrderLabelShipped.setChecked(true);
			break;
		default:
			break;
		}
	}

	/**
	 * 光标的变换
	 * 
	 * @param durations 动画时间，负值取绝对值
	 * @param start 起点
	 * @param end 终点
	 */
	private void cursorAnimation(int durations, float start, float end) {
		// Negates the value so that right-moving tabs, whose formula yields a negative number,
		// still get a positive duration.
		int duration = durations < 0 ? -durations : durations;
		// Animates translationX from the old offset to the new one. The caller updates the stored
		// translationY only after starting the animation, because start is read from it.
		ObjectAnimator ob = ObjectAnimator.ofFloat(cursor, "translationX", start, end);
		ob.setDuration(duration);
		ob.start();
	}

	/**
	 * 改变内容
	 */
	private void changeFragment(String name) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// nowFragmentName is static, so it is shared by every instance of this activity and
		// outlives it. It is null until the first switch.
		Fragment nowFragment = fragmentManager.findFragmentByTag(nowFragmentName);
		if (null != nowFragment) {
			fragmentTransaction.hide(nowFragment);
		}
		Fragment fragment = fragmentManager.findFragmentByTag(name);
		// Fragments are tagged with their class name, so a tab visited before is found here and
		// re-shown instead of being rebuilt.
		if (fragment != null && fragment.isAdded()) {
			fragmentTransaction.show(fragment);
			// Called by hand because show() only changes visibility, which lets the fragment
			// refresh its content each time its tab is reselected.
			fragment.onResume();
		} else {
			try {
				// Creates the fragment through its no-argument constructor from the class name. If
				// reflection fails, the stack trace is printed and the transaction still commits
				// with only the hide step.
				fragment = ((Class<? extends Fragment>) ReflectUtil.getClass(name)).newInstance();
				fragmentTransaction.add(R.id.myOrderContent, fragment, name);
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		// Commits even if the activity state has already been saved, so a tab switch late in the
		// lifecycle does not throw. The change may be lost if state is later restored.
		fragmentTransaction.commitAllowingStateLoss();
		nowFragmentName = name;
	}

	/**
	 * 监听按钮
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key closes every activity except the home one and then this one,
		// whatever the "type" extra is.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			MyApplication.finishExceptMainActivity();// 销毁除首页以外的所有Activity
			finish();
			break;
		default:
			break;
		}
		// Returns false for every key without calling the superclass handler.
		return false;
	}
}
