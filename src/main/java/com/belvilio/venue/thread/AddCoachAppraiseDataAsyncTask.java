/*
 * Background task that posts a coach appraisal to the server and decodes the reply as a
 * MessageDataBean wrapping a list of TotalAppraiseData. The caller supplies the text form pairs.
 * doInBackground adds one JPG-typed pair per image path, sends everything in one post, and passes
 * the decoded result to the base class's onPostExecute.
 */
package com.belvilio.venue.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.HttpType;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.venue.bean.TotalAppraiseData;

import java.util.ArrayList;
import java.util.List;

public class AddCoachAppraiseDataAsyncTask extends
		TAsyncTask<MessageDataBean<List<TotalAppraiseData>>> {
	private ArrayList<HttpPair> pairs;
	/**
	 * Image paths to upload. It must not be null, because doInBackground iterates it. An empty
	 * list sends only the caller's pairs.
	 */
	private List<String> file;

	public AddCoachAppraiseDataAsyncTask(Context context,
			TaskListener<MessageDataBean<List<TotalAppraiseData>>> listener,
			ArrayList<HttpPair> pairs, List<String> file) {
		super(context, listener);
		this.pairs = pairs;
		this.file = file;
	}

	@Override
	protected MessageDataBean<List<TotalAppraiseData>> doInBackground(
			Object... arg0) {
		// This appends to the caller's own list, so that list grows by one entry per file. Running
		// the task twice with the same list would send each file twice. Every file goes under the
		// same field name, "file".
		for (int i = 0; i < file.size(); i++) {
			pairs.add(new HttpPair(HttpType.JPG, "file", file.get(i)));
		}
		// The anonymous TypeToken subclass keeps the full generic type at runtime, so the list
		// elements decode as TotalAppraiseData rather than generic maps.
		MessageDataBean<List<TotalAppraiseData>> data = HttpHelper
				.getInstance(mContext).post(
						"http://203.0.113.10:8090/hosapro/hsvenueCoach/addPjia",
						pairs,
						new TypeToken<MessageDataBean<List<TotalAppraiseData>>>() {
						}.getType(), null);
		return data;
	}

	@Override
	protected void onPostExecute(MessageDataBean<List<TotalAppraiseData>> result) {
		super.onPostExecute(result);
	}
}
