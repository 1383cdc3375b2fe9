/*
 * Base for network tasks that reports to a TaskListener on the UI thread. onStart comes first,
 * then a network check that cancels the task when offline, then onFinish with a non-null result or
 * onStop(false) for null. Subclasses supply doInBackground.
 */
package com.belvilio.common.http.thread;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.belvilio.common.http.listener.TaskListener;

/**
 * 所有网络任务的基类：开始时调用onStart；没有网络时调用onStop(true)并取消；
 * 结束时结果为null调用onStop(false)，否则调用onFinish。每个任务只调用onStop或onFinish其中之一。
 *
 * @param <T> 返回数据泛型
 */
public abstract class TAsyncTask<T> extends AsyncTask<Object, Void, T> {
	protected Context mContext;
	private TaskListener<T> listener;

	public TAsyncTask(Context context, TaskListener<T> listener) {
		this.mContext = context;
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		listener.onStart();
		if (!isNetworkConnected()) {
			// After cancel, AsyncTask calls onCancelled instead of onPostExecute, so neither
			// onFinish nor onStop(false) is reached for this run.
			cancel(true);
			listener.onStop(true);
		}
	}

	@Override
	protected void onPostExecute(T result) {
		if (result == null) {
			listener.onStop(false);
			return;
		}
		try {
			listener.onFinish(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 没有Context时按有网络处理 */
	private boolean isNetworkConnected() {
		if (mContext == null) {
			return true;
		}
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
