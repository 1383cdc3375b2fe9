/*
 * Posts the caller's HttpPair list to a fixed endpoint and returns the reply parsed as
 * MessageDataBean with a list of OfficiaReleaseBean. That is the same result type as
 * DeleteMySpaceAsyncTask, so one listener type can serve both tasks.
 */
package com.belvilio.waibao.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.waibao.model.OfficiaReleaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取官方发布信息
 *
 */
public class GetOfficiaReleaseAsyncTask extends
		TAsyncTask<MessageDataBean<List<OfficiaReleaseBean>>> {

	/**
	 * Held by reference and read only inside doInBackground.
	 */
	private ArrayList<HttpPair> pairs;

	public GetOfficiaReleaseAsyncTask(Context context,
			TaskListener<MessageDataBean<List<OfficiaReleaseBean>>> listener,
			ArrayList<HttpPair> pairs) {
		super(context, listener);
		this.pairs = pairs;
	}

	@Override
	protected MessageDataBean<List<OfficiaReleaseBean>> doInBackground(
			Object... params) {

		// Only the endpoint differs from DeleteMySpaceAsyncTask; the TypeToken must match the
		// declared generic result type because the cast is unchecked.
		MessageDataBean<List<OfficiaReleaseBean>> bean = (MessageDataBean<List<OfficiaReleaseBean>>) HttpHelper.getInstance(
				mContext).post("http://203.0.113.10:8090/hosapro/sqactivity/findactivity", pairs,
				new TypeToken<MessageDataBean<List<OfficiaReleaseBean>>>() {
				}.getType(), null);
		return bean;
	}

	@Override
	protected void onPostExecute(MessageDataBean<List<OfficiaReleaseBean>> resultData) {
		super.onPostExecute(resultData);
	}
}
