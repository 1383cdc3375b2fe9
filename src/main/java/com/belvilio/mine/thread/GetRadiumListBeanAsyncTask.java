/*
 * Posts a caller-supplied list of form pairs to the findByscId endpoint and returns the reply
 * decoded as a MessageDataBean wrapping a list of RadiumListBean. GetShangPingBeanAsyncTask posts
 * to the same endpoint but decodes into EquipmentBean, so the class a caller picks decides how
 * that reply is read.
 */
package com.belvilio.mine.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.venue.bean.RadiumListBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetRadiumListBeanAsyncTask extends TAsyncTask<MessageDataBean<List<RadiumListBean>>>{
    /**
     * Kept by reference, so changes the caller makes to the list before the task runs are sent as
     * well.
     */
    private ArrayList<HttpPair> pairs;
    public GetRadiumListBeanAsyncTask(Context context, TaskListener<MessageDataBean<List<RadiumListBean>>> taskListener, ArrayList<HttpPair> pairs) {
        super(context, taskListener);
        this.pairs=pairs;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected MessageDataBean<List<RadiumListBean> > doInBackground(Object... arg0) {
        Type type=new TypeToken<MessageDataBean<List<RadiumListBean> >>(){}.getType();
        MessageDataBean<List<RadiumListBean> > bean = (MessageDataBean<List<RadiumListBean>>) HttpHelper.
                getInstance(mContext).
                post("http://203.0.113.1:8090/hosapro/hscoustromer/findByscId", pairs, type,null);
        return bean;
    }

    @Override
    protected void onPostExecute(MessageDataBean<List<RadiumListBean>> result) {
        super.onPostExecute(result);
    }

}
