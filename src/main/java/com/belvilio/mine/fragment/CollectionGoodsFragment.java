/*
 * Shows the user's collected goods in a swipe-to-delete list. It reads the serialized collection
 * list from the host activity's intent under "bean", keeps only entries whose type is "sp", and
 * binds them to the adapter. Tapping a row fetches that item's details and opens the goods detail
 * screen for a result. Swiping reveals one red "取消收藏" button that asks the server to drop the
 * entry. Both a successful server delete and a detail screen returning "check" false shrink the
 * same shangPingBean list the adapter holds, then refresh the adapter and re-run the empty check.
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
import com.belvilio.equipment.ui.Activity_Goods_Details;
import com.belvilio.main.ui.R;
import com.belvilio.mine.adapter.MineCollectorRadiumAdapter;
import com.belvilio.mine.bean.MineCollectBean;
import com.belvilio.mine.bean.MineCollectorRadiumBean;
import com.belvilio.mine.thread.GetMineCollectorRadiumDataThread;
import com.belvilio.mine.thread.GetShangPingBeanAsyncTask;
import com.belvilio.mine.view.SwipeMenu;
import com.belvilio.mine.view.SwipeMenuCreator;
import com.belvilio.mine.view.SwipeMenuItem;
import com.belvilio.mine.view.SwipeMenuListView;
import com.belvilio.tools.VipUserCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏里的商品Fragment
 */
public class CollectionGoodsFragment extends Fragment{

