/*
 * Loads one customer's profile by id. doInBackground posts a single id pair to the findById
 * endpoint and returns the reply decoded as a MessageDataBean holding a list of
 * MinePersonInformation. AccountRegistActivity.requestServera reads the first element of that
 * list.
 */
package com.belvilio.mine.thread;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.http.thread.TAsyncTask;
import com.belvilio.common.http.utils.HttpHelper;
import com.belvilio.mine.bean.MinePersonInformation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetMyPersonInformationAsyncTask extends TAsyncTask<MessageDataBean<List<MinePersonInformation>>> {
    private String id;

    public GetMyPersonInformationAsyncTask(Context context, TaskListener<MessageDataBean<List<MinePersonInformation>>> taskListener, String id) {
        super(context, taskListener);
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected MessageDataBean<List<MinePersonInformation>> doInBackground(Object... params) {
        ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
        pairs.add(new HttpPair("id", id));
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which a class
        // literal would lose to erasure. That lets Gson build the nested list of profiles.
        Type type = new TypeToken<MessageDataBean<List<MinePersonInformation>>>() {
        }.getType();
        MessageDataBean<List<MinePersonInformation>> bean = (MessageDataBean<List<MinePersonInformation>>) HttpHelper.getInstance(mContext).post("http://203.0.113.1:8090/hosapro/hscoustromer/findById", pairs, type, null);
        return bean;
    }
}
