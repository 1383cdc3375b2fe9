/*
 * Background task that fetches the venue project list and decodes it as a MessageDataBean of
 * RadiumXiangMuBean items. It takes no request data. The constructor stores only what the base
 * class needs, and doInBackground makes one post with a null parameter list.
 */
package com.belvilio.venue.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.venue.bean.RadiumXiangMuBean;

import java.util.List;

public class GetRadiumXiangMuAsyncTask extends
		TAsyncTask<MessageDataBean<List<RadiumXiangMuBean>>> {

	public GetRadiumXiangMuAsyncTask(Context context,
			TaskListener<MessageDataBean<List<RadiumXiangMuBean>>> listener) {
		super(context, listener);
	}

	@Override
	protected MessageDataBean<List<RadiumXiangMuBean>> doInBackground(
			Object... params) {
		// Null is passed as the pair list, so the call carries no request parameters from this
		// task. The anonymous TypeToken supplies the list element type for decoding.
		MessageDataBean<List<RadiumXiangMuBean>> data = HttpHelper
				.getInstance(mContext).post(
						"http://203.0.113.10:8090/hosapro/hsvenue/findVenueXiangmuId",
						null,
						new TypeToken<MessageDataBean<List<RadiumXiangMuBean>>>() {
						}.getType(), null);

		return data;
	}

	@Override
	protected void onPostExecute(MessageDataBean<List<RadiumXiangMuBean>> result) {
		super.onPostExecute(result);
	}
}
