/*
 * Shows a paged feed of DongTai posts in a pull-to-refresh list, backed by a DongTaiAdapter that
 * hides the delete icon. getDongTaiList builds the request from the current page, fetches it and
 * parses it with Gson on a worker thread, then posts the result to handler using the caller's
 * state as the message code. The handler replaces the list on REFRESH and appends on LOAD_MORE,
 * advancing page only when a load returns items, while loadingMore blocks overlapping load-more
 * requests. Tapping a row opens a detail screen, and a result with code 0x0002 replaces the edited
 * item in place.
 */
package com.belvilio.waibao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvilio.common.BaseActivity;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshBase;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.main.ui.R;
import com.belvilio.mine.ui.LoginMainActivity;
import com.belvilio.tools.VipUserCache;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态
 *
 */
public class DongTaiFragment extends Fragment {
    private BaseActivity self;
    private PullToRefreshListView pullToRefreshListView;
    private ListView listview;
    private DongTaiAdapter adapter;
    private List<DongTai.App> list;
    private VipUserCache vip;
    /**
     * These three values are the message codes handler switches on; getDongTaiList passes its
     * state argument through as msg.what.
     */
    public static final int REFRESH = 0x0001; // 正在刷新
    public static final int REFRESH_FAIL = 0x0002; // 正在刷新失败
    public static final int LOAD_MORE = 0x0003; // 加载更多
    /**
     * Last page loaded successfully; a load-more request asks for page + 1.
     */
    public int page = 1;
    /**
     * True while a load-more request is pending; LOAD_MORE and REFRESH_FAIL messages reset it,
     * REFRESH does not.
     */
    private boolean loadingMore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        self = (BaseActivity) getActivity();
        vip = new VipUserCache(self);

        View view = inflater.inflate(R.layout.fragment_dongtai, null);
        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.listview);
        listview = pullToRefreshListView.getRefreshableView();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
                // Both the activity's login check and the cached login flag must pass to open
                // details; if only the first passes, the login screen opens instead.
                if(self.isLogin()) {
                    VipUserCache vip = new VipUserCache(getActivity());
                    boolean isLogin = vip.getIsLogin();
                    if (isLogin) {
                        Intent intent = new Intent(getActivity(), DongTaiInfoActivity.class);
                        // position - 1 indexes list, so ListView row 1 maps to the first item; the
                        // index goes along so onActivityResult can put the edited item back in the
                        // same slot.
                        intent.putExtra("app", (Serializable) list.get(position - 1));
                        intent.putExtra("position", position - 1);
                        intent.putExtra("activity", DongTaiFragment.class.getName());
                        startActivityForResult(intent, 0x0001);
                    } else {
                        Intent intent = new Intent(getActivity(), LoginMainActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        list = new ArrayList<DongTai.App>();
        adapter = new DongTaiAdapter(getActivity(), list);
        listview.setAdapter(adapter);
        // 1 equals REFRESH, so the first load takes the handler's replace path.
        getDongTaiList(1);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshData();
            }
        });
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                LoadMoreData();
            }
        });
        return view;
    }

    /**
     * 异步
     *
     * @param state
     */
    public void getDongTaiList(final int state) {
        // Parameters are built here on the calling thread, so they use page as it is at call time;
        // LoadMoreData depends on this.
        final Map<String, Object> params = mkCategoryQueryStringMap();
        new Thread() {
            @Override
            public void run() {
                try {
                    String url = "http://203.0.113.10:8090/hosapro/sqdynamic/findDynamicInfoList";
                    final String result = JsonLoader.postJsonLoader(url, params, null).getBodyString();
                    if (!ToolUtils.isEmpty(result)) {
                        // The whole body becomes one DongTai, passed to the handler in the message
                        // Bundle as a Serializable.
                        Type data_type = new TypeToken<DongTai>() {}.getType();
                        DongTai mDongTai = new Gson().fromJson(result, data_type);

                        Message msg = handler.obtainMessage();
                        msg.what = state;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", mDongTai);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    } else {
                        // An empty body and any exception both end as REFRESH_FAIL, which only
                        // stops the refresh indicator and clears loadingMore.
                        handler.sendEmptyMessage(REFRESH_FAIL);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(REFRESH_FAIL);
                }
            }
        }.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 0x0002 is handled, and requestCode is not checked.
        switch (resultCode) {
            case 0x0002: {
                int position = data.getIntExtra("position", -1);
                if (position != -1) {
                    DongTai.App app = (DongTai.App) data.getSerializableExtra("app");
                    list.set(position, app);
                    adapter.notifyDataSetChanged();
                }
                break;
            }

        }
    }

    private Map<String, Object> mkCategoryQueryStringMap() {
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("loginid", vip.getId());
        dataMap.put("pageNo", page + "");
        dataMap.put("pageSize", "10");
        return dataMap;
    }

    private void refreshData() {
        page = 1;
        // Clearing here empties the screen at once; the REFRESH handler clears again before
        // adding, so its data replaces the list rather than appending.
        if (list != null && list.size() > 0) {
            list.clear();
            adapter.notifyDataSetChanged();
        }

        getDongTaiList(REFRESH);

    }

    private void LoadMoreData() {
        // Example: with page 2, the request is built for page 3 and page returns to 2; the handler
        // moves it to 3 only if items arrive, so after an empty page the same page is asked for
        // again.
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        page++;
        getDongTaiList(LOAD_MORE);
        page--;
    }

    /**
     * Created with the fragment and bound to the looper of that thread, so worker results are
     * handled there; every message also calls closeLoading on the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            self.closeLoading();
            switch (msg.what) {
                // A REFRESH that brings no items leaves the list empty.
                case REFRESH:
                    if (list != null && list.size() > 0) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }

                    DongTai mDongTai = (DongTai) msg.getData().getSerializable("data");

                    pullToRefreshListView.onRefreshComplete();
                    if (mDongTai.getData() != null && mDongTai.getData().size() > 0) {
                        if (mDongTai.getData() != null && mDongTai.getData().size() > 0) {
                            list.addAll(mDongTai.getData());
                            adapter.notifyDataSetChanged();
                        }

                    }
                    break;

                case REFRESH_FAIL:
                    loadingMore = false;
                    pullToRefreshListView.onRefreshComplete();
                    break;

                // An empty load-more page leaves page unchanged but still clears loadingMore, so
                // the next last-item event retries it.
                case LOAD_MORE:
                    loadingMore = false;
                    DongTai mDongTai2 = (DongTai) msg.getData().getSerializable("data");

                    pullToRefreshListView.onRefreshComplete();
                    if (mDongTai2.getData() != null && mDongTai2.getData().size() > 0) {
                        if (mDongTai2.getData() != null && mDongTai2.getData().size() > 0) {
                            page++;
                            list.addAll(mDongTai2.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    };
}
