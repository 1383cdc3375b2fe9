/*
 * Lets the user pick a venue from a list fetched for a city and district, and hands the choice
 * back to the caller as an activity result. initData reads CITY and DISTRICK from the launching
 * intent and fetches through GetHotGoVenueAsyncTask. The results go into both list, which the
 * adapter shows, and backUpData, the unfiltered copy. Typing in the search box rebuilds list from
 * backUpData by matching the name. Each exit (the back icon, the back key or a tapped row) sets
 * result code 2 with a boolean "state" extra, and a tapped row also carries its bean under "data".
 */
package com.belvilio.waibao;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.util.MLog;
import com.belvilio.main.ui.R;

import java.util.ArrayList;
import java.util.List;

public class HotGoVenueActivity extends BaseActivity {
	private ImageView fan_hui_my_order;
	private ListView venueList;
	/**
	 * Rows currently displayed; after a search it holds only the matches.
	 */
	private List<HotGoVenueBean> list;
	private HotGoVenueAdapter adapter;
	/**
	 * City and district sent as the city and qu request parameters, both taken from the launching
	 * intent.
	 */
	private String CITY="";
	private String DISTRICK="";
	private EditText venueSeach;
	/**
	 * Full fetched result kept for searching; filtering copies from it into list and never changes
	 * it.
	 */
	private List<HotGoVenueBean> backUpData;
	@Override
	protected void setContentView() {
		setContentView(R.layout.hotgovenueactivity);
	}

	@Override
	protected void initElement() {
		fan_hui_my_order = (ImageView) findViewById(R.id.fan_hui_my_order);
		venueList = (ListView) findViewById(R.id.venueList);
		venueSeach = (EditText) findViewById(R.id.venueSeach);
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		CITY=intent.getStringExtra("CITY");
		DISTRICK=intent.getStringExtra("DISTRICK");
		// Makes sure the city carries the 市 suffix, so a CITY of 广州 is sent as 广州市, while 广州市 is
		// left unchanged.
		if (!CITY.endsWith("市")) {
			CITY=CITY+"市";
		}
		list=new ArrayList<HotGoVenueBean>();
		backUpData=new ArrayList<HotGoVenueBean>();
		adapter=new HotGoVenueAdapter(self, list);
		venueList.setAdapter(adapter);
		// The fetch runs once here; nothing else in this class calls remoteData.
		remoteData();
	}

	@Override
	protected void setListeners() {
		fan_hui_my_order.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HotGoVenueActivity.this, FabuyuelianActivity.class);
				intent.putExtra("state", false);
				// Result code 2 with state false and no data extra means no venue was picked.
				setResult(2, intent);
				finish();
			}
		});
		venueList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				Intent intent = new Intent(HotGoVenueActivity.this, FabuyuelianActivity.class);
				// position indexes list, the filtered view, so the tapped row maps to the bean
				// shown even after a search.
				HotGoVenueBean bean = list.get(position);
				intent.putExtra("state", true);
				intent.putExtra("data", bean);
				setResult(2, intent);
				finish();
			}
		});
		
		venueSeach.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				// The query is trimmed, so whitespace-only text counts as empty and brings back
				// every venue.
				if (!"".equals(s.toString().trim())) {
					list.clear();
					// Walking forwards keeps the order: with backUpData A, B, C and a query
					// matching A and C, list becomes A, C.
					for (int i = 0; i < backUpData.size(); i++) {
						// 搜索名称，通过 indexOf(String str) 方法来实现
						if (backUpData.get(i).getName().indexOf(s.toString().trim())!=-1) {
							list.add(backUpData.get(i));
						}
					}
					adapter.notifyDataSetChanged();
				}else {
					list.clear();
					list.addAll(backUpData);
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	protected void setMoreAction() {
	}
	
	private void remoteData() {
		showLoading();
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();	
		pairs.add(new HttpPair("city", CITY));
		pairs.add(new HttpPair("qu", DISTRICK));
		MLog.i("请求参数 :city="+CITY);
		MLog.i("请求参数 :qu="+DISTRICK);
		new GetHotGoVenueAsyncTask(self, new TaskListener<MessageDataBean<List<HotGoVenueBean>>>() {
			@Override
			public void onStart() {
				
			}
			@Override
			public void onStop(boolean isNoNet) {
				closeLoading();
				// A stopped request only shows a failure toast; both lists stay as they were.
				showToastForShort("请求失败");
			}
			@Override
			public void onFinish(MessageDataBean<List<HotGoVenueBean>> result)throws Exception {
				closeLoading();
				if (result != null) {
					List<HotGoVenueBean> datas = result.getData();
					if (datas!=null&&datas.size()>0) {
						showToastForShort("请求成功");
						// Added to both lists so the search box starts from the full result.
						list.addAll(datas);
						backUpData.addAll(datas);
					}else {
						showToastForShort("暂无数据");
					}
						// Runs after both data and an empty result; a null result skips it and
						// shows no toast.
						adapter.notifyDataSetChanged();
				}
			}
		}, pairs).execute();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode)
		{
	        // The back key returns the same no-selection result as the back icon.
	        case  KeyEvent.KEYCODE_BACK:
			        Intent intent = new Intent(HotGoVenueActivity.this, FabuyuelianActivity.class);
					intent.putExtra("state", false);
					setResult(2, intent);
					finish();
	        	break;
		}
		return false;
	}
}
