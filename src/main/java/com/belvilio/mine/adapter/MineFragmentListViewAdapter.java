/*
 * Fills mine_listview_item rows from a list of MineFragmentListViewData. Each row sets two images
 * from int resource ids and two texts, using the inflater passed in. The list is held by
 * reference, so changes show after notifyDataSetChanged.
 */
package com.belvilio.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.main.ui.R;

import java.util.ArrayList;

public class MineFragmentListViewAdapter extends BaseAdapter {

	
	ArrayList<MineFragmentListViewData> list;
	Context context;
	LayoutInflater inflater;
	/**
	 * list must not be null, because getCount calls size on it directly.
	 */
	public MineFragmentListViewAdapter(LayoutInflater inflater,Context context, ArrayList<MineFragmentListViewData> list) {
		this.inflater=inflater;
		
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public MineFragmentListViewData getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if(convertView==null){
			// Inflated only when no recycled view exists; the holder stored as the tag saves later
			// lookups.
			convertView=inflater.inflate(R.layout.mine_listview_item, null);
			viewHolder=new ViewHolder();
			viewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.fragment_my_imageView_one);
			viewHolder.textView = (TextView) convertView
					.findViewById(R.id.fragment_my_textView_one);
			viewHolder.textView2 = (TextView) convertView
					.findViewById(R.id.fragment_my_textView_two);
			viewHolder.imageView2 = (ImageView) convertView
					.findViewById(R.id.fragment_my_imageView_two);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		MineFragmentListViewData ld=getItem(position);
		// The ints from the data are used as drawable resource ids, so they must be valid
		// resources.
		viewHolder.imageView .setImageResource(ld.getImageView());
		viewHolder.textView.setText(ld.getTextView());
		viewHolder.textView2.setText(ld.getTextView2());
		viewHolder.imageView2.setImageResource(ld.getImageView2());
		return convertView;
	}
	public class ViewHolder {
		private ImageView imageView;
		private ImageView imageView2;
		private TextView textView;
		private TextView textView2;
	}
}
