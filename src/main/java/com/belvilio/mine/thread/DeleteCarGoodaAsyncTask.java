/*
 * Sends caller-supplied pairs to a fixed endpoint in the background and decodes the reply as a
 * MessageDataBean whose payload type is MyOrderBean.
 */
package com.belvilio.mine.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.mine.bean.MyOrderBean;

import java.util.ArrayList;

public class DeleteCarGoodaAsyncTask extends TAsyncTask<MessageDataBean<MyOrderBean>>{

	private ArrayList<HttpPair> pairs;
	public DeleteCarGoodaAsyncTask(Context context,TaskListener<MessageDataBean<MyOrderBean>> listener,ArrayList<HttpPair> pairs) {
		super(context, listener);
		this.pairs=pairs;
	}

	@Override
	protected MessageDataBean<MyOrderBean> doInBackground(Object... params) {
		// The full generic type, MessageDataBean<MyOrderBean>, lets Gson build a typed payload
		// instead of generic maps; the arguments passed to execute are ignored.
		MessageDataBean<MyOrderBean> result=HttpHelper.getInstance(mContext).
				post("http://203.0.113.10:8090/hosapro/hspcar/deletecar", pairs, new TypeToken<MessageDataBean<MyOrderBean>>(){}.getType(), null);
		return result;
	}

	/**
	 * Only delegates to the base class.
	 */
	@Override
	protected void onPostExecute(MessageDataBean<MyOrderBean> result) {
		super.onPostExecute(result);
	}
}
