/*
 * Fetches a customer's shopping cart. The constructor keeps the customer id, and doInBackground
 * posts it as the only form pair to the getSpcarList endpoint. It returns the reply decoded as a
 * MessageDataBean wrapping a list of MineShoppingCartBean.
 */
package com.belvilio.mine.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.mine.bean.MineShoppingCartBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取购物车列表
 */
public class GetShoppingCartAsyncTask extends TAsyncTask<MessageDataBean<List<MineShoppingCartBean>>> {

    private String coustromerid;
    public GetShoppingCartAsyncTask(Context context, TaskListener<MessageDataBean<List<MineShoppingCartBean>>> taskListener, String coustromerid) {
        super(context, taskListener);
        this.coustromerid = coustromerid;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected MessageDataBean<List<MineShoppingCartBean>> doInBackground(Object... params) {
        // The pair list is rebuilt on each run from the stored id, so the request always carries
        // exactly one parameter, coustromerid.
        ArrayList<HttpPair> pairs=new ArrayList<HttpPair>();
        pairs.add(new HttpPair("coustromerid", coustromerid));
        Type type=new TypeToken<MessageDataBean<List<MineShoppingCartBean>>>(){}.getType();
        MessageDataBean<List<MineShoppingCartBean>> bean=(MessageDataBean<List<MineShoppingCartBean>>) HttpHelper.getInstance(mContext).post("http://203.0.113.1:8090/hosapro/hspcar/getSpcarList", pairs, type,null);
        return bean;
    }

}
