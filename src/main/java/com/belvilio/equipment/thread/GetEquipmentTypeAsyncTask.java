/*
 * Requests EquipmentTypeBean entries from a fixed endpoint in the background, sending no
 * parameters. It returns the reply as MessageDataBean<List<EquipmentTypeBean>>.
 */
package com.belvilio.equipment.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.equipment.bean.EquipmentTypeBean;

import java.util.ArrayList;
import java.util.List;

public class GetEquipmentTypeAsyncTask extends
		TAsyncTask<MessageDataBean<List<EquipmentTypeBean>>> {
	/**
	 * Only a context and a listener are needed because the request carries no inputs.
	 */
	public GetEquipmentTypeAsyncTask(Context context,
			TaskListener<MessageDataBean<List<EquipmentTypeBean>>> t) {
		super(context, t);
	}

	@Override
	protected MessageDataBean<List<EquipmentTypeBean>> doInBackground(
			Object... param) {
		// An empty list is still built, so post always receives a non-null parameter collection.
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
		String url = "http://203.0.113.10:8090/hosapro//HsShangpin/findVenuesptypeId";
		// The TypeToken tells the parser to build EquipmentTypeBean list entries, and the cast
		// matches it.
		MessageDataBean<List<EquipmentTypeBean>> messageDataBean = (MessageDataBean<List<EquipmentTypeBean>>) HttpHelper
				.getInstance(mContext)
				.post(url, pairs,
						new TypeToken<MessageDataBean<List<EquipmentTypeBean>>>() {
						}.getType(), null);
		return messageDataBean;
	}

	@Override
	protected void onPostExecute(
			MessageDataBean<List<EquipmentTypeBean>> messageDataBean) {
		// This only forwards to TAsyncTask.
		super.onPostExecute(messageDataBean);
	}
}
