/*
 * Posts the caller's HttpPair list to a fixed endpoint and parses the whole reply straight into a
 * VideoBean, with no MessageDataBean wrapper, then hands it to the base class.
 */
package com.belvilio.waibao.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.waibao.model.VideoBean;

import java.util.ArrayList;

/**
 * 获取视频数据
 */
public class GetVideoListAsyncTask extends
		TAsyncTask<VideoBean> {

	private ArrayList<HttpPair> pairs;

	public GetVideoListAsyncTask(Context context,
			TaskListener<VideoBean> listener,
			ArrayList<HttpPair> pairs) {
		super(context, listener);
		this.pairs = pairs;
	}

	@Override
	protected VideoBean doInBackground(Object... params) {

		// Unlike the generic casts in the other tasks, this cast to VideoBean is fully checked at
		// runtime, since VideoBean has no type arguments.
		VideoBean bean = (VideoBean) HttpHelper
				.getInstance(mContext).post("http://203.0.113.10:8090/hosapro/hsplay/hsplayList", pairs,
						new TypeToken<VideoBean>() {
						}.getType(), null);
		return bean;
	}

	@Override
	protected void onPostExecute(VideoBean resultData) {
		super.onPostExecute(resultData);
	}
}
