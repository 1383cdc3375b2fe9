/*
 * Posts caller-built HttpPair parameters to a fixed server endpoint on a background thread. It
 * returns the reply parsed as a RadiumListBaseBean of EquipmentBean lists. The task adds no
 * parameters of its own; the request content comes entirely from the caller's list.
 */
package com.belvilio.equipment.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.RadiumListBaseBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.equipment.bean.EquipmentBean;

import java.util.ArrayList;
import java.util.List;

public class AddToShopCardAsyncTask extends
		TAsyncTask<RadiumListBaseBean<List<EquipmentBean>>> {
	/**
	 * The list is held by reference, not copied, so caller changes made before doInBackground runs
	 * end up in the request.
	 */
	private ArrayList<HttpPair> pairs;

	public AddToShopCardAsyncTask(Context context,
			TaskListener<RadiumListBaseBean<List<EquipmentBean>>> t,
			ArrayList<HttpPair> pairs) {
		super(context, t);
		this.pairs = pairs;
	}

	@Override
	protected RadiumListBaseBean<List<EquipmentBean>> doInBackground(
			Object... param) {
		String url = "http://203.0.113.10:8090/hosapro/hspcar/addcar";
		// The anonymous TypeToken subclass keeps the full generic type at runtime so the parser
		// can build the nested EquipmentBean list. The cast matches that token.
		RadiumListBaseBean<List<EquipmentBean>> bean = (RadiumListBaseBean<List<EquipmentBean>>) HttpHelper
				.getInstance(mContext).post(url, pairs,
						new TypeToken<RadiumListBaseBean<List<EquipmentBean>>>() {
						}.getType(), null);
		return bean;
	}

	@Override
	protected void onPostExecute(
			RadiumListBaseBean<List<EquipmentBean>> baseBeanData) {
		// This only defers to TAsyncTask, which receives the result unchanged.
		super.onPostExecute(baseBeanData);
	}
}
