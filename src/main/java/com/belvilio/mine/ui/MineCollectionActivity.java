/*
 * Shows the user's collections in four tabs, sliding a cursor view under the selected tab and
 * swapping the fragment below it. getCollectData loads the collection list on a background task
 * for the user id. The list is put into this activity's Intent as the "bean" extra, and the
 * fragment for the checked tab is shown. Tab changes and returns from request codes 16 or 18 also
 * place the list in the Intent before calling changeFragment. changeFragment keeps one fragment
 * per class name, tagged by that name, and hides the one recorded in the static nowFragmentName.
 */
package com.belvilio.mine.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.util.ReflectUtil;
import com.belvilio.common.util.WindowManagerUtil;
import com.belvilio.main.ui.R;
import com.belvilio.mine.bean.MineCollectBean;
import com.belvilio.mine.bean.MineCollectorRadiumBean;
import com.belvilio.mine.fragment.CollectionFondFragment;
import com.belvilio.mine.fragment.CollectionGoodsFragment;
import com.belvilio.mine.fragment.CollectionRadiumFragment;
import com.belvilio.mine.fragment.CollectionUserFragment;
import com.belvilio.mine.thread.GetMineCollectorRadiumDataThread;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 我的收藏
 * 
 */
public class MineCollectionActivity extends BaseActivity implements
		View.OnClickListener {

	@ViewInject(R.id.fan_hui_my_order)
	private ImageView fan_hui_my_order;
	@ViewInject(R.id.myOrderLabelPay)
	private RadioButton myOrderLabelPay;
	@ViewInject(R.id.myOrderLabelReviced)
	private RadioButton myOrderLabelReviced;
	@ViewInject(R.id.cursor)
	private View cursor;// 游标
	@ViewInject(R.id.myOrderlabel)
	private RadioGroup myOrderlabel;
	/**
	 * One quarter of the screen width, set in initData. It is both the distance between tabs and
	 * the divisor in the animation-time formula.
	 */
	private int cursorLength = 0;// 游标的长度
	/**
	 * Despite its name, it holds the cursor's current translationX offset: 0, 1, 2 or 3 times
	 * cursorLength.
	 */
	private float translationY = 0;// 移动下位移
	/**
	 * Milliseconds of animation per tab step, as used by ObjectAnimator.setDuration.
	 */
	private int duration = 200;// 移动的总时间
	/**
	 * Static, so the tag of the shown fragment is shared by every instance of this activity.
	 */
	private static String nowFragmentName;
	private ArrayList<HttpPair> pairs;
	private MineCollectBean bean;
	private ArrayList<MineCollectorRadiumBean> collectBean;

	@Override
	protected void setContentView() {
		setContentView(R.layout.mine_collection);
		// The list must exist before getCollectData runs, because onFinish clears it.
		collectBean = new ArrayList<MineCollectorRadiumBean>();
		getCollectData();
		// Puts the inherited userId into the Intent under "userID", alongside the "bean" extra.
		getIntent().putExtra("userID", userId);
	}

	@Override
	protected void initElement() {
		ViewUtils.inject(this);
	}

	@Override
	protected void initData() {
		cursorLength = WindowManagerUtil.getintence(self).getScreenWidth()/4;
	}

	@Override
	protected void setListeners() {
		fan_hui_my_order.setOnClickListener(this);
		myOrderlabel
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup arg0, int arg1) {
						switch (arg1) {
						case R.id.myOrderLabelPay:// 收藏坊
							// The time is proportional to the number of tabs moved. For example,
							// with cursorLength 270 and translationY 540, 540/270*200 gives 400 ms
							// back to tab 0. Moving from tab 0 to tab 1, (0-270)/270*200 gives
							// -200, which cursorAnimation turns into 200.
							cursorAnimation((int) translationY / cursorLength
									* duration, translationY, 0);
							translationY = 0;
							// The list is placed in the Intent before the switch so the new
							// fragment sees the current list.
							getIntent().putExtra("bean", collectBean);
							changeFragment(CollectionFondFragment.class
									.getName());
							break;
						case R.id.myOrderLabelReviced:// 收藏辐
							cursorAnimation((int) (translationY - cursorLength)
									/ cursorLength * duration, translationY,
									cursorLength);
							translationY = cursorLength;
							getIntent().putExtra("bean", collectBean);
							changeFragment(CollectionRadiumFragment.class
									.getName());
							break;
						case R.id.myOrderLabeleValuated:// 收藏的商品
							cursorAnimation((int) (translationY - 2 * cursorLength) / cursorLength * duration, translationY, 2 * cursorLength);
							translationY = 2 * cursorLength;
							getIntent().putExtra("bean", collectBean);
							changeFragment(CollectionGoodsFragment.class.getName());
							break;
						// This tab does not refresh the "bean" extra before switching.
						case R.id.collectionLabelUser:// 关注的人
							cursorAnimation((int) (translationY - 3 * cursorLength) / cursorLength * duration, translationY, 3 * cursorLength);
							translationY = 3 * cursorLength;
							changeFragment(CollectionUserFragment.class.getName());
							break;

						}
					}

				});
	}

	private void cursorAnimation(int durations, float from, float to) {
		// Moving right gives a negative time from the callers' formula, so the sign is flipped
		// here.
		if (durations < 0) {
			durations = -durations;
		}
		ObjectAnimator ob = ObjectAnimator
				.ofFloat(cursor, "translationX", from, to);
		ob.setDuration(durations);
		ob.start();
	}

	@Override
	protected void setMoreAction() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fan_hui_my_order:
			finish();
			overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
			break;
		}
	}

	/**
	 * Only request codes 16 and 18 with result code 11 are handled. A "check" extra that is
	 * missing counts as true, so only an explicit false reloads the data and reselects the
	 * matching tab.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 16: {
			if (resultCode == 11) {
				boolean b = data.getBooleanExtra("check", true);
				if (!b) {
					getCollectData();
					getIntent().putExtra("bean", collectBean);
					changeFragment(CollectionGoodsFragment.class.getName());
					// RadioGroup.check fires the change listener only if the selection actually
					// changes, which also moves the cursor.
					myOrderlabel.check(R.id.myOrderLabeleValuated);
				}
			}
			break;
		}
		case 18: {
			if (resultCode == 11) {
				boolean b = data.getBooleanExtra("check", true);
				if (!b) {
					getCollectData();
					getIntent().putExtra("bean", collectBean);
					changeFragment(CollectionRadiumFragment.class.getName());
					myOrderlabel.check(R.id.myOrderLabelReviced);
				}
			}
			break;
		}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void getCollectData() {
		// The request always sends page "0" and rows "0".
		pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("loginid", userId));
		pairs.add(new HttpPair("page", "0"));
		pairs.add(new HttpPair("rows", "0"));

		new GetMineCollectorRadiumDataThread(self,
				new TaskListener<MessageDataBean<MineCollectBean>>() {
					@Override
					public void onStop(boolean isNoNet) {
						self.closeLoading();
					}

					@Override
					public void onStart() {
						self.showLoading("正在加载");
					}

					@Override
					public void onFinish(
							MessageDataBean<MineCollectBean> result)
							throws Exception {
						// The list is cleared before the success check, so a failed reply leaves
						// it empty. A successful reply replaces it with the reply's rows.
						collectBean.clear();
						self.closeLoading();
						if (result.getSuccess()) {
							bean = result.getData();
							collectBean = (ArrayList<MineCollectorRadiumBean>) bean
									.getRows();
							getIntent().putExtra("bean", collectBean);
							// The fragment is picked from the checked tab: tab 2 gives the radium
							// fragment, tab 3 the goods fragment, and any other tab, including the
							// user tab, the fond fragment.
							int checkedId = myOrderlabel.getCheckedRadioButtonId();
							changeFragment(checkedId == R.id.myOrderLabelReviced ? CollectionRadiumFragment.class
									.getName()
									: checkedId == R.id.myOrderLabeleValuated ? CollectionGoodsFragment.class
											.getName()
									: CollectionFondFragment.class
									.getName());
						}
					}
				}, pairs).execute();
	}

	/** 切换背后碎片的方法 */
	private void changeFragment(String name) {
		// The current fragment is hidden and the target is shown, or created and added if missing,
		// all in one transaction.
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		/* 将当前显示的隐藏掉 */
		Fragment nowFragment = fragmentManager.findFragmentByTag(nowFragmentName);
		if (nowFragment != null) {
			fragmentTransaction.hide(nowFragment);
		}

		/* 得到要跳转到的Fragment */
		Fragment fragment = fragmentManager.findFragmentByTag(name);
		if (fragment != null && fragment.isAdded()) {
			fragmentTransaction.show(fragment);
			// onResume is called directly so that a fragment shown again can refresh itself.
			fragment.onResume();
		} else {
			try {
				// A new fragment is created by reflection from its class name and added with that
				// name as its tag, so the next findFragmentByTag finds it. If creation fails, the
				// exception is printed and the transaction commits with nothing added.
				fragment = (Fragment) ReflectUtil.getClass(name)
						.newInstance();
				fragmentTransaction.add(R.id.collection, fragment, name);

			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		// commitAllowingStateLoss lets this run from asynchronous callbacks even after the
		// activity's state has been saved.
		fragmentTransaction.commitAllowingStateLoss();
		nowFragmentName = name;
	}

}
