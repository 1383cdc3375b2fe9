/*
 * Background task that fetches a coach's courses by coach id and decodes them as a MessageDataBean
 * of CoachCourseBean items. The constructor stores only the id. doInBackground builds a fresh
 * parameter list on each run, so nothing the caller owns is changed, and makes one post call.
 */
package com.belvilio.venue.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.venue.bean.CoachCourseBean;

import java.util.ArrayList;
import java.util.List;

public class GetCoachCourseAsyncTask extends
		TAsyncTask<MessageDataBean<List<CoachCourseBean>>> {
	/**
	 * Sent under the key "coachid". A null id is passed to HttpPair as is.
	 */
	private String coachid;

	public GetCoachCourseAsyncTask(
			Context context,
			TaskListener<MessageDataBean<List<CoachCourseBean>>> listener,
			String coachid) {
		super(context, listener);
		this.coachid = coachid;
	}

	@Override
	protected MessageDataBean<List<CoachCourseBean>> doInBackground(
			Object... params) {
		// A new list per run keeps repeated executions from piling up duplicate parameters.
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("coachid", coachid));
		// The anonymous TypeToken keeps List<CoachCourseBean> at runtime so each element decodes
		// into the bean type.
		MessageDataBean<List<CoachCourseBean>> data = HttpHelper.getInstance(
				mContext).post(
				"http://203.0.113.10:8090/hosapro/hsvenueCoach/findCoachLessonId",
				pairs,
				new TypeToken<MessageDataBean<List<CoachCourseBean>>>() {
				}.getType(), null);

		return data;
	}

	@Override
	protected void onPostExecute(MessageDataBean<List<CoachCourseBean>> result) {
		super.onPostExecute(result);
	}
}
