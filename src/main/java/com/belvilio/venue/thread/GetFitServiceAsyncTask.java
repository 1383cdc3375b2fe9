/*
 * Background task that fetches a venue's fitness service cards by venue id and decodes them as a
 * MessageDataBean of FitServiceBean items. The id is stored by the constructor. doInBackground
 * wraps it in a fresh one-entry parameter list and makes one post call. The base class's
 * onPostExecute receives the result.
 */
package com.belvilio.venue.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.venue.bean.FitServiceBean;

import java.util.ArrayList;
import java.util.List;

public class GetFitServiceAsyncTask extends
		TAsyncTask<MessageDataBean<List<FitServiceBean>>> {
	/**
	 * Sent under the key "venceid", spelled exactly this way.
	 */
	private String venceid;

	public GetFitServiceAsyncTask(Context context,
			TaskListener<MessageDataBean<List<FitServiceBean>>> listener,
			String venceid) {
		super(context, listener);
		this.venceid = venceid;
	}

	@Override
	protected MessageDataBean<List<FitServiceBean>> doInBackground(
			Object... params) {
		// A fresh list each run keeps the request to a single "venceid" pair.
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("venceid", venceid));
		// The anonymous TypeToken keeps List<FitServiceBean> as the decode target at runtime.
		MessageDataBean<List<FitServiceBean>> data = HttpHelper.getInstance(
				mContext).post(
				"http://203.0.113.10:8090/hosapro/hsvenue/findVenueCardId", pairs,
				new TypeToken<MessageDataBean<List<FitServiceBean>>>() {
				}.getType(), null);

		return data;
	}

	@Override
	protected void onPostExecute(MessageDataBean<List<FitServiceBean>> result) {
		super.onPostExecute(result);
	}
}
