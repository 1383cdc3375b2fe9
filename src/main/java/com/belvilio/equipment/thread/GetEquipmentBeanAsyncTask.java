/*
 * Fetches one page of EquipmentBean items from a fixed endpoint in the background. It filters by
 * venceid and pruductname, and by type only when haveType is true. Inputs are fixed at
 * construction and turned into HttpPair entries when doInBackground runs. The reply is parsed into
 * RadiumListBaseBean<List<EquipmentBean>>.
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

public class GetEquipmentBeanAsyncTask extends
		TAsyncTask<RadiumListBaseBean<List<EquipmentBean>>> {
	private int page;
	private String venceid, type, pruductname;
	/**
	 * When this is false, type is ignored and no type pair is sent, whatever its value.
	 */
	private boolean haveType;

	public GetEquipmentBeanAsyncTask(
			Context context,
			TaskListener<RadiumListBaseBean<List<EquipmentBean>>> t,
			String venceid, int page, String type, boolean haveType,
			String pruductname) {
		super(context, t);
		this.page = page;
		this.venceid = venceid;
		this.type = type;
		this.haveType = haveType;
		this.pruductname = pruductname;
	}

	@Override
	protected RadiumListBaseBean<List<EquipmentBean>> doInBackground(
			Object... param) {
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("venceid", venceid));
		// The page number is sent as decimal text, so 3 becomes "3"; nothing here checks its
		// range.
		pairs.add(new HttpPair("page", page + ""));
		// The page size is always sent as 10, whatever the caller wants.
		pairs.add(new HttpPair("rows", "10"));
		// pruductname is sent on every request, even when null or empty, unlike type.
		pairs.add(new HttpPair("pruductname", pruductname));
		if (haveType) {
			pairs.add(new HttpPair("type", type));
		}
		String url = "http://203.0.113.10:8090/hosapro/HsShangpin/findPageja";
		// The TypeToken keeps the nested generic type so list entries are built as EquipmentBean.
		RadiumListBaseBean<List<EquipmentBean>> bean = (RadiumListBaseBean<List<EquipmentBean>>) HttpHelper
				.getInstance(mContext).post(url, pairs,
						new TypeToken<RadiumListBaseBean<List<EquipmentBean>>>() {
						}.getType(), null);
		return bean;
	}

	@Override
	protected void onPostExecute(
			RadiumListBaseBean<List<EquipmentBean>> baseBeanData) {
		// This defers to TAsyncTask.
		super.onPostExecute(baseBeanData);
	}
}
