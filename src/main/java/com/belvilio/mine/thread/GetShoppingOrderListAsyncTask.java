/*
 * Despite the class name, posts the caller's form pairs to the addOrder endpoint and returns the
 * reply decoded as MyOrderBean, the same type GetMyOrderAsyncTask reads from queryMyOrder.
 */
package com.belvilio.mine.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.mine.bean.MyOrderBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GetShoppingOrderListAsyncTask extends TAsyncTask<MyOrderBean> {

	private ArrayList<HttpPair> pairs;

	public GetShoppingOrderListAsyncTask(Context context,
			TaskListener<MyOrderBean> taskListener, ArrayList<HttpPair> pairs) {
		super(context, taskListener);
		this.pairs = pairs;
	}

	@Override
	protected MyOrderBean doInBackground(Object... params) {
		Type type=new TypeToken<MyOrderBean>(){}.getType();
		// All order fields come from the caller's list and nothing is added here, so an empty list
		// sends a request with no parameters.
		MyOrderBean bean=(MyOrderBean) HttpHelper.getInstance(mContext).post("http://203.0.113.1:8090/hosapro/hsorder/addOrder", pairs, type,null);
		return bean;
	}

	@Override
	protected void onPostExecute(MyOrderBean result) {
		super.onPostExecute(result);

	}
}
