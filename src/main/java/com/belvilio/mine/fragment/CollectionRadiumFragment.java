/*
 * Shows the user's collected courts, coaches, cards and courses in a swipe-to-delete list, built
 * from the serialized collection in the host activity's intent under "bean" and filtered to types
 * "jl", "cg", "ka" and "kc". Tapping a "cg" row fetches court details and opens the court screen
 * with request code 18. A "jl" row fetches coach details and opens the coach screen with code 17;
 * other rows do nothing on tap. Swiping shows one red "取消收藏" button that cancels the entry on the
 * server. A successful cancel, or either detail screen returning "check" false, removes the row
 * from radiumBean, the list the adapter shares, then refreshes and re-runs the empty check.
 */
package com.belvilio.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.equipment.bean.EquipmentBean;
import com.belvilio.equipment.thread.CollectionAsyncTask;
import com.belvilio.main.ui.R;
import com.belvilio.mine.adapter.MineCollectorRadiumAdapter;
import com.belvilio.mine.bean.MineCollectBean;
import com.belvilio.mine.bean.MineCollectorRadiumBean;
import com.belvilio.mine.thread.GetCoachBeanAsyncTask;
import com.belvilio.mine.thread.GetMineCollectorRadiumDataThread;
import com.belvilio.mine.thread.GetRadiumListBeanAsyncTask;
import com.belvilio.mine.view.SwipeMenu;
import com.belvilio.mine.view.SwipeMenuCreator;
import com.belvilio.mine.view.SwipeMenuItem;
import com.belvilio.mine.view.SwipeMenuListView;
import com.belvilio.tools.VipUserCache;
import com.belvilio.venue.bean.RadiumListBean;
import com.belvilio.venue.bean.RadiumVenueBean;
import com.belvilio.venue.ui.CoachDetailActivity;
import com.belvilio.venue.ui.RadiumDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * State mirrors the goods fragment: the host activity, the list view, the shared filtered list,
 * and an intent field reused for outgoing detail screens.
 */
