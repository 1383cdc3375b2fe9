/*
 * Posts a single coustromerid pair, built from the id given at construction, and decodes the reply
 * as a MessageDataBean wrapping a list of MineShouHuoBean.
 */
package com.belvilio.mine.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.mine.bean.MineShouHuoBean;

import java.util.ArrayList;
import java.util.List;

public class GetMineShouHuoAsyncTask extends TAsyncTask<MessageDataBean<List<MineShouHuoBean>>> {

	private String coustromerid;
	public GetMineShouHuoAsyncTask(Context context,TaskListener<MessageDataBean<List<MineShouHuoBean>>> listener,String coustromerid) {
		super(context, listener);
		this.coustromerid = coustromerid;
	}

	@Override
	protected MessageDataBean<List<MineShouHuoBean>> doInBackground(Object... params) {
		// Unlike the sibling tasks, this one builds the pair list itself on the background thread,
		// so the caller passes only the id; the arguments passed to execute are still ignored.
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("coustromerid", coustromerid));
		MessageDataBean<List<MineShouHuoBean>> result = HttpHelper.getInstance(mContext).
				post("http://203.0.113.10:8090/hosapro/hscoustromer/findAddress", pairs, 
						new TypeToken<MessageDataBean<List<MineShouHuoBean>>>() {
						}.getType(), null);
		return result;
	}
	
	/**
	 * Only delegates to the base class.
	 */
	@Override
	protected void onPostExecute(MessageDataBean<List<MineShouHuoBean>> result) {
		super.onPostExecute(result);
	}
}
