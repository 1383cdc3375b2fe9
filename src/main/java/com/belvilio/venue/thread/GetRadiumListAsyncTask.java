/*
 * Runs the venue paging query off the main thread. doInBackground posts the caller's filter pairs
 * through HttpHelper and has the reply parsed into a RadiumListBaseBean holding a list of
 * RadiumListBean. A TypeToken carries that generic type, which erasure would otherwise lose at
 * runtime. onPostExecute only defers to the parent.
 */
package com.belvilio.venue.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.RadiumListBaseBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.venue.bean.RadiumListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页查询场馆：按名称、项目、等级、评价、省市区、是否推荐筛选，带上经纬度返回距离
 */
public class GetRadiumListAsyncTask extends
		TAsyncTask<RadiumListBaseBean<List<RadiumListBean>>> {
	/**
	 * Kept by reference, not copied, so changes the caller makes before the request is sent are
	 * included.
	 */
	private ArrayList<HttpPair> pairs;

	public GetRadiumListAsyncTask(Context context,
			TaskListener<RadiumListBaseBean<List<RadiumListBean>>> listener,
			ArrayList<HttpPair> pairs) {
		super(context, listener);
		this.pairs = pairs;
	}

	@Override
	protected RadiumListBaseBean<List<RadiumListBean>> doInBackground(
			Object... params) {
		// The result is returned as parsed with no check, so the parent and the listener receive
		// whatever post gives back.
		RadiumListBaseBean<List<RadiumListBean>> data = HttpHelper
				.getInstance(mContext).post(
						"http://203.0.113.10:8090/hosapro/hsvenue/findPageVenue",
						pairs,
						new TypeToken<RadiumListBaseBean<List<RadiumListBean>>>() {
						}.getType(), null);
		return data;
	}

	@Override
	protected void onPostExecute(RadiumListBaseBean<List<RadiumListBean>> result) {
		super.onPostExecute(result);
	}
}
