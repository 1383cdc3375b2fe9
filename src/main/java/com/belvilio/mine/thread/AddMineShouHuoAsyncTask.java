/*
 * A background task that posts caller-supplied form pairs to a fixed server endpoint. Gson decodes
 * the reply as a plain MessageDataBean, and the result goes to the TAsyncTask base for delivery to
 * the listener.
 */
package com.belvilio.mine.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;

import java.util.ArrayList;

public class AddMineShouHuoAsyncTask extends TAsyncTask<MessageDataBean>{
	private ArrayList<HttpPair> pairs;
	public AddMineShouHuoAsyncTask(Context context, TaskListener<MessageDataBean> listener, ArrayList<HttpPair> pairs) {
		super(context, listener);
		// Keeps a reference to the caller's list, so changes the caller makes before the task runs
		// are sent too.
		this.pairs = pairs;
	}

	@Override
	protected MessageDataBean doInBackground(Object... params) {
		// Runs off the main thread and ignores any arguments passed to execute; the anonymous
		// TypeToken subclass passes the reply type to Gson.
		MessageDataBean result = HttpHelper.getInstance(mContext).
				post("http://203.0.113.10:8090/hosapro/hscoustromer/addressedit", pairs, 
						new TypeToken<MessageDataBean>() {
						}.getType(), null);
		return result;
	}
	
	/**
	 * Only delegates to the base class.
	 */
	@Override
	protected void onPostExecute(MessageDataBean result) {
		super.onPostExecute(result);
	}
	
}
