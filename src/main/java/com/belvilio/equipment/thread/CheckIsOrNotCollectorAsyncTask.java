/*
 * Sends dynamicid and loginid to a fixed endpoint off the UI thread and returns the reply parsed
 * as a MessageDataBean of EquipmentBean lists. Unlike the tasks that take a pair list, it builds
 * its own parameters, so callers supply just the two ids.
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

public class CheckIsOrNotCollectorAsyncTask extends
		TAsyncTask<MessageDataBean<List<EquipmentBean>>> {
	/**
	 * Both ids are captured at construction and sent unchanged; a null id is still added as a
	 * pair.
	 */
	private String dynamicid, loginid;

	public CheckIsOrNotCollectorAsyncTask(
			Context context,
			TaskListener<MessageDataBean<List<EquipmentBean>>> t,
			String dynamicid, String loginid) {
		super(context, t);
		this.dynamicid = dynamicid;
		this.loginid = loginid;
	}

	@Override
	protected MessageDataBean<List<EquipmentBean>> doInBackground(
			Object... param) {
		// A fresh list is built on each run, so the request always carries exactly these two
		// pairs, with dynamicid first.
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("dynamicid", dynamicid));
		pairs.add(new HttpPair("loginid", loginid));
		String url = "http://203.0.113.10:8090/hosapro/sqfollow/checkSc";
		// The TypeToken carries MessageDataBean<List<EquipmentBean>> into the parser, and the cast
		// relies on post returning that type.
		MessageDataBean<List<EquipmentBean>> bean = (MessageDataBean<List<EquipmentBean>>) HttpHelper
				.getInstance(mContext).post(url, pairs,
						new TypeToken<MessageDataBean<List<EquipmentBean>>>() {
						}.getType(), null);
		return bean;
	}

	@Override
	protected void onPostExecute(
			MessageDataBean<List<EquipmentBean>> messageDataBean) {
		// This adds nothing beyond the TAsyncTask behaviour.
		super.onPostExecute(messageDataBean);
	}
}
