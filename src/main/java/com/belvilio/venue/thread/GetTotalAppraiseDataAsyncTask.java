/*
 * Background task that fetches one page of venue appraisals and decodes it into RadiumListBaseBean
 * rather than MessageDataBean, wrapping a list of TotalAppraiseData. The constructor stores the
 * venue id, page number and page size. doInBackground turns these into three request pairs and
 * makes one post, and the base class receives the decoded page.
 */
package com.belvilio.venue.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.RadiumListBaseBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.venue.bean.TotalAppraiseData;

import java.util.ArrayList;
import java.util.List;

public class GetTotalAppraiseDataAsyncTask extends
		TAsyncTask<RadiumListBaseBean<List<TotalAppraiseData>>> {
	/**
	 * Held as an int and turned into text only when the request is built.
	 */
	private int page;
	/**
	 * Already text, so it is sent exactly as the caller formatted it.
	 */
	private String rows;
	private String venceid;

	public GetTotalAppraiseDataAsyncTask(Context context,
			TaskListener<RadiumListBaseBean<List<TotalAppraiseData>>> listener,
			String venceid, int page, String rows) {
		super(context, listener);
		this.page = page;
		this.rows = rows;
		this.venceid = venceid;
	}

	@Override
	protected RadiumListBaseBean<List<TotalAppraiseData>> doInBackground(
			Object... arg0) {
		// Pairs are added in the order rows, page, venceid. A new list per run means repeated runs
		// never duplicate them.
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("rows", rows));
		// page + "" converts the number to text, so page 3 is sent as "3".
		pairs.add(new HttpPair("page", page + ""));
		pairs.add(new HttpPair("venceid", venceid));
		// The TypeToken subclass preserves RadiumListBaseBean<List<TotalAppraiseData>> so both the
		// wrapper and its elements decode to their types.
		RadiumListBaseBean<List<TotalAppraiseData>> data = HttpHelper
				.getInstance(mContext)
				.post("http://203.0.113.10:8090/hosapro/hsvenue/findPageVenuePj",
						pairs,
						new TypeToken<RadiumListBaseBean<List<TotalAppraiseData>>>() {
						}.getType(), null);
		return data;
	}

	@Override
	protected void onPostExecute(
			RadiumListBaseBean<List<TotalAppraiseData>> result) {
		super.onPostExecute(result);
	}
}