public class CollectionRadiumFragment extends Fragment{
    private BaseActivity self;
    private SwipeMenuListView mListView;
    private VipUserCache vip;
    private ArrayList<HttpPair> pairs;
    private List<MineCollectorRadiumBean> collectBean;
    private MineCollectBean bean;
    private Intent intent;
    private MineCollectorRadiumAdapter mAdapter;
    /**
     * Filtered rows of the four kept types; adapter positions index this list, so all removals go
     * through it.
     */
    private List<MineCollectorRadiumBean> radiumBean;
    private RelativeLayout relative;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        self = (BaseActivity) getActivity();
        vip = new VipUserCache(self);
        intent = self.getIntent();
        collectBean = new ArrayList<>();
        // The host intent must carry the list under "bean"; the loop below iterates it directly.
        collectBean = (ArrayList<MineCollectorRadiumBean>)intent.getSerializableExtra("bean");
        // Inflated against the container without attaching, so the container's layout params apply
        // while the fragment manager adds the view.
        View view = inflater.inflate(R.layout.shangping_collector_mine, container,false);
        mListView = (SwipeMenuListView) view.findViewById(R.id.goods_list);
        relative = (RelativeLayout)view.findViewById(R.id.relative);
        // Installs the swipe menu, the delete handler and the row click handler before the adapter
        // exists; the handlers read radiumBean only when events arrive.
        initListView();
        radiumBean = new ArrayList<>();
        //筛选球场、教练、卡、课程
        for (MineCollectorRadiumBean mineCollectorRadiumBean : collectBean) {
           // Constant-first equals keeps rows with a null type out of the list instead of
           // throwing.
           if("jl".equals(mineCollectorRadiumBean.getType()) || "cg".equals(mineCollectorRadiumBean.getType()) || "ka".equals(mineCollectorRadiumBean.getType())  || "kc".equals(mineCollectorRadiumBean.getType())){
                radiumBean.add(mineCollectorRadiumBean);
           }
        }
        // Placeholder check runs on the freshly filtered list before binding.
        noData(radiumBean,relative);
        mAdapter = new MineCollectorRadiumAdapter(radiumBean,self);
        mListView.setAdapter(mAdapter);
        return view;
    }

    /**
     * When the list is empty, hides the ListView and adds a centered "nodata" image; a non-empty
     * list leaves the view unchanged, and the list is never shown again from here.
     */
    private void noData(List<MineCollectorRadiumBean> bean,RelativeLayout relative) {
        if (bean.size()== 0 || bean == null){
            mListView.setVisibility(View.GONE);
            ImageView iv = new ImageView(self);
            iv.setImageResource(R.drawable.nodata);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            iv.setLayoutParams(lp);
            relative.addView(iv);
        }
    }

    private void initListView() {
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "cancel collection" item
                SwipeMenuItem item = new SwipeMenuItem(getActivity());
                // set item background
                item.setBackground(new ColorDrawable(Color.rgb(0xE3, 0x01,
                        0x00)));
                // set item title
                item.setTitle("取消收藏");
                // set item title color
                item.setTitleColor(Color.WHITE);
                // Button width of 60 dp is converted to pixels for the current display density.
                item.setWidth(dp2px(60));
                item.setTitleSize(15);
                // add to menu
                menu.addMenuItem(item);
            }
        };

        // set creator
        mListView.setMenuCreator(creator);
        // step 2. listener item click event
        mListView
                .setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position, SwipeMenu menu,
                                                int index) {

                        // The menu holds a single button, so index 0 is the only case handled.
                        switch (index) {
                            case 0:
                                // The row is resolved by position now, but the delete callback
                                // later removes it by object.
                                delete(radiumBean.get(position),position,radiumBean);
                                break;
                        }
                    }
                });

        // set SwipeListener
        mListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end
            }
        });

        // set OnclikListener
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position indexes radiumBean because the adapter wraps that same list.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                //点击跳转详情
                tiaoZhuan(radiumBean.get(position),position);
            }
        });
    }
    /**
     * dp times the display density, truncated to int; e.g. 60 dp at density 1.5 gives 90 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * Only "cg" and "jl" rows open a detail screen; "ka" and "kc" rows stay in the list but do
     * nothing on tap.
     */
    private void tiaoZhuan(MineCollectorRadiumBean bean, final int position) {
        if (bean.getType().equals("cg")) {
            radiumList(bean,position);
        } else if (bean.getType().equals("jl")) {
            coachBean(bean,position);
        }
    }

    /**
     * 根据ID跳转球场详情
     * @param bean
     * @param position
     */
    private void radiumList(MineCollectorRadiumBean bean, final int position) {
        // Requests the court by the row's type and dynamicid; the clicked position rides along so
        // the court screen can send it back.
        ArrayList<HttpPair> radium = new ArrayList<>();
        radium.add(new HttpPair("type",bean.getType()));
        radium.add(new HttpPair("id",bean.getDynamicid()));
        new GetRadiumListBeanAsyncTask(self, new TaskListener<MessageDataBean<List<RadiumListBean>>>() {
            @Override
            public void onStart() {
                self.showLoading("正在加载");
            }

            @Override
            public void onStop(boolean isNoNet) {
                self.closeLoading();
            }
            @Override
            public void onFinish(MessageDataBean<List<RadiumListBean>> result) throws Exception {
                self.closeLoading();
                // Opens the court screen only when the first element of the returned data exists;
                // otherwise the loading dialog closes and nothing else happens.
                if(result!=null && result.getData()!=null && !result.getData().isEmpty()
                        && result.getData().get(0)!=null){
                    intent = new Intent(self,RadiumDetailActivity.class);
                    intent.putExtra("data",result.getData().get(0));
                    intent.putExtra("position",position);
                    // Request code 18 routes the court screen's result to the shared 17/18 branch
                    // in onActivityResult.
                    startActivityForResult(intent, 18);
                }
            }
        }, radium).execute();
    }
    /**
     * 根据ID跳转教练详情
     * @param bean
     * @param position
     */
    private void coachBean(MineCollectorRadiumBean bean, final int position) {
        // Same lookup as the court case, by type and dynamicid, but the response holds coach venue
        // data.
        ArrayList<HttpPair> coach = new ArrayList<>();
        coach.add(new HttpPair("type",bean.getType()));
        coach.add(new HttpPair("id",bean.getDynamicid()));
        new GetCoachBeanAsyncTask(self, new TaskListener<MessageDataBean<List<RadiumVenueBean>>>() {
            @Override
            public void onStart() {
                self.showLoading("正在加载");
            }

            @Override
            public void onStop(boolean isNoNet) {
                self.closeLoading();
            }

            @Override
            public void onFinish(MessageDataBean<List<RadiumVenueBean>> result) throws Exception {
                self.closeLoading();
                if(result!=null && result.getData()!=null && !result.getData().isEmpty()
                        && result.getData().get(0)!=null){
                    intent = new Intent(self, CoachDetailActivity.class);
                    intent.putExtra("position",position);
                    intent.putExtra("data",result.getData().get(0));
                    // Request code 17 marks the coach screen's result.
                    startActivityForResult(intent, 17);
                }
            }
        },coach).execute();
    }

    /**
     * Sends the cancel request for one row; the list is touched only from the callback after the
     * server answers.
     */
    private void delete(final MineCollectorRadiumBean bean, final int position, final List<MineCollectorRadiumBean> listBean) {
        // Sends only the file name after the last "/", e.g. "pic/c/court.jpg" becomes "court.jpg";
        // without a "/", the index becomes 0 and the whole string is kept.
        String img = bean.getTypeimg().substring(bean.getTypeimg().lastIndexOf("/") + 1);
        ArrayList<HttpPair> collectionParams = new ArrayList<HttpPair>();
        collectionParams.add(new HttpPair("opType","0"));
        collectionParams.add(new HttpPair("loginid",vip.getId()));
        collectionParams.add(new HttpPair("dynamicid",bean.getDynamicid()));
        collectionParams.add(new HttpPair("typeimg",img));
        collectionParams.add(new HttpPair("type",bean.getType()));
        // A null typename goes to the server as an empty string.
        collectionParams.add(new HttpPair("typename",bean.getTypename()==null ? "" : bean.getTypename()));
        new CollectionAsyncTask(self, new TaskListener<MessageDataBean<List<EquipmentBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop(boolean isNoNet) {

            }

            @Override
            public void onFinish(MessageDataBean<List<EquipmentBean>> result) throws Exception {
                // A null result is reported as a network error; a response with success false
                // keeps the row and shows the failure toast.
                if(result!=null){
                    if(result.getSuccess()){
                        self.showToastForShort(R.string.dis_collection_success);
                        // The local row is removed only after the server reports success. The
                        // entry is removed by identity, not by the index captured at swipe time.
                        // noData shows the placeholder once nothing is left.
                        listBean.remove(bean);
                        mAdapter.notifyDataSetChanged();
                        noData(radiumBean,relative);
                    }else{
                        self.showToastForShort(R.string.dis_collection_false);
                    }
                }else{
                    self.showToastForShort(R.string.net_error);
                }
            }
        }, collectionParams).execute();
    }


    /**
     * Requests 17 and 18 share one branch. Result code 11 with "check" false removes the row at
     * the returned position using the int overload of List.remove. "check" defaults to true, so a
     * missing extra leaves the list unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 17:
            case 18:
                if (resultCode == 11) {
                    boolean b = data.getBooleanExtra("check", true);
                    if (!b) {
                        radiumBean.remove(data.getIntExtra("position", -1));
                        mAdapter.notifyDataSetChanged();
                        noData(radiumBean,relative);
                    }
                }
                break;
        }
        // Passes the result on to the base Fragment after local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Re-fetches page 1 with 10 rows of the user's collection and rebuilds the list from the four
     * kept types in that response.
     */
    private void getCollectData() {
        pairs = new ArrayList<>();
        pairs.add(new HttpPair("loginid",vip.getId()));
        pairs.add(new HttpPair("page","1"));
        pairs.add(new HttpPair("rows","10"));
        new GetMineCollectorRadiumDataThread(self, new TaskListener<MessageDataBean<MineCollectBean>>() {
            @Override
            public void onStart() {
                self.showLoading("正在加载");
            }

            @Override
            public void onStop(boolean isNoNet) {
                self.closeLoading();
            }

            @Override
            public void onFinish(MessageDataBean<MineCollectBean> result) throws Exception {
                // Cleared before checking the result, so a null response leaves an empty list
                // bound to the new adapter.
                radiumBean.clear();
                self.closeLoading();
                if(result!=null && !"".equals(result)){
                    //筛选球场、教练、卡、课程
                    bean = result.getData();
                    collectBean = bean.getRows();
                    for (MineCollectorRadiumBean mineCollectorRadiumBean : collectBean) {
                        if("jl".equals(mineCollectorRadiumBean.getType()) || "cg".equals(mineCollectorRadiumBean.getType()) || "ka".equals(mineCollectorRadiumBean.getType())  || "kc".equals(mineCollectorRadiumBean.getType())){
                            radiumBean.add(mineCollectorRadiumBean);
                        }
                    }
                }
                // A new adapter replaces the old one over the refilled list; noData is not run
                // again here.
                mAdapter = new MineCollectorRadiumAdapter(radiumBean,self);
                mListView.setAdapter(mAdapter);
            }
        },pairs).execute();
    }
}
