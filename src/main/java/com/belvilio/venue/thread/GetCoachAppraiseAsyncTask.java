/*
 * Background task that fetches a coach's appraisals using caller-built parameters. Unlike the
 * list-returning tasks here, it decodes the reply into a single CoachAppraiseBean inside
 * MessageDataBean. One post call runs in doInBackground, and the base class's onPostExecute
 * receives its result.
 */
package com.belvilio.venue.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.venue.bean.CoachAppraiseBean;

import java.util.ArrayList;

public class GetCoachAppraiseAsyncTask extends
		TAsyncTask<MessageDataBean<CoachAppraiseBean>> {
	/**
	 * Sent as given; the task adds no parameters of its own.
	 */
	private ArrayList<HttpPair> pairs;

	public GetCoachAppraiseAsyncTask(Context context,
			TaskListener<MessageDataBean<CoachAppraiseBean>> listener,
			ArrayList<HttpPair> pairs) {
		super(context, listener);
		this.pairs = pairs;
	}

	@Override
	protected MessageDataBean<CoachAppraiseBean> doInBackground(
			Object... params) {
		// The TypeToken names a single bean, not a list, so the server's data field must be
		// decodable as one object for this type to match.
		MessageDataBean<CoachAppraiseBean> data = HttpHelper.getInstance(
				mContext).post("http://203.0.113.10:8090/hosapro/hsvenueCoach/findVenueCoachPj",
				pairs,
				new TypeToken<MessageDataBean<CoachAppraiseBean>>() {
				}.getType(), null);

		return data;
	}

	@Override
	protected void onPostExecute(MessageDataBean<CoachAppraiseBean> result) {
		super.onPostExecute(result);
	}
}
