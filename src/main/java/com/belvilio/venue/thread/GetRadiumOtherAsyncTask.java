/*
 * Background task that fetches the first page of equipment items sold at a venue and decodes them
 * as a MessageDataBean of EquipmentBean items. Only the venue id varies between runs. The page
 * number and page size are fixed in doInBackground, and the result goes to the base class.
 */
package com.belvilio.venue.thread;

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

public class GetRadiumOtherAsyncTask extends
		TAsyncTask<MessageDataBean<List<EquipmentBean>>> {
	/**
	 * Sent under the key "venueid", unlike the "venceid" key used by the other venue tasks.
	 */
	private String venueid;

	public GetRadiumOtherAsyncTask(Context context,
			TaskListener<MessageDataBean<List<EquipmentBean>>> listener,
			String venueid) {
		super(context, listener);
		this.venueid = venueid;
	}

	@Override
	protected MessageDataBean<List<EquipmentBean>> doInBackground(
			Object... params) {
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("venueid", venueid));
		// 1 + "" yields the string "1", so the request always asks for the first page.
		pairs.add(new HttpPair("page", 1 + ""));
		// Multiplication binds before concatenation: 1 * 10 gives 10, then + "" gives "10", so at
		// most ten items come back.
		pairs.add(new HttpPair("rows", 1 * 10 + ""));
		// The TypeToken keeps List<EquipmentBean> as the decode target.
		MessageDataBean<List<EquipmentBean>> data = HttpHelper.getInstance(
				mContext).post("http://203.0.113.10:8090/hosapro/HsShangpin/findVenuespId",
				pairs,
				new TypeToken<MessageDataBean<List<EquipmentBean>>>() {
				}.getType(), null);
		return data;
	}

	@Override
	protected void onPostExecute(MessageDataBean<List<EquipmentBean>> result) {
		super.onPostExecute(result);
	}
}
