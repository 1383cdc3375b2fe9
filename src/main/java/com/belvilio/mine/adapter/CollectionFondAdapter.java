/*
 * Fills collection_fond_item rows from a list of MineCollectorRadiumBean, showing two images
 * loaded by URL plus type name, information and date. Its delete icon reports the tapped view and
 * position through CallBack; the adapter itself never changes mData.
 */
package com.belvilio.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.main.ui.R;
import com.belvilio.mine.bean.MineCollectorRadiumBean;
import com.belvilio.venue.adapter.CallBack;

import java.util.List;

public class CollectionFondAdapter extends BaseAdapter{

	private Context context;
	private List<MineCollectorRadiumBean> mData;
	private CallBack mCallBack;
	public CollectionFondAdapter(Context context,
			List<MineCollectorRadiumBean> mData,  CallBack mCallBack) {
		this.context = context;
		this.mData = mData;
		this.mCallBack = mCallBack;
	}
	
	@Override
	public int getCount() {
		// A null list gives zero rows instead of throwing.
		return mData != null ? mData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position index, not the bean; callers needing the bean must read their own
		// list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null) {
			holder = new ViewHolder();
			// Created only when no recycled row is available; the holder keeps the view lookups so
			// recycled rows skip findViewById.
			convertView = LayoutInflater.from(context).inflate(R.layout.collection_fond_item, null);
			
			holder.imgHead=(ImageView)convertView.findViewById(R.id.fond_img);
			
			holder.imgContent=(ImageView)convertView.findViewById(R.id.fond_content_img); 
			holder.name=(TextView)convertView.findViewById(R.id.fond_name); 
			holder.content=(TextView)convertView.findViewById(R.id.fond_content); 
			holder.time=(TextView)convertView.findViewById(R.id.fond_time); 
			
			holder.delete=(ImageView)convertView.findViewById(R.id.delete); 
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		MineCollectorRadiumBean bean = mData.get(position);
		// A failed image load is printed, and the row still gets its text.
		try {
			MyBitmapUtils.getIntence(context).loadUrl(holder.imgHead, bean.getHeadimgurl());
			MyBitmapUtils.getIntence(context).loadUrl(holder.imgContent, bean.getTypeimg());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		holder.name.setText(bean.getTypename());
		holder.content.setText(bean.getInformation());
		holder.time.setText(bean.getAdddate());
		
		// Set on every bind so a recycled row reports its current position, not the one it was
		// first built for.
		holder.delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mCallBack.clickItem(v,position);
			}
		});
		
		return convertView;
	}
	
	private class ViewHolder {
		ImageView imgHead;
		TextView name;
		TextView content;
		TextView time;
		ImageView imgContent;
		
		ImageView delete;
	}
}