    /**
     * Host activity, cast to BaseActivity in onCreateView, so hosting this fragment in any other
     * activity type throws ClassCastException; used as context and for toasts and loading dialogs.
     */
    private BaseActivity self;
    private SwipeMenuListView mListView;
    private VipUserCache vip;
    private MineCollectorRadiumAdapter mAdapter;
    private ArrayList<HttpPair> pairs;
    private List<MineCollectorRadiumBean> collectBean;
    private MineCollectBean bean;
    /**
     * The filtered "sp" rows; the adapter is built over this same list, so list positions equal
     * adapter positions and every removal must go through it followed by notifyDataSetChanged.
     */
    private List<MineCollectorRadiumBean> shangPingBean;
    /**
     * First holds the host activity's intent, then is overwritten with each outgoing detail-screen
     * intent.
     */
    private Intent intent;
    /**
     * Container that receives the placeholder image when the list is empty.
     */
    private RelativeLayout relative;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        self = (BaseActivity) getActivity();
        vip = new VipUserCache(self);
        intent = self.getIntent();
        collectBean = new ArrayList<>();
        // The host intent must carry the list under "bean"; the loop below iterates it directly.
        collectBean = (ArrayList<MineCollectorRadiumBean>)intent.getSerializableExtra("bean");
        View view = inflater.inflate(R.layout.ueser_collector_mine, null);
        relative = (RelativeLayout) view.findViewById(R.id.relative);
        mListView = (SwipeMenuListView) view.findViewById(R.id.sp_list);
        // Installs the swipe menu and its delete handler before the adapter is attached.
        initListView();
        shangPingBean = new ArrayList<>();
        //筛选商品
       for(MineCollectorRadiumBean mineCollectorRadiumBean:collectBean){
            // Calling equals on the constant tolerates rows whose type is null; they are simply
            // left out.
            if("sp".equals(mineCollectorRadiumBean.getType())){
                shangPingBean.add(mineCollectorRadiumBean);
            }
        }
        noData(shangPingBean,relative);
        mAdapter = new MineCollectorRadiumAdapter(shangPingBean,self);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes shangPingBean directly because the adapter wraps that same
                // list.
                tiaoZhuan(shangPingBean.get(position),position);
            }
        });
        return view;
    }

    /**
     * When the list is empty, hides the ListView and adds a centered "nodata" image to the
     * container; a non-empty list changes nothing, and this method never makes the list visible
     * again.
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

    /**
     * Each row gets exactly one menu button, so menu index 0 is always the delete action.
     */
    private void initListView() {
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "cancel collection" item
                SwipeMenuItem item = new SwipeMenuItem(self);
                // set item background
                item.setBackground(new ColorDrawable(Color.rgb(0xE3, 0x01,
                        0x00)));
                // set item title
                item.setTitle("取消收藏");
                // set item title color
                item.setTitleColor(Color.WHITE);
                // 60 dp becomes 120 px at density 2.0 through dp2px.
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

                        switch (index) {
                            case 0:
                                // The position is passed along, but the delete callback removes
                                // the row by object.
                                delete(shangPingBean.get(position),position,shangPingBean);//删除收藏
                                break;
                        }
                    }
                });
    }

    /**
     * Only "sp" rows lead anywhere, through a details fetch; a "cg" row or any other type does
     * nothing on tap.
     */
    private void tiaoZhuan(MineCollectorRadiumBean bean, int position) {
        if (bean.getType().equals("cg")) {
        } else if (bean.getType().equals("sp")) {
            shangpingBean(bean,position);
        }
    }
    /**
     * applyDimension multiplies dp by the display density and the cast truncates, e.g. 60 dp at
     * density 2.625 gives 157.5, returned as 157.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    private void delete(final MineCollectorRadiumBean bean, final int position, final List<MineCollectorRadiumBean> listBean) {
        // Keeps only the file name after the last "/", e.g. "img/x/shoe.png" becomes "shoe.png";
        // with no "/", lastIndexOf gives -1, so the substring starts at 0 and the whole string is
        // sent.
        String img = bean.getTypeimg().substring(bean.getTypeimg().lastIndexOf("/") + 1);
        ArrayList<HttpPair> collectionParams = new ArrayList<HttpPair>();
        // Fixed opType of "0" sent with the cancel request, together with the user id and the
        // row's identifiers.
        collectionParams.add(new HttpPair("opType","0"));
        collectionParams.add(new HttpPair("loginid",vip.getId()));
        collectionParams.add(new HttpPair("dynamicid",bean.getDynamicid()));
        collectionParams.add(new HttpPair("typeimg",img));
        collectionParams.add(new HttpPair("type",bean.getType()));
        // A null typename is sent as an empty string.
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
                // Null result means the network call failed; a non-null result with success false
                // means the server refused the cancel.
                if(result!=null){
                    if(result.getSuccess()){
                        self.showToastForShort(R.string.dis_collection_success);
                        // The row is dropped locally only after the server reports success.
                        // The entry itself is removed, since earlier removals may shift indexes.
                        // noData then shows the placeholder image once the list is empty.
                        listBean.remove(bean);
                        mAdapter.notifyDataSetChanged();
                        noData(shangPingBean,relative);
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
     * 获取商品数据
     * @param bean
     */
    private void shangpingBean(MineCollectorRadiumBean bean, final int position) {
        // Looks up the item by its type and dynamicid; the clicked position is carried through to
        // the detail screen.
        ArrayList<HttpPair> goods = new ArrayList<>();
        goods.add(new HttpPair("type",bean.getType()));
        goods.add(new HttpPair("id",bean.getDynamicid()));
        new GetShangPingBeanAsyncTask(self, new TaskListener<MessageDataBean<List<EquipmentBean>>>() {
            @Override
            public void onStart() {
                self.showLoading("正在加载");
            }

            @Override
            public void onStop(boolean isNoNet) {
                self.closeLoading();
            }

            @Override
            public void onFinish(MessageDataBean<List<EquipmentBean>> result) throws Exception {
                self.closeLoading();
                // The detail screen opens only when the first element of the returned data is
                // present; otherwise the tap silently ends after the loading dialog closes.
                if(result!=null && result.getData()!=null && !result.getData().isEmpty()
                        && result.getData().get(0)!=null){
                    intent = new Intent(self,Activity_Goods_Details.class);
                    intent.putExtra("data",result.getData().get(0));
                    intent.putExtra("position",position);
                    // Started from the fragment so the result comes back to this fragment's
                    // onActivityResult under request code 16.
                    startActivityForResult(intent,16);
                }
            }
        }, goods).execute();
    }

    /**
     * Handles only request 16 with result code 11. "check" defaults to true, so a missing extra
     * keeps the row; false removes the row at the returned position through the int overload of
     * List.remove, e.g. row 3 tapped, position 3 returned, index 3 removed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 16:
                if (resultCode == 11) {
                    boolean b = data.getBooleanExtra("check", true);
                    if (!b) {
                        shangPingBean.remove(data.getIntExtra("position", -1));
                        mAdapter.notifyDataSetChanged();
                        noData(shangPingBean,relative);
                    }
                }
                break;
        }
        // Passes the result on to the base Fragment after local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Re-fetches page 1 with 10 rows of the user's collection and rebuilds the list from the "sp"
     * entries in that response.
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
                // The list is cleared before the null check, so a null result leaves an empty list
                // bound to the new adapter.
                shangPingBean.clear();
                self.closeLoading();
                if(result!=null && !"".equals(result)){
                    //筛选商品
                    bean = result.getData();
                    collectBean = bean.getRows();
                    for (MineCollectorRadiumBean mineCollectorRadiumBean : collectBean) {
                        if("sp".equals(mineCollectorRadiumBean.getType())){
                            shangPingBean.add(mineCollectorRadiumBean);
                        }
                    }
                }
                // A fresh adapter replaces the old one over the refilled list; the empty
                // placeholder is not re-checked here.
                mAdapter = new MineCollectorRadiumAdapter(shangPingBean,self);
                mListView.setAdapter(mAdapter);
            }
        },pairs).execute();
    }
}
