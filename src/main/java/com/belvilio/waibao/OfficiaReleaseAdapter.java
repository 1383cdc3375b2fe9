/*
 * Shows one list row per OfficiaReleaseBean, filling the row's title with the bean's content and
 * striping the backgrounds by position. Rows are recycled: the first inflation stores a
 * ListItemView holder in the view's tag, and later binds read it back instead of searching the
 * layout again. Update and runInMainThread do not change what the list shows; runInMainThread only
 * posts to a Handler bound to the thread that built the adapter.
 */
package com.belvilio.waibao;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvilio.main.ui.R;
import com.belvilio.waibao.model.OfficiaReleaseBean;

import java.util.List;

public class OfficiaReleaseAdapter extends BaseAdapter {
	private Context context;
	public List<OfficiaReleaseBean> listItems;
	private Handler handler;// handler
	private ImageLoader asyncImageLoader;
	public OfficiaReleaseAdapter(Context context,List<OfficiaReleaseBean> list) {
		this.context = context;
		listItems=list;
		handler = new Handler();
		asyncImageLoader = ImageLoader.getInstance(context);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so getView is never asked for a position in that case.
		return listItems == null ? 0 : listItems.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Only the reference is swapped; the list view redraws once notifyDataSetChanged is called on
	 * this adapter.
	 */
	public void Update(List<OfficiaReleaseBean> list){
		listItems=list;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemView holder;
		final OfficiaReleaseBean item = listItems.get(position);
		if (convertView == null) {
			holder = new ListItemView();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_historyactivity, null);
			holder.text_title = (TextView) convertView.findViewById(R.id.text_title);
			holder.background=(RelativeLayout) convertView.findViewById(R.id.background);
			convertView.setTag(holder);
		} else {
			holder = (ListItemView) convertView.getTag();
		}
		// The color is set on every bind, so a recycled row never keeps its previous stripe; even
		// positions get blank and odd ones whit.
		if(position%2==0){
			holder.background.setBackgroundColor(context.getResources().getColor(R.color.blank));
		}else{
			holder.background.setBackgroundColor(context.getResources().getColor(R.color.whit));
		}
		holder.text_title.setText(item.getContent());
		
		return convertView;
	}

	public void runInMainThread(Runnable runnable) {
		handler.post(runnable);
	}

	// 单项视图的Java描述类
	class ListItemView {
		public TextView text_title;
		private RelativeLayout background;
	}

}
