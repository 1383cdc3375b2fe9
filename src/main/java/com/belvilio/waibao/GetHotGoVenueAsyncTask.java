/*
 * Background task that posts the stored pairs to the venue list endpoint through HttpHelper. It
 * returns the reply parsed as MessageDataBean<List<HotGoVenueBean>>, and onPostExecute only defers
 * to TAsyncTask.
 */
package com.belvilio.waibao;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;

import java.util.ArrayList;
import java.util.List;

public class GetHotGoVenueAsyncTask extends TAsyncTask<MessageDataBean<List<HotGoVenueBean>>> {
	
	/**
	 * Sent as the request parameters; anything passed to execute() is ignored by doInBackground.
	 */
	private ArrayList<HttpPair> pairs;
	public GetHotGoVenueAsyncTask(
			Context context,
			TaskListener<MessageDataBean<List<HotGoVenueBean>>> listener,
		    ArrayList<HttpPair> pairs) {
		 super(context, listener);
		 this.pairs = pairs;
	}

	@SuppressWarnings("unchecked")
	@Override
  	protected MessageDataBean<List<HotGoVenueBean>> doInBackground(
		      Object... params) {
		     // The anonymous TypeToken keeps the full generic type for parsing, and HttpHelper's
		     // untyped return is cast to it, which is why the unchecked warning is suppressed.
		     MessageDataBean<List<HotGoVenueBean>> bean = (MessageDataBean<List<HotGoVenueBean>>) HttpHelper.getInstance(mContext).post(
		    		 "http://203.0.113.10:8090/hosapro/hsvenue/selectVenueList", pairs,
			    new TypeToken<MessageDataBean<List<HotGoVenueBean>>> () {
			     }.getType(),null
		     ); return bean;
	}
	
	@Override
	protected void onPostExecute(MessageDataBean<List<HotGoVenueBean>> result) {
		   super.onPostExecute(result);
	}
}
