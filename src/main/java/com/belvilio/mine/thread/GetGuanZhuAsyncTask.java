/*
 * Posts caller-supplied pairs in the background, and Gson decodes the reply as a MessageDataBean
 * wrapping one DongTai.App object for the TAsyncTask base to pass to the listener.
 */
package com.belvilio.mine.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.waibao.DongTai;

import java.util.ArrayList;

public class GetGuanZhuAsyncTask extends TAsyncTask<MessageDataBean<DongTai.App>>{

	private ArrayList<HttpPair> pairs;

	public GetGuanZhuAsyncTask(Context context, TaskListener<MessageDataBean<DongTai.App>> listener, ArrayList<HttpPair> pairs) {
		super(context, listener);
		this.pairs = pairs;
	}
	@Override
	protected MessageDataBean<DongTai.App> doInBackground(Object... params) {
		// Uses the same endpoint as GetCoachBeanAsyncTask; only the TypeToken differs, here a
		// single DongTai.App rather than a list, and the arguments passed to execute are ignored.
		MessageDataBean<DongTai.App> result = HttpHelper.getInstance(mContext).
				post("http://203.0.113.10:8090/hosapro/hscoustromer/findByscId", pairs, 
						new TypeToken<MessageDataBean<DongTai.App>>() {
						}.getType(), null);
		return result;
	}
	@Override
	protected void onPostExecute(MessageDataBean<DongTai.App> result) {
		super.onPostExecute(result);
	}
}
