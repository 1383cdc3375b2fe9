/*
 * Background task that asks for a coach's courses by id and decodes the reply into OrderCourseBean
 * items inside MessageDataBean. It uses the same endpoint and "coachid" key as
 * GetCoachCourseAsyncTask. Only the target bean type differs. doInBackground builds its own
 * parameter list each run and returns whatever the post call decodes.
 */
package com.belvilio.venue.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.venue.bean.OrderCourseBean;

import java.util.ArrayList;
import java.util.List;

public class GetCoachOrderCourseAsyncTask extends
		TAsyncTask<MessageDataBean<List<OrderCourseBean>>> {
	/**
	 * Stored under camel case, but sent under the lowercase key "coachid".
	 */
	private String coachId;

	public GetCoachOrderCourseAsyncTask(
			Context context,
			TaskListener<MessageDataBean<List<OrderCourseBean>>> listener,
			String coachId) {
		super(context, listener);
		this.coachId = coachId;
	}

	@Override
	protected MessageDataBean<List<OrderCourseBean>> doInBackground(
			Object... params) {
		// Built fresh per run, so the request carries exactly one parameter.
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("coachid", coachId));
		// The TypeToken subclass preserves List<OrderCourseBean> so the decoded elements have that
		// type.
		MessageDataBean<List<OrderCourseBean>> data = HttpHelper.getInstance(
				mContext).post(
				"http://203.0.113.10:8090/hosapro/hsvenueCoach/findCoachLessonId",
				pairs,
				new TypeToken<MessageDataBean<List<OrderCourseBean>>>() {
				}.getType(), null);

		return data;
	}

	@Override
	protected void onPostExecute(
			MessageDataBean<List<OrderCourseBean>> result) {
		super.onPostExecute(result);
	}
}
