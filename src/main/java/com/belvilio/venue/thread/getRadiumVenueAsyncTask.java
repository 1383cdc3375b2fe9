/*
 * Background task that fetches the coaches linked to a venue by venue id and decodes them as a
 * MessageDataBean of RadiumVenueBean items. The constructor stores the id. doInBackground sends it
 * as the only parameter, to a coach endpoint rather than a venue one, and returns the decoded list
 * to the base class's onPostExecute.
 */
package com.belvilio.venue.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.venue.bean.RadiumVenueBean;

import java.util.ArrayList;
import java.util.List;

public class getRadiumVenueAsyncTask extends
		TAsyncTask<MessageDataBean<List<RadiumVenueBean>>> {
	/**
	 * Sent under the key "venceid", with no checks on its value.
	 */
	private String venceid;

	public getRadiumVenueAsyncTask(Context context,
			TaskListener<MessageDataBean<List<RadiumVenueBean>>> listener,
			String venceid) {
		super(context, listener);
		this.venceid = venceid;
	}

	@Override
	protected MessageDataBean<List<RadiumVenueBean>> doInBackground(
			Object... params) {
		// A fresh list per run keeps the request to the single id pair.
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("venceid", venceid));
		// The anonymous TypeToken keeps List<RadiumVenueBean> as the decode target at runtime.
		MessageDataBean<List<RadiumVenueBean>> data = HttpHelper.getInstance(
				mContext).post("http://203.0.113.10:8090/hosapro/hsvenueCoach/findVenueCoachId",
				pairs,
				new TypeToken<MessageDataBean<List<RadiumVenueBean>>>() {
				}.getType(), null);
		return data;
	}

	@Override
	protected void onPostExecute(MessageDataBean<List<RadiumVenueBean>> result) {
		super.onPostExecute(result);
	}
}
