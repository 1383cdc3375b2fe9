/*
 * Fetches one page of a customer's orders in one order state. The constructor keeps the customer
 * id, the state and the page number. doInBackground turns them into form pairs, posts them to the
 * queryMyOrder endpoint through the HttpHelper singleton, and returns the reply decoded as
 * MyOrderBean.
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

/**
 * 我的订单网络请求类
 */
public class GetMyOrderAsyncTask extends TAsyncTask<MyOrderBean>{
    private String coustromerid;
    private String type;
    private int page;
    public GetMyOrderAsyncTask(Context context, TaskListener<MyOrderBean> taskListener, String coustromerid, String type ,int page) {
        super(context, taskListener);
        this.coustromerid=coustromerid;
        this.page=page;
        this.type=type;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected MyOrderBean doInBackground(Object... arg0) {
        ArrayList<HttpPair>pairs=new ArrayList<HttpPair>();
        pairs.add(new HttpPair("coustromerid", coustromerid));
        // Page size is fixed at 10 rows, and the page is sent as text, so page 3 goes out as "3".
        pairs.add(new HttpPair("rows","10"));
        pairs.add(new HttpPair("orderstate",type));
        pairs.add(new HttpPair("page",page+""));
        // This local Type named type hides the field from here on. The order state must therefore
        // be read from the field before this declaration, as the line above does.
        Type type=new TypeToken<MyOrderBean>(){}.getType();
        MyOrderBean bean=(MyOrderBean) HttpHelper.getInstance(mContext).post("http://203.0.113.1:8090/hosapro/hsorder/queryMyOrder", pairs, type,null);
        return bean;
    }
    @Override
    protected void onPostExecute(MyOrderBean result) {
        super.onPostExecute(result);
    }
}
