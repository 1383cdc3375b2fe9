/*
 * Requests one product's details by spid from a fixed endpoint in the background. The reply comes
 * back as a MessageDataBean wrapping a List<GoodsDetailsBean>, so callers read the details from
 * the list entries rather than from a single object.
 */
package com.belvilio.equipment.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.equipment.bean.GoodsDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class GetGoodsDetailsAsyncTask extends
		TAsyncTask<MessageDataBean<List<GoodsDetailsBean>>> {
	/**
	 * spid is fixed when the task is built, so each product lookup needs a new task instance.
	 */
	private String spid;

	public GetGoodsDetailsAsyncTask(
			Context context,
			TaskListener<MessageDataBean<List<GoodsDetailsBean>>> t,
			String spid) {
		super(context, t);
		this.spid = spid;
	}

	@Override
	protected MessageDataBean<List<GoodsDetailsBean>> doInBackground(
			Object... param) {
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
		// spid is the only pair, and a null spid is forwarded unchanged.
		pairs.add(new HttpPair("spid", spid));
		String url = "http://203.0.113.10:8090/hosapro/HsShangpin/findSpDetailId";
		// The TypeToken makes the parser create GoodsDetailsBean entries inside the wrapper list.
		MessageDataBean<List<GoodsDetailsBean>> messageDataBean = (MessageDataBean<List<GoodsDetailsBean>>) HttpHelper
				.getInstance(mContext)
				.post(url, pairs,
						new TypeToken<MessageDataBean<List<GoodsDetailsBean>>>() {
						}.getType(), null);
		return messageDataBean;
	}

	@Override
	protected void onPostExecute(
			MessageDataBean<List<GoodsDetailsBean>> messageDataBean) {
		// This defers to TAsyncTask.
		super.onPostExecute(messageDataBean);
	}
}
