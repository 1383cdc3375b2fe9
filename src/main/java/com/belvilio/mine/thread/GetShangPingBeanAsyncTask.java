/*
 * Posts a caller-supplied list of form pairs to the findByscId endpoint and returns the reply
 * decoded as a MessageDataBean wrapping a list of EquipmentBean. The endpoint is the one
 * GetRadiumListBeanAsyncTask uses; only the target type differs.
 */
package com.belvilio.mine.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.equipment.bean.EquipmentBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetShangPingBeanAsyncTask extends TAsyncTask<MessageDataBean<List<EquipmentBean>>>{
    private ArrayList<HttpPair> pairs;
    public GetShangPingBeanAsyncTask(Context context, TaskListener<MessageDataBean<List<EquipmentBean>>> taskListener, ArrayList<HttpPair> pairs) {
        super(context, taskListener);
        this.pairs=pairs;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected MessageDataBean<List<EquipmentBean>> doInBackground(Object... arg0) {
        // The TypeToken's type argument alone decides what Gson builds from the reply. The cast
        // below only restates it, and at runtime it checks nothing beyond the outer
        // MessageDataBean class.
        Type type=new TypeToken<MessageDataBean<List<EquipmentBean>>>(){}.getType();
        MessageDataBean<List<EquipmentBean>> bean = (MessageDataBean<List<EquipmentBean>>) HttpHelper.
                getInstance(mContext).
                post("http://203.0.113.1:8090/hosapro/hscoustromer/findByscId", pairs, type,null);
        return bean;
    }

    @Override
    protected void onPostExecute(MessageDataBean<List<EquipmentBean>> result) {
        super.onPostExecute(result);
    }

}
