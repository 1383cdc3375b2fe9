/*
 * Background task that fetches a venue's courses by venue id and decodes the reply into
 * RadiumCourseBean items inside MessageDataBean. The constructor stores the id. doInBackground
 * builds a new one-pair request, posts it, and returns the decoded data to the base class's
 * onPostExecute.
 */
package com.belvilio.venue.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.venue.bean.RadiumCourseBean;

import java.util.ArrayList;
import java.util.List;

public class GetRadiumCourseAsyncTask extends
		TAsyncTask<MessageDataBean<List<RadiumCourseBean>>> {
	/**
	 * Sent under the key "venceid". Whatever value is stored here is passed on without checks.
	 */
	private String venceid;

	public GetRadiumCourseAsyncTask(Context context,
			TaskListener<MessageDataBean<List<RadiumCourseBean>>> listener,
			String venceid) {
		super(context, listener);
		this.venceid = venceid;
	}

	@Override
	protected MessageDataBean<List<RadiumCourseBean>> doInBackground(
			Object... params) {
		// Creating the list here, not in the constructor, means each run sends exactly one pair.
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("venceid", venceid));
		// The TypeToken subclass carries the generic element type into decoding.
		MessageDataBean<List<RadiumCourseBean>> data = HttpHelper.getInstance(
				mContext).post(
				"http://203.0.113.10:8090/hosapro/hsvenue/findVenueLessonId", pairs,
				new TypeToken<MessageDataBean<List<RadiumCourseBean>>>() {
				}.getType(), null);

		return data;
	}

	@Override
	protected void onPostExecute(MessageDataBean<List<RadiumCourseBean>> result) {
		super.onPostExecute(result);
	}
}
