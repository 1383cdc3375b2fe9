/*
 * Sends a single id pair to a fixed endpoint in the background and returns the reply as a
 * MessageDataBean with no type argument.
 */
package com.belvilio.equipment.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;

import java.util.ArrayList;

/**
 * The raw MessageDataBean type means listeners get the reply without a declared element type for
 * any data it carries.
 */
public class DeleteAddressAsyncTask extends TAsyncTask<MessageDataBean> {
	private String id;

	public DeleteAddressAsyncTask(Context context,
			TaskListener<MessageDataBean> t, String id) {
		super(context, t);
		this.id = id;
	}

	@Override
	protected MessageDataBean doInBackground(Object... param) {
		// The only parameter is the constructor's id; a null id is still sent as a pair.
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("id", id));
		String url = "http://203.0.113.10:8090/hosapro/hscoustromer/deleteAddress";
		// The TypeToken names the raw class, so the parser fills only what MessageDataBean
		// declares without a type argument.
		MessageDataBean bean = (MessageDataBean) HttpHelper.getInstance(
				mContext).post(url, pairs,
				new TypeToken<MessageDataBean>() {
				}.getType(), null);
		return bean;
	}

	@Override
	protected void onPostExecute(MessageDataBean messageDataBean) {
		// This defers to TAsyncTask unchanged.
		super.onPostExecute(messageDataBean);
	}
}
