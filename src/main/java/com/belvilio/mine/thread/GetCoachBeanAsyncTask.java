/*
 * Posts caller-supplied pairs in the background and decodes the reply as a MessageDataBean
 * wrapping a list of RadiumVenueBean. GetGuanZhuAsyncTask posts to the same endpoint but reads the
 * reply as a single DongTai.App.
 */
package com.belvilio.mine.thread;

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

public class GetCoachBeanAsyncTask extends TAsyncTask<MessageDataBean<List<RadiumVenueBean>>> {
	private ArrayList<HttpPair> pairs;
	public GetCoachBeanAsyncTask(Context context, TaskListener<MessageDataBean<List<RadiumVenueBean>>> listener, ArrayList<HttpPair> pairs) {
		super(context, listener);
		// Keeps a reference to the caller's list, so changes the caller makes before the task runs
		// are sent too.
		this.pairs = pairs;
	}

	@Override
	protected MessageDataBean<List<RadiumVenueBean>> doInBackground(Object... params) {
		// Ignores the arguments passed to execute; the TypeToken keeps the list element type so
		// Gson builds RadiumVenueBean objects.
		MessageDataBean<List<RadiumVenueBean>> result = HttpHelper.getInstance(mContext).
				post("http://203.0.113.10:8090/hosapro/hscoustromer/findByscId", pairs, 
				new TypeToken<MessageDataBean<List<RadiumVenueBean>>>() {
				}.getType(), null);
		return result;
	}
	@Override
	protected void onPostExecute(MessageDataBean<List<RadiumVenueBean>> result) {
		super.onPostExecute(result);
	}
}
