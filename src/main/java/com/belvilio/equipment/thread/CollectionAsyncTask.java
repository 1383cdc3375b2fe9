/*
 * Posts a caller-supplied HttpPair list to a fixed endpoint in the background and returns the
 * reply parsed as MessageDataBean<List<EquipmentBean>>. What the request asks for depends only on
 * the pairs the caller builds, since the task adds none.
 */
package com.belvilio.equipment.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.equipment.bean.EquipmentBean;

import java.util.ArrayList;
import java.util.List;

public class CollectionAsyncTask extends
		TAsyncTask<MessageDataBean<List<EquipmentBean>>> {
	/**
	 * The list is kept by reference and read only inside doInBackground, so it must still hold the
	 * intended pairs when the task runs.
	 */
	private ArrayList<HttpPair> pairs;

	public CollectionAsyncTask(Context context,
			TaskListener<MessageDataBean<List<EquipmentBean>>> t,
			ArrayList<HttpPair> pairs) {
		super(context, t);
		this.pairs = pairs;
	}

	@Override
	protected MessageDataBean<List<EquipmentBean>> doInBackground(
			Object... param) {
		String url = "http://203.0.113.10:8090/hosapro/sqfollow/operateFollow";
		// The TypeToken passes the full generic type to the parser, so the data entries come back
		// as EquipmentBean objects.
		MessageDataBean<List<EquipmentBean>> bean = (MessageDataBean<List<EquipmentBean>>) HttpHelper.getInstance(
				mContext).post(url, pairs,
				new TypeToken<MessageDataBean<List<EquipmentBean>>>() {
				}.getType(), null);

		return bean;
	}

	@Override
	protected void onPostExecute(
			MessageDataBean<List<EquipmentBean>> baseBeanData) {
		// This only forwards to TAsyncTask.
		super.onPostExecute(baseBeanData);
	}
}
