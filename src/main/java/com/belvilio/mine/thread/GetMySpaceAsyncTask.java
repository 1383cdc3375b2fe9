/*
 * Fetches activity data as a DongTai by appending a caller-built query string to the findactivity
 * URL and posting with no form pairs.
 */
package com.belvilio.mine.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.waibao.DongTai;

import java.lang.reflect.Type;

public class GetMySpaceAsyncTask extends TAsyncTask<DongTai> {
    private String pairs;
    public GetMySpaceAsyncTask(Context context, TaskListener<DongTai> taskListener, String pairs) {
        super(context, taskListener);
        this.pairs = pairs;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected DongTai doInBackground(Object... arg0) {
        Type type=new TypeToken<DongTai>(){}.getType();
        // The string is appended verbatim after "?", so it must already be an encoded query. For
        // example, "page=1&rows=10" gives ...findactivity?page=1&rows=10.
        DongTai bean=(DongTai) HttpHelper.getInstance(mContext).post("http://203.0.113.1:8090/hosapro/sqactivity/findactivity?"+pairs, null, type,null);
        return bean;
    }

    @Override
    protected void onPostExecute(DongTai result) {
        super.onPostExecute(result);
    }

}
