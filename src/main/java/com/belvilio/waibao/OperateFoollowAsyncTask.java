/*
 * Posts the given form pairs to the operateFollow URL on a background thread through HttpHelper.
 * Gson parses the reply into a MessageDataBean wrapping a list of HotGoVenueBean. The result then
 * goes back to TAsyncTask, which was given the TaskListener in the constructor; onPostExecute adds
 * nothing of its own.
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

public class OperateFoollowAsyncTask extends TAsyncTask<MessageDataBean<List<HotGoVenueBean>>> {
	private ArrayList<HttpPair> pairs;
	public OperateFoollowAsyncTask(Context context,TaskListener<MessageDataBean<List<HotGoVenueBean>>> taskListener,ArrayList<HttpPair> pairs) {
		super(context, taskListener);
		this.pairs = pairs;

	}

	@Override
	protected MessageDataBean<List<HotGoVenueBean>> doInBackground(Object... params) {
		// The anonymous TypeToken subclass keeps the full nested generic type, so Gson can build
		// HotGoVenueBean elements instead of plain maps.
		MessageDataBean<List<HotGoVenueBean>> result=HttpHelper.getInstance(mContext).post("http://203.0.113.10:8090/hosapro/sqfollow/operateFollow", pairs, new TypeToken<MessageDataBean<List<HotGoVenueBean>>>(){}.getType(), null);
		return result;
	}

	@Override
	protected void onPostExecute(MessageDataBean<List<HotGoVenueBean>> result) {
		super.onPostExecute(result);
	}

}
