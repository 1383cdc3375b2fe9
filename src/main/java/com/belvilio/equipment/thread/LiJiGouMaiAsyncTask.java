/*
 * Posts caller-built HttpPair parameters to a fixed endpoint in the background. The reply is
 * parsed directly as a MyOrderBean, without a MessageDataBean wrapper.
 */
package com.belvilio.equipment.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.mine.bean.MyOrderBean;

import java.util.ArrayList;

public class LiJiGouMaiAsyncTask extends TAsyncTask<MyOrderBean> {
	/**
	 * The list is kept by reference and read only inside doInBackground.
	 */
	private ArrayList<HttpPair> pairs;
	public LiJiGouMaiAsyncTask(Context context, TaskListener<MyOrderBean> t,
			ArrayList<HttpPair> pairs){
		super(context, t);
		this.pairs = pairs;
	}
	@Override
	protected MyOrderBean doInBackground(Object... param) {
		String url = "http://203.0.113.10:8090/hosapro/hsorder/addOrderRight";
		// The TypeToken names the plain MyOrderBean class, which the cast then matches.
		MyOrderBean bean = (MyOrderBean) HttpHelper.getInstance(mContext).post(url, pairs,
				new TypeToken<MyOrderBean>() {}.getType(), null);
		return bean;
	}

	@Override
	protected void onPostExecute(MyOrderBean t) {
		// This only forwards to TAsyncTask.
		super.onPostExecute(t);
	}
}
