/*
 * Shows the shopping cart in edit mode as a list, one row per cart item with its picture, name,
 * detail text, a selection icon and minus and plus controls for the quantity. Selection lives in a
 * list of flags kept in step with the items by index. The adapter never changes those flags
 * itself: a tap on the icon is passed to the callback, and the icon changes only after the flags
 * are updated and the list is drawn again. The quantity controls write the new count straight into
 * the item's bean and then redraw the list.
 */
package com.belvilio.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.main.ui.R;
import com.belvilio.mine.bean.MineShoppingCartBean;

import java.util.ArrayList;
import java.util.List;

public class MineShoppingCartEditAdapter extends BaseAdapter {
    private List<MineShoppingCartBean> mData;
    private Context mContext;
    /**
     * Selection flags, matched to mData by index; every one starts false and the list is sized
     * from the data at construction, so any list given to setmBooleans must have an entry for each
     * position that getView reads.
     */
    private List<Boolean> mBooleans;
    /**
     * Receives each tap on a row's selection icon.
     */
    private CheckBoxCallBack mCallBack;

    public MineShoppingCartEditAdapter(List<MineShoppingCartBean> mCollectionMallDatas, Context mContext, CheckBoxCallBack mCallBack) {
        this.mData = mCollectionMallDatas;
        this.mContext = mContext;
        this.mCallBack = mCallBack;

        mBooleans = new ArrayList<>();
        for (int i = 0; i < mCollectionMallDatas.size(); i++) {
            mBooleans.add(false);                //一开始默认不选择
        }
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Kept as a field and set again on every getView call, so it always refers to the holder of
     * the row bound most recently.
     */
    private ViewHolder holder = null;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            // The holder is built once per inflated row and stored as its tag, so a recycled view
            // skips the findViewById lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mine_shopping_cart_edit_item, null);
            holder.checkBox = (ImageView) convertView.findViewById(R.id.shopping_cart_edit_item_checbox);
            holder.imageView = (ImageView) convertView.findViewById(R.id.shopping_cart_edit_item_img);
            holder.textViewName = (TextView) convertView.findViewById(R.id.shopping_cart_edit_item_name);
            holder.textViewRemark = (TextView) convertView.findViewById(R.id.shopping_cart_edit_item_remark);
            holder.textViewSub = (ImageView) convertView.findViewById(R.id.shopping_cart_edit_item_sub);
            holder.textViewNum = (TextView) convertView.findViewById(R.id.shopping_cart_edit_item_num);
            holder.textViewAdd = (ImageView) convertView.findViewById(R.id.shopping_cart_edit_item_add);
            holder.sub = (RelativeLayout) convertView.findViewById(R.id.relative_sub);
            holder.add = (RelativeLayout) convertView.findViewById(R.id.relative_add);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MineShoppingCartBean data = mData.get(position);
        // A failed image load only prints the stack trace, and the row still shows its text.
        try {
            MyBitmapUtils.getIntence(mContext).loadUrl(holder.imageView, data.getPicjson());
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.textViewName.setText(data.getPruductname());
        holder.textViewRemark.setText(data.getPruductdetail());
        holder.textViewNum.setText(data.getGoodsnum());

        //选择框的点击事件
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the flag the item would have after this tap, the opposite of its current
                // flag, e.g. false becomes true; mBooleans is left as it is.
                mCallBack.clickItem(v, position, !mBooleans.get(position));
            }
        });

        if (mBooleans.get(position)) {              //选中
            holder.checkBox.setImageResource(R.drawable.duihaohongdi);
        } else {                                    //不选中
            holder.checkBox.setImageResource(R.drawable.weixuanzhong);
        }

        /** 点击减生数量的点击事件*/
        holder.sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is stored as a string in the bean; a value that is not a decimal
                // integer makes parseInt throw NumberFormatException.
                int num = Integer.parseInt(mData.get(position).getGoodsnum());
                // The count stops at 1: "2" becomes "1", and a tap at "1" does nothing.
                if (num > 1) {
                    num--;
                    holder.textViewNum.setText("" + num);
                    data.setGoodsnum("" + num);
                    // Runs getView again for the visible rows, so each one is redrawn from the
                    // count now held in its bean.
                    notifyDataSetChanged();
                }

            }
        });

        /** 点击增加数量的点击事件*/
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(mData.get(position).getGoodsnum());
                // There is no upper limit here, so each tap adds one.
                num++;
                holder.textViewNum.setText("" + num);
                data.setGoodsnum("" + num);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    class ViewHolder {
        ImageView checkBox;
        ImageView imageView;
        TextView textViewName;
        TextView textViewRemark;
        ImageView textViewSub;
        TextView textViewNum;
        ImageView textViewAdd;
        RelativeLayout sub;
        RelativeLayout add;
    }

    /**
     * Returns the live list, so a caller's changes show on the next redraw.
     */
    public List<Boolean> getmBooleans() {
        return mBooleans;
    }

    public void setmBooleans(List<Boolean> mBooleans) {
        this.mBooleans = mBooleans;
    }
}
