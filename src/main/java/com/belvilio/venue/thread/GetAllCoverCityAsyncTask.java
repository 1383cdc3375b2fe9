/*
 * Background task that fetches the cities a venue covers and decodes them as a MessageDataBean of
 * CoverCityBean items. It sends the caller's pairs unchanged in one post from doInBackground. It
 * keeps no other state, and the base class receives the result.
 */
package com.belvilio.venue.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.venue.bean.CoverCityBean;

import java.util.ArrayList;
import java.util.List;

public class GetAllCoverCityAsyncTask extends
		TAsyncTask<MessageDataBean<List<CoverCityBean>>> {
	/**
	 * Request parameters chosen entirely by the caller. The task neither adds to nor checks them.
	 */
	private ArrayList<HttpPair> pairs;

	public GetAllCoverCityAsyncTask(Context context,
			TaskListener<MessageDataBean<List<CoverCityBean>>> listener,
			ArrayList<HttpPair> pairs) {
		super(context, listener);
		this.pairs = pairs;
	}

	@Override
	protected MessageDataBean<List<CoverCityBean>> doInBackground(
			Object... params) {
		// The helper is obtained from the inherited mContext on each run. The anonymous TypeToken
		// carries the list's element type into decoding.
		MessageDataBean<List<CoverCityBean>> data = HttpHelper.getInstance(
				mContext).post("http://203.0.113.10:8090/hosapro/hsvenue/findfugaicityId",
				pairs,
				new TypeToken<MessageDataBean<List<CoverCityBean>>>() {
				}.getType(), null);

		return data;
	}

	@Override
	protected void onPostExecute(MessageDataBean<List<CoverCityBean>> result) {
		super.onPostExecute(result);
	}
}
