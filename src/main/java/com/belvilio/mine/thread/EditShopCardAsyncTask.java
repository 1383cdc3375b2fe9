/*
 * Posts caller-supplied pairs to a fixed endpoint off the main thread and decodes the reply as a
 * MessageDataBean holding a list of EquipmentBean.
 */
package com.belvilio.mine.thread;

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

public class EditShopCardAsyncTask extends
		TAsyncTask<MessageDataBean<List<EquipmentBean>>> {
	private ArrayList<HttpPair> pairs;

	public EditShopCardAsyncTask(Context context,
			TaskListener<MessageDataBean<List<EquipmentBean>>> listener,
			ArrayList<HttpPair> pairs) {
		super(context, listener);
		// Keeps a reference to the caller's list rather than copying it.
		this.pairs = pairs;
	}

	@Override
	protected MessageDataBean<List<EquipmentBean>> doInBackground(
			Object... params) {
		// The anonymous TypeToken keeps the List<EquipmentBean> element type despite erasure, so
		// Gson fills in real EquipmentBean objects; the arguments passed to execute are ignored.
		MessageDataBean<List<EquipmentBean>> result = HttpHelper.getInstance(
				mContext).post("http://203.0.113.10:8090/hosapro/hspcar/addcar", pairs,
				new TypeToken<MessageDataBean<List<EquipmentBean>>>() {
				}.getType(), null);
		return result;
	}

	@Override
	protected void onPostExecute(MessageDataBean<List<EquipmentBean>> result) {
		super.onPostExecute(result);
	}
}
