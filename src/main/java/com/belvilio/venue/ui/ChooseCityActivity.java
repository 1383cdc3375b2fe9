/*
 * Keeps two parallel structures: the adapter holds each row's label and mPlaces holds the matching
 * province, city and district, so a row position indexes both. Row 0 is the nationwide entry,
 * added before loading; the async task then appends each city followed by its indented districts.
 * Picking a row and leaving the screen both go through choose, which works out the state from
 * which parts are non-empty.
 */
package com.belvilio.venue.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.main.ui.R;
import com.belvilio.venue.bean.CoverCityBean;
import com.belvilio.venue.thread.GetAllCoverCityAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市或区：列出“全国”和服务覆盖的城市及其下的区。
 * 总会返回 state(-1 全国 / 0 城市 / 1 区) 和 provinceName、cityName、areaName，返回键按“全国”处理。
 */
public class ChooseCityActivity extends BaseActivity {
	private ListView mListView;
	private ArrayAdapter<String> mAdapter;
	/** 与列表各行对应的 {省, 市, 区} */
	private List<String[]> mPlaces = new ArrayList<String[]>();

	@Override
	protected void setContentView() {
		setContentView(R.layout.choosecityactivity);
	}

	@Override
	protected void initElement() {
		mListView = (ListView) findViewById(R.id.cityLetterListView);
		mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		mListView.setAdapter(mAdapter);
		// This entry must stay at position 0, because finish() returns position 0 as the default
		// choice.
		addPlace("全国", "", "", "");
	}

	private void addPlace(String label, String province, String city, String area) {
		// Both lists grow together only here, which keeps label positions and place positions
		// aligned.
		mAdapter.add(label);
		mPlaces.add(new String[] { province, city, area });
	}

	@Override
	protected void initData() {
		new GetAllCoverCityAsyncTask(this, new TaskListener<MessageDataBean<List<CoverCityBean>>>() {
			@Override
			public void onStart() {
				showLoading("正在加载");
			}

			@Override
			public void onStop(boolean isNoNet) {
				closeLoading();
			}

			@Override
			public void onFinish(MessageDataBean<List<CoverCityBean>> result) {
				closeLoading();
				// Without data only the nationwide row remains, and leaving still returns it.
				if (result.getData() == null) {
					return;
				}
				for (CoverCityBean city : result.getData()) {
					addPlace(city.getCityname(), city.getProvincename(), city.getCityname(), "");
					if (city.getAreas() != null) {
						for (String area : city.getAreas()) {
							// The full-width spaces only indent the label; the stored district is
							// the bare name, so the result carries no padding.
							addPlace("　　" + area, city.getProvincename(), city.getCityname(), area);
						}
					}
				}
			}
		}, new ArrayList<HttpPair>()).execute();
	}

	@Override
	protected void setListeners() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				choose(mPlaces.get(position));
			}
		});
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// finish() is overridden, so the back button returns the nationwide choice with
				// RESULT_OK rather than cancelling.
				finish();
			}
		});
	}

	@Override
	protected void setMoreAction() {
	}

	private void choose(String[] place) {
		Intent data = new Intent();
		// Example: {province, city, ""} gives 0 and {"", "", ""} gives -1; any non-empty district
		// gives 1 regardless of the city. A null part would throw here.
		data.putExtra("state", place[2].length() > 0 ? 1 : place[1].length() > 0 ? 0 : -1);
		data.putExtra("provinceName", place[0]);
		data.putExtra("cityName", place[1]);
		data.putExtra("areaName", place[2]);
		setResult(RESULT_OK, data);
		// super.finish() is required, because this class's finish() calls choose, so calling it
		// here would recurse without end.
		super.finish();
	}

	/** 没有选择就离开时按“全国”返回，调用方总能读到结果 */
	@Override
	public void finish() {
		choose(mPlaces.get(0));
	}
}
