/*
 * Posts the caller's HttpPair list to a fixed endpoint and reads the reply as
 * MessageDataBeans<Activity>, a different wrapper type from the MessageDataBean used in the other
 * tasks. The result is then passed to the base class.
 */
package com.belvilio.waibao.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBeans;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.waibao.Activity;

import java.util.ArrayList;

public class GetActivitysAsyncTask extends
		TAsyncTask<MessageDataBeans<Activity>> {

	private ArrayList<HttpPair> pairs;

	public GetActivitysAsyncTask(Context context,
			TaskListener<MessageDataBeans<Activity>> listener,
			ArrayList<HttpPair> pairs) {
		super(context, listener);
		this.pairs = pairs;
	}

	@Override
	protected MessageDataBeans<Activity> doInBackground(Object... params) {

		// The cast checks only the raw MessageDataBeans type, so a wrong type argument here would
		// fail later, when items are read as Activity.
		MessageDataBeans<Activity> bean = (MessageDataBeans<Activity>) HttpHelper
				.getInstance(mContext).post("http://203.0.113.10:8090/hosapro/sqactivity/findActivityList", pairs,
						new TypeToken<MessageDataBeans<Activity>>() {
						}.getType(), null);
		return bean;
	}

	@Override
	protected void onPostExecute(MessageDataBeans<Activity> resultData) {
		super.onPostExecute(resultData);
	}
}
