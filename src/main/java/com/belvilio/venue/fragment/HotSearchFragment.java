/*
 * Shows the current city, a set of hot search terms and a grid of recommended venues. When the
 * view is created it starts two separate requests: a POST whose hot terms are parsed by
 * ParserHotSuggest into tappable chips in a FlowRadioGropu, and a GetRadiumListAsyncTask that asks
 * for recommended venues and fills the grid through HotTuiJianAdapter. Tapping a chip runs a name
 * search, writes the rows and the term onto the host activity's intent, then swaps the search
 * container to RadiumSearchFragment. Tapping a grid cell opens RadiumDetailActivity with that
 * venue.
 */
package com.belvilio.venue.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.MyService;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.RadiumListBaseBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.util.ReflectUtil;
import com.belvilio.common.util.StringUtil;
import com.belvilio.main.ui.R;
import com.belvilio.tools.VipUserCache;
import com.belvilio.venue.adapter.HotTuiJianAdapter;
import com.belvilio.venue.bean.RadiumListBean;
import com.belvilio.venue.parse.ParserHotSuggest;
import com.belvilio.venue.thread.GetRadiumListAsyncTask;
import com.belvilio.venue.ui.RadiumDetailActivity;
import com.belvilio.venue.ui.SearchActivity;
import com.belvilio.view.FlowRadioGropu;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HotSearchFragment extends Fragment {
	/**
	 * Set back to 1 for each name search and sent as the page parameter; nothing in this class
	 * raises it.
	 */
	private int page = 1;
	private TextView nowCity;
	private TextView textView_hotsuggest;
	private TextView textView5;
	private TextView textView_hotsearchcontent;
	private TextView textView4;
	private GridView mGridView;
	private FlowRadioGropu flowLayoutHotSearch1;
	private Intent intent;
	/**
	 * Holds this instance's host activity, set when the view is created, and the async callbacks
	 * use it for loading and toasts.
	 */
	private BaseActivity self;
	/**
	 * Rebuilt by each request method, so every request takes the list its own method just built.
	 */
	private ArrayList<HttpPair> pairs;
	private HotTuiJianAdapter mAdapter;
	/**
	 * Set only when the recommended result has rows; the grid click handler indexes into it.
	 */
	private List<RadiumListBean> radiumBean;
	/**
	 * Parsed hot terms, each map read under the "name" key.
	 */
	private List<Map<String, Object>> list;
	/**
	 * Latest name-search rows, also handed to the host activity's intent.
	 */
	private ArrayList<RadiumListBean> data;
	/**
	 * Text of the last tapped chip, used in the intent extra and the no-result toast.
	 */
	private String nameHot1;
	private VipUserCache vip;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The host must be a BaseActivity, or this cast throws.
		self = (BaseActivity) getActivity();
		vip=new VipUserCache(self);
		View v = inflater.inflate(R.layout.fragment_hot_search, null);

		nowCity = (TextView) v.findViewById(R.id.textView_content);
		textView_hotsuggest = (TextView) v
				.findViewById(R.id.textView_hotsuggest);
		textView5 = (TextView) v.findViewById(R.id.textView5);
		textView_hotsearchcontent = (TextView) v
				.findViewById(R.id.textView_hotsearchcontent);
		textView4 = (TextView) v.findViewById(R.id.textView4);
		flowLayoutHotSearch1 = (FlowRadioGropu) v
				.findViewById(R.id.flowLayoutHotSearch1);
		mGridView = (GridView) v.findViewById(R.id.gridview);

		// Both requests start before the click listener and city text are set; their callbacks
		// arrive later, so the views are already bound.
		gethotData();
		getTuiJianData();

		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A click is only possible once the adapter is set, and that same callback fills
				// radiumBean, so the index lines up with it.
				RadiumListBean bean = radiumBean.get(position);
				intent = new Intent(getActivity(), RadiumDetailActivity.class);
				intent.putExtra("data", bean);
				startActivity(intent);
			}
		});

		// A null or empty city shows a fixed failure label.
		if (StringUtil.isNullOrEmpty(MyService.CITY))
			nowCity.setText("定位失败");
		else
			nowCity.setText(MyService.CITY);
		data = new ArrayList<RadiumListBean>();
		return v;
	}

	private void getTuiJianData() {
		pairs = new ArrayList<HttpPair>();
		// Asks for a fixed first page of 10, with the current longitude and latitude sent as xzb
		// and yzb.
		pairs.add(new HttpPair("page", "1"));
		pairs.add(new HttpPair("rows", "10"));
		pairs.add(new HttpPair("xzb", MyService.LONGITUDE));
		pairs.add(new HttpPair("yzb", MyService.LATITUDE));
		pairs.add(new HttpPair("istjvenue", "1"));
		new GetRadiumListAsyncTask(getActivity(),
				new TaskListener<RadiumListBaseBean<List<RadiumListBean>>>() {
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
							RadiumListBaseBean<List<RadiumListBean>> result) {
						self.closeLoading();
						// When result is non-null its row list must be non-null too; an empty list
						// hides both title views.
						if (result != null && result.getRows().size() > 0) {
							textView5.setVisibility(View.VISIBLE);
							textView_hotsuggest.setVisibility(View.VISIBLE);
							radiumBean = result.getRows();

							mAdapter = new HotTuiJianAdapter(self, radiumBean);
							mGridView.setAdapter(mAdapter);
						} else {
							textView5.setVisibility(View.GONE);
							textView_hotsuggest.setVisibility(View.GONE);
						}
					}
				}, pairs).execute();
	}

	public void gethotData() {

		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST, "http://203.0.113.10:8090/app/hsvenue/selectHotsearch",
				new RequestCallBack<String>() {

					// Failures are ignored, so the hot section keeps its layout's starting
					// visibility.
					@Override
					public void onFailure(HttpException arg0, String arg1) {

					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// Stops if the fragment is detached, since the chips below are inflated
						// with the activity as context.
						if (getActivity() == null) {
							return;
						}
						String result = responseInfo.result;
						list = ParserHotSuggest.parser(result);

						if (list != null && list.size() > 0) {
							textView_hotsearchcontent.setVisibility(View.VISIBLE);
							textView4.setVisibility(View.VISIBLE);

							if (flowLayoutHotSearch1 != null) {
								// Clears the old chips so a repeated success does not add them
								// twice.
								flowLayoutHotSearch1.removeAllViews();
							}
							for (int i = 0; i < list.size(); i++) {
								String nameHot = (String) list.get(i).get(
										"name");
								final View v = LayoutInflater.from(
										getActivity()).inflate(
										R.layout.item_search_hotsearch, null);
								final TextView tv_hot = (TextView) v
										.findViewById(R.id.tv_hot);
								// An empty name leaves the layout's default chip text, and that is
								// what a tap will search for.
								if (!nameHot.equals("")) {
									tv_hot.setText(nameHot);
								}
								flowLayoutHotSearch1.addView(v);
								v.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View arg0) {
										// The search term is read back from the chip's TextView,
										// not from the parsed map.
										nameHot1 = tv_hot.getText()
												.toString();
										getData(nameHot1);
									}
								});
							}
						} else {
							textView_hotsearchcontent.setVisibility(View.GONE);
							textView4.setVisibility(View.GONE);
						}
					}
				});
	}

	private void getData(final String name) {
		page = 1;
		pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("name", name));

		pairs.add(new HttpPair("rows", "10"));
		pairs.add(new HttpPair("page", page + ""));
		pairs.add(new HttpPair("xzb", MyService.LONGITUDE));
		pairs.add(new HttpPair("yzb", MyService.LATITUDE));
		// The sportsitem, level and khpjlevel filters are sent empty, so only the name narrows the
		// search.
		pairs.add(new HttpPair("sportsitem", ""));
		pairs.add(new HttpPair("level", ""));
		pairs.add(new HttpPair("khpjlevel", ""));
		new GetRadiumListAsyncTask(getActivity(),
				new TaskListener<RadiumListBaseBean<List<RadiumListBean>>>() {
					@Override
					public void onStop(boolean isNoNet) {
					}

					@Override
					public void onStart() {

					}

					@Override
					public void onFinish(
							RadiumListBaseBean<List<RadiumListBean>> result) throws Exception {
						// Drops late results once the fragment has no activity, because the intent
						// writes below need one.
						if (getActivity() == null) {
							return;
						}
						if (result != null) {
							if (data != null)
								data.clear();
							// The rows must really be an ArrayList, or this cast throws.
							data = (ArrayList<RadiumListBean>) result.getRows();
							if (data != null && data.size() > 0) {
								// Results reach the next screen as extras on the host activity's
								// intent, not as fragment arguments; both branches write the same
								// two extras.
								getActivity().getIntent().putExtra(
										"bean", data);
								getActivity().getIntent().putExtra(
										"name", nameHot1);
							} else {
								getActivity().getIntent().putExtra("bean", data);
								getActivity().getIntent().putExtra(
										"name", nameHot1);
								Toast.makeText(self, "抱歉没有找到店名包含 "+nameHot1+" 的店",
										Toast.LENGTH_SHORT).show();
							}
							// The swap runs whenever result is non-null, even with zero rows, so
							// the empty case shows the toast and still moves on.
							changeFragment(RadiumSearchFragment.class.getName());
							SearchActivity.setSerach(true);
						}
					}
				}, pairs).execute();
	}

	private void changeFragment(String name) {
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		Fragment fragment = fragmentManager.findFragmentByTag(name);
		try {
			// When reflection succeeds it builds a fresh instance from the class name, replacing
			// the result of the tag lookup.
			fragment = (Fragment) ReflectUtil.getClass(name).newInstance();
		} catch (Fragment.InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (java.lang.InstantiationException e) {
			e.printStackTrace();
		}
		fragmentTransaction.replace(R.id.search_framelayout, fragment);
		// This runs from an async callback, possibly after the activity saved its state; this
		// commit goes ahead anyway instead of throwing.
		fragmentTransaction.commitAllowingStateLoss();
	}
}
