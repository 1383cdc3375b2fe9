/*
 * Lets the user select entries of a cart list passed in the "cartdata" extra, then either resubmit
 * them or delete them on the server. initData shares one per-row Boolean list between the adapter
 * and this activity. The select-all icon, the row callback clickItem and both action buttons read
 * and write that list. Finish and delete gather the selected indexes into mRemove and start one
 * async request per index. A successful response puts the list back into the starting Intent under
 * "editfinish", sets RESULT_OK and closes the screen.
 */
package com.belvilio.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.equipment.bean.EquipmentBean;
import com.belvilio.main.ui.R;
import com.belvilio.mine.adapter.CheckBoxCallBack;
import com.belvilio.mine.adapter.MineShoppingCartEditAdapter;
import com.belvilio.mine.bean.MineShoppingCartBean;
import com.belvilio.mine.bean.MyOrderBean;
import com.belvilio.mine.thread.DeleteCarGoodaAsyncTask;
import com.belvilio.mine.thread.EditShopCardAsyncTask;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 * 购物车编辑功能activity
 * shopping_cart_edit_listview
 */
public class ShoppingCartEditActivity extends BaseActivity implements View.OnClickListener ,CheckBoxCallBack{
    @ViewInject(R.id.shopping_cart_edit_back)
    private ImageView mImageBack;
    @ViewInject(R.id.shopping_cart_edit_finish)
    private TextView  mTextFinish;
    @ViewInject(R.id.shopping_cart_edit_delete)
    private TextView mTextDelete;
    @ViewInject(R.id.shopping_cart_edit_listview)
    private ListView mListView;
    private MineShoppingCartEditAdapter mEditAdapter;
    /**
     * Kept so the success callbacks can put the result extras into the same Intent that started
     * this screen and hand it back through setResult.
     */
    private Intent intent;

    /**
     * Rows are removed from this list in place after each successful delete, so it is the list
     * returned to the caller.
     */
    private List<MineShoppingCartBean> mCartEditData;
    @ViewInject(R.id.shopping_cart_edit_checkbox)
    private ImageView mCheckAll;

    private boolean[] mCheckManager;
    /**
     * Ascending indexes of the selected rows, rebuilt on every finish or delete click;
     * deleteShoppingCar compares against its first element.
     */
    private List<Integer> mRemove;
    /**
     * The same list object the adapter draws from, so setting an element here changes the row
     * display after notifyDataSetChanged. Index i matches row i of mCartEditData.
     */
    private List<Boolean> mBooleans;
    /**
     *删除编辑是否全选
     *
     * */
    private boolean IsCheckAll;

    @Override
    protected void setContentView() {
        setContentView(R.layout.mine_shopping_cart_edit);
        // Until this runs, the @ViewInject fields are null, so it has to come after the layout is
        // set and before any of those views is used.
        ViewUtils.inject(this);
    }

    @Override
    protected void initElement() {
        mImageBack.setOnClickListener(this);
        mTextFinish.setOnClickListener(this);
        mTextDelete.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        intent = getIntent();
        // The starting Intent must carry a "cartdata" extra that is a List of
        // MineShoppingCartBean; the cast is unchecked.
        mCartEditData = (List<MineShoppingCartBean>) intent.getExtras().get("cartdata");
        mEditAdapter = new MineShoppingCartEditAdapter(mCartEditData,getApplicationContext(),this);
        mListView.setAdapter(mEditAdapter);
        mBooleans = mEditAdapter.getmBooleans();
        mRemove = new ArrayList<>();
    }

