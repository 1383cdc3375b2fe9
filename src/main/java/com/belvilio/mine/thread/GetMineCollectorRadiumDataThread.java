/*
 * A TAsyncTask like its neighbours, not a plain thread. It posts caller-supplied pairs in the
 * background and decodes the reply as a MessageDataBean of MineCollectBean for the listener.
 */
package com.belvilio.mine.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.mine.bean.MineCollectBean;

import java.util.ArrayList;

public class GetMineCollectorRadiumDataThread extends TAsyncTask<MessageDataBean<MineCollectBean>> {
	private ArrayList<HttpPair> pairs;
	public GetMineCollectorRadiumDataThread(Context context, TaskListener<MessageDataBean<MineCollectBean>> listener,
			ArrayList<HttpPair> pairs) {
		super(context, listener);
		// Keeps a reference to the caller's list rather than copying it.
		this.pairs=pairs;
	}

	@Override
	protected MessageDataBean<MineCollectBean> doInBackground(Object... params) {
		// Ignores the arguments passed to execute; the anonymous TypeToken carries the nested
		// MineCollectBean type to Gson.
		MessageDataBean<MineCollectBean> result = HttpHelper.getInstance(mContext).
				post("http://203.0.113.10:8090/hosapro/sqfollow/customerCollect", pairs, 
				new TypeToken<MessageDataBean<MineCollectBean>>(){}.getType(), null);
		return result;
	}
	@Override
	protected void onPostExecute(MessageDataBean<MineCollectBean> result) {
		super.onPostExecute(result);
	}

}
