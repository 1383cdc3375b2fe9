/*
 * Runs a store-name search. A hot-search fragment is shown first, and tapping search with
 * non-empty text requests page 1 of matching stores, puts the result on this activity's intent and
 * swaps in the result fragment. The static isSerach flag records that results are showing, so the
 * back button returns to the hot-search fragment once before it closes the activity. Each fragment
 * switch creates a new instance by reflection from its class name.
 */
package com.belvilio.venue.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.MyService;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.RadiumListBaseBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.util.ReflectUtil;
import com.belvilio.main.ui.R;
import com.belvilio.tools.VipUserCache;
import com.belvilio.venue.bean.RadiumListBean;
import com.belvilio.venue.fragment.HotSearchFragment;
import com.belvilio.venue.fragment.RadiumSearchFragment;
import com.belvilio.venue.thread.GetRadiumListAsyncTask;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

	private ArrayList<HttpPair> pairs;
	/**
	 * These fields are filled by ViewUtils.inject in setContentView after the layout is set, so
	 * they are null before that call.
	 */
	@ViewInject(value = R.id.search_back)
	private ImageView imageView_back_title_radium;
	@ViewInject(value = R.id.edittext)
	private EditText editText_input;// 输入框
	@ViewInject(value = R.id.search)
	private TextView search_title;// 搜索按钮

	private ArrayList<RadiumListBean> data;

	private Intent intent;
	private int page;
	private VipUserCache vip;
	/**
	 * Static, so its value is shared across instances and can be read or reset by other classes
	 * through the accessors below.
	 */
	private static boolean isSerach;

	@Override
	protected void setContentView() {
		vip = new VipUserCache(self);
		setContentView(R.layout.activity_search);
		ViewUtils.inject(this);
	}

	@Override
	protected void initElement() {
		data = new ArrayList<RadiumListBean>();
	}

	@Override
	protected void initData() {
		changeFragment(HotSearchFragment.class.getName());
	}

	@Override
	protected void setListeners() {
		imageView_back_title_radium.setOnClickListener(this);
		search_title.setOnClickListener(this);
	}

	@Override
	protected void setMoreAction() {
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.search_back:
			// Back while results are showing returns to the hot-search fragment and clears the
			// flag; a second back then finishes.
			if (!isSerach) {
				finish();// 关闭
			} else {
				changeFragment(HotSearchFragment.class.getName());
				isSerach = false;
			}
			break;
		case R.id.search:
			String input = editText_input.getText().toString();
			// Only an exactly empty string is rejected; input made of spaces is still searched.
			if ("".equals(input)) {
				Toast.makeText(this, "请输入店名", Toast.LENGTH_SHORT).show();
			} else {
				this.getData();
			}

			break;
		default:
			break;
		}
	}

	private void getData() {
		// Each search starts again at page 1 with 10 rows, the service's current coordinates and
		// empty filter fields.
		page = 1;
		pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("name", editText_input.getText().toString()));
		pairs.add(new HttpPair("rows", "10"));
		pairs.add(new HttpPair("page", page + ""));
		pairs.add(new HttpPair("xzb", MyService.LONGITUDE));
		pairs.add(new HttpPair("yzb", MyService.LATITUDE));
		pairs.add(new HttpPair("sportsitem", ""));
		pairs.add(new HttpPair("level", ""));
		pairs.add(new HttpPair("khpjlevel", ""));
		new GetRadiumListAsyncTask(this,
				new TaskListener<RadiumListBaseBean<List<RadiumListBean>>>() {

					@Override
					public void onStop(boolean isNoNet) {
						
					}

					@Override
					public void onStart() {
						showLoading("正在搜索");
					}

					@Override
					public void onFinish(
							RadiumListBaseBean<List<RadiumListBean>> result)
							throws Exception {
						closeLoading();
						// A null result leaves the current fragment and the flag unchanged.
						if (result != null) {
							if (data != null) {
								data.clear();
							}
							data = (ArrayList<RadiumListBean>) result
									.getRows();
							// Both branches put the rows and the query text on this activity's
							// intent before the result fragment is shown; a null or empty list
							// also shows a not-found toast.
							if (data != null && data.size() > 0) {
								getIntent().putExtra("bean", data);
								getIntent().putExtra("name",
										editText_input.getText().toString());
								
							} else {
								getIntent().putExtra("bean", data);
								getIntent().putExtra("name",
										editText_input.getText().toString());
								showToastForShort("抱歉没有找到店名包含 " + editText_input.getText().toString() + " 的店");
							}
							changeFragment(RadiumSearchFragment.class.getName());
							isSerach = true;
						}

					}

				}, pairs).execute();
	}

	/**
	 * Replaces the container's content with a newly created instance. commitAllowingStateLoss lets
	 * the switch go through even after state has been saved, at the cost of the change being lost
	 * if the activity is restored.
	 */
	private void changeFragment(String name) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		Fragment fragment = fragmentManager.findFragmentByTag(name);
		try {
			fragment = (Fragment) ReflectUtil.getClass(name).newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		fragmentTransaction.replace(R.id.search_framelayout, fragment);
		fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * Accessors for the static flag, so code outside this activity can check or reset whether
	 * results are showing.
	 */
	public static boolean isSerach() {
		return isSerach;
	}

	public static void setSerach(boolean isSerach) {
		SearchActivity.isSerach = isSerach;
	}
}