    @Override
    protected void setListeners() {
        mCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between two states. When all rows were selected, every flag is cleared and
                // the unchecked icon is shown; otherwise every flag is set. The loop bound is the
                // cart size, which relies on the flag list having one entry per row.
                if(IsCheckAll){
                    IsCheckAll = false;
                    mCheckAll.setImageResource(R.drawable.weixuanzhong);
                    for(int m=0; m<mCartEditData.size(); m++){
                        mBooleans.set(m,false);
                    }
                }else{
                    IsCheckAll = true;
                    mCheckAll.setImageResource(R.drawable.duihaohongdi);
                    for(int m=0; m<mCartEditData.size(); m++){
                        mBooleans.set(m,true);
                    }
                }
                mEditAdapter.setmBooleans(mBooleans);
                mEditAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void setMoreAction() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.shopping_cart_edit_back:
                finish();
                // Called right after finish so the slide animation applies to this closing
                // transition.
                overridePendingTransition(R.anim.in_from_left,R.anim.out_from_right);
                break;
            case R.id.shopping_cart_edit_finish:
                    // Collects selected indexes in ascending order; for example, flags [true,
                    // false, true] give mRemove [0, 2].
                    mRemove.clear();
                    for(int i=0;i<mBooleans.size();i++){
                        if(mBooleans.get(i)){
                            mRemove.add(i);
                        }
                    }
                // With nothing selected, only a toast is shown and no request is sent.
                if(mRemove!=null&&mRemove.size()!=0){
                    editShopping();
                }else{
                    showToastForShort("请选择需要编辑的商品");
                }
                break;
            case R.id.shopping_cart_edit_delete:
                mRemove.clear();
                for(int i=0;i<mBooleans.size();i++){
                    if(mBooleans.get(i)){
                        mRemove.add(i);
                    }
                }
                if(mRemove!=null&&mRemove.size()!=0){
                    // Requests start from the highest index down, so with mRemove [0, 2] the
                    // delete for row 2 is sent before row 0.
                    for(int i = mRemove.size()-1;i>=0;i--){
                        deleteShoppingCar(mRemove.get(i));
                    }
                }else{
                    showToastForShort("请选择需要编辑的商品");
                }
                break;
        }
    }

    @Override
    public void clickItem(View v, int m, boolean isCheckBox) {
        // Stores the row's new state, then counts the selected rows to keep the select-all icon
        // and IsCheckAll in step. With 3 rows, 3 selected shows the checked icon; 2 shows the
        // unchecked one.
        mBooleans.set(m,isCheckBox);
        mEditAdapter.notifyDataSetChanged();
        int num =0;
        for(int i=0; i<mCartEditData.size(); i++){
            if(mBooleans.get(i)){
                num++;
            }
        }
        if(num == mCartEditData.size() ){
            mCheckAll.setImageResource(R.drawable.duihaohongdi);
            IsCheckAll = true;
        }else{
            IsCheckAll = false;
            mCheckAll.setImageResource(R.drawable.weixuanzhong);
        }
    }

    /**
     * 提交购物车中选中商品的编辑
     */
    private void editShopping(){
        // Starts one EditShopCardAsyncTask per selected row inside this loop. The first successful
        // response returns the list and finishes the activity, and each failed response shows its
        // own toast.
        for(int i=0;i<mRemove.size();i++){
            ArrayList<HttpPair> pairs = new ArrayList<>();
            pairs.add(new HttpPair("pruductcode",mCartEditData.get(mRemove.get(i)).getPruductcode()));
            // Null text fields are sent as empty strings; pruductcode and coustromerid are sent as
            // they are.
            pairs.add(new HttpPair("pruductname", mCartEditData.get(mRemove.get(i)).getPruductname()==null ? "" : mCartEditData.get(mRemove.get(i)).getPruductname()));
            pairs.add(new HttpPair("belongschoolcode",mCartEditData.get(mRemove.get(i)).getBelongschoolcode()==null ? "" : mCartEditData.get(mRemove.get(i)).getBelongschoolcode()));
            pairs.add(new HttpPair("belongschoolname",mCartEditData.get(mRemove.get(i)).getBelongschoolname()==null ? "" : mCartEditData.get(mRemove.get(i)).getBelongschoolname()));
            pairs.add(new HttpPair("coustromerid",userId));
            pairs.add(new HttpPair("zfPrice",mCartEditData.get(mRemove.get(i)).getGoodsprice()==null ? "" : mCartEditData.get(mRemove.get(i)).getGoodsprice()));
            pairs.add(new HttpPair("flag","1"));
            pairs.add(new HttpPair("goodsnum",mCartEditData.get(mRemove.get(i)).getGoodsnum()==null ? "" : mCartEditData.get(mRemove.get(i)).getGoodsnum()));
            // Only the part after the last '/' is sent: "a/b/c.jpg" becomes "c.jpg". With no '/',
            // lastIndexOf gives -1 and the whole string is kept.
            String img = mCartEditData.get(mRemove.get(i)).getPicjson().substring((mCartEditData.get(mRemove.get(i)).getPicjson().lastIndexOf("/")+1));
            pairs.add(new HttpPair("picjson",img));
            pairs.add(new HttpPair("venueid",mCartEditData.get(mRemove.get(i)).getVenceid()==null ? "" : mCartEditData.get(mRemove.get(i)).getVenceid()));
            pairs.add(new HttpPair("pruductdetail",mCartEditData.get(mRemove.get(i)).getPruductdetail()==null ? "" : mCartEditData.get(mRemove.get(i)).getPruductdetail()));

            pairs.add(new HttpPair("size",mCartEditData.get(mRemove.get(i)).getSize()==null ? "" : mCartEditData.get(mRemove.get(i)).getSize()));
            pairs.add(new HttpPair("color",mCartEditData.get(mRemove.get(i)).getColor()==null ? "" : mCartEditData.get(mRemove.get(i)).getColor()));
            EditShopCardAsyncTask task = new EditShopCardAsyncTask(self, new TaskListener<MessageDataBean<List<EquipmentBean>>>() {
                @Override
                public void onStop(boolean isNoNet) {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onFinish(MessageDataBean<List<EquipmentBean>> result) throws Exception {
                    if(result!=null){
                        if(result.getSuccess()){
                            Bundle bundle = new Bundle();
                            // The list is returned as it was received, since editing removes no
                            // rows; -1 is RESULT_OK.
                            bundle.putSerializable("editfinish", (Serializable) mCartEditData);
                            intent.putExtras(bundle);
                            setResult(-1,intent);
                            finish();
                        }else{
                            showToastForShort("编辑失败");
                        }
                    }else{
                        showToastForShort("编辑失败");
                    }
                }
            },pairs);
            task.execute();
        }
    }
    /**
     * position indexes mCartEditData at the time the request is sent and is final so the callback
     * can use it. Unlike editShopping, the fields are sent without replacing nulls.
     */
    private void deleteShoppingCar(final int position){

        ArrayList<HttpPair> pairs = new ArrayList<>();
        pairs.add(new HttpPair("id",mCartEditData.get(position).getId()));
        pairs.add(new HttpPair("pruductname",mCartEditData.get(position).getPruductname()));
        pairs.add(new HttpPair("belongschoolcode",mCartEditData.get(position).getBelongschoolcode()));
        pairs.add(new HttpPair("belongschoolname",mCartEditData.get(position).getBelongschoolname()));
        pairs.add(new HttpPair("coustromerid",userId));
        pairs.add(new HttpPair("size",mCartEditData.get(position).getSize()));
        pairs.add(new HttpPair("color",mCartEditData.get(position).getColor()));
        DeleteCarGoodaAsyncTask task = new DeleteCarGoodaAsyncTask(self, new TaskListener<MessageDataBean<MyOrderBean>>() {
            @Override
            public void onStop(boolean isNoNet) {
                // Runs when the task stops early; the toast points the user to their network
                // settings.
                showToastForShort("请检查网络设置");
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(MessageDataBean<MyOrderBean> result) throws Exception {
                if(result != null) {
                    if (result.getSuccess()) {
                        // Removes the row and its flag at the same index so the two lists stay
                        // aligned for the adapter.
                        mCartEditData.remove(position);
                        mBooleans.remove(position);
                        mEditAdapter.notifyDataSetChanged();
                        // The list is returned and the screen closed when the delete of the lowest
                        // selected position, the last one sent, succeeds.
                        if(position==mRemove.get(0)){
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("editfinish", (Serializable) mCartEditData);
                            intent.putExtras(bundle);
                            setResult(-1, intent);
                            finish();
                        }
                    }else {
                        showToastForShort("删除失败");
                    }
                }
            }
        },pairs);
        task.execute();
    }


}
