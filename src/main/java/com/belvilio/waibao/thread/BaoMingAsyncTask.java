/*
 * Sends the caller's HttpPair list as a POST to a fixed endpoint through HttpHelper. It parses the
 * reply into MessageDataBean<String> and passes the result to the base class, which was given the
 * listener.
 */
package com.belvilio.waibao.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;

import java.util.ArrayList;

public class BaoMingAsyncTask extends
		TAsyncTask<MessageDataBean<String>> {

	private ArrayList<HttpPair> pairs;

	public BaoMingAsyncTask(Context context,
			TaskListener<MessageDataBean<String>> listener,
			ArrayList<HttpPair> pairs) {
		super(context, listener);
		this.pairs = pairs;
	}

	@Override
	protected MessageDataBean<String> doInBackground(Object... params) {

		// The anonymous TypeToken subclass keeps the full generic type at runtime, so the reply is
		// parsed as MessageDataBean<String>; mContext comes from the base class.
		MessageDataBean<String> bean = (MessageDataBean<String>) HttpHelper.getInstance(
				mContext).post("http://203.0.113.10:8090/hosapro/sqactivitieparticipate/addActivitieparticipateInfo", pairs,
				new TypeToken<MessageDataBean<String>>() {
				}.getType(), null);
		return bean;
	}

	@Override
	protected void onPostExecute(MessageDataBean<String> resultData) {
		super.onPostExecute(resultData);
	}
}
