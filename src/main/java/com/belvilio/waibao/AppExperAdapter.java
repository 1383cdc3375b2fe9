/*
 * Binds a list of experience posts to list rows, one row per element of listItems. getView
 * inflates or reuses a row and keeps its child views in a ListItemView holder stored as the row's
 * tag. It then fills the row from the element at that position: name, time, content, place,
 * comment count, avatar and a practice-type icon. Each bind also builds a new AppExperGridAdapter
 * over the post's image paths and attaches it to the row's grid. The list is held by reference, so
 * changes made to it by its owner appear after a change notification; refresh and Update swap in a
 * different list.
 */
package com.belvilio.waibao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.common.view.MyGridView;
import com.belvilio.main.ui.R;
import com.belvilio.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class AppExperAdapter extends BaseAdapter {

	/**
	 * Assigned by reference and not copied, so elements added or removed through the caller's
	 * reference show here after a change notification. A null list yields zero rows.
	 */
	public List<AppExper.App> listItems;
	private Context context;
	/**
	 * Screen width in pixels, read once in the constructor.
	 */
	private int mWidth;
	/**
	 * Created on the constructing thread, so runInMainThread posts to that thread's looper.
	 */
	private Handler handler;

	/**
	 * The context must be an Activity, because it is cast to read the window's display metrics;
	 * any other Context throws ClassCastException here.
	 */
	public AppExperAdapter(Context context, List<AppExper.App> data) {

		this.context = context;
		this.listItems = data;
		this.handler = new Handler();
		DisplayMetrics metric = new DisplayMetrics();
		WindowManager wm = ((Activity) context).getWindowManager();
		wm.getDefaultDisplay().getMetrics(metric);
		mWidth = metric.widthPixels;
	}

	/**
	 * Row view holder: its views are looked up once per inflated row and it is stored as the row's
	 * tag, so recycled rows skip findViewById.
	 */
	class ListItemView {
		RoundImageView tuxiang_img;
		public TextView text_name;
		public ImageView img_sex;
		public TextView text_time;
		public TextView text_content;
		private ImageView img_adress;
		private TextView text_adress;
		private TextView text_commmentnum;
		private MyGridView imgGrid;
		private ImageView yueLianType;
	}

	@Override
	public int getCount() {
		return listItems == null ? 0 : listItems.size();
	}

	/**
	 * Replaces the list, then sends invalidated before changed, so the attached view treats the
	 * old data as gone before rebinding from the new list.
	 */
	public void refresh(List<AppExper.App> list) {

		listItems = list;
		this.notifyDataSetInvalidated();
		this.notifyDataSetChanged();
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
	 * Unlike refresh, this sends only a change notification while rebinding rows from the new
	 * list.
	 */
	public void Update(List<AppExper.App> data) {
		this.listItems = data;
		this.notifyDataSetChanged();
	}

	/**
	 * Reuses convertView when one is given, otherwise inflates item_appoexper and builds its
	 * holder. Either way every field is rebound, because a recycled row still shows the previous
	 * post.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.e("method", "getView");
		ListItemView listItemView = null;

		if (convertView == null) {
			Log.e("method", "getView1");
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_appoexper, null);

			listItemView = new ListItemView();

			// 获取控件对象
			listItemView.tuxiang_img = (RoundImageView) convertView
					.findViewById(R.id.tuxiang_img);

			listItemView.text_name = (TextView) convertView
					.findViewById(R.id.text_name);
			listItemView.img_sex = (ImageView) convertView
					.findViewById(R.id.img_sex);
			listItemView.text_time = (TextView) convertView
					.findViewById(R.id.text_time);
			listItemView.text_content = (TextView) convertView
					.findViewById(R.id.text_content);
			listItemView.img_adress = (ImageView) convertView
					.findViewById(R.id.img_adress);
			listItemView.text_adress = (TextView) convertView
					.findViewById(R.id.text_adress);
			listItemView.text_commmentnum = (TextView) convertView
					.findViewById(R.id.text_commmentnum);
			listItemView.imgGrid = (MyGridView) convertView
					.findViewById(R.id.imgGrid);
			listItemView.yueLianType = (ImageView) convertView
					.findViewById(R.id.yueLianType);

			convertView.setTag(listItemView);

		} else {

			listItemView = (ListItemView) convertView.getTag();

		}
		// The row position is stored on the content view so BigImageView can recover which post a
		// holder belongs to.
		listItemView.text_content.setTag(Integer.valueOf(position));
		AppExper.App content = listItems.get(position);
		listItemView.text_name.setText(content.getName());

		
		if(!ToolUtils.isEmpty(content.getSex())){
			if(content.getSex().equals("1")){
			}
			
		}
		listItemView.text_time.setText(content.getAdddate());
		listItemView.text_content.setText(content.getContent());
		if (!ToolUtils.isEmpty(content.getPracticePlace())) {
			listItemView.img_adress.setVisibility(View.VISIBLE);
			listItemView.text_adress.setText(content.getPracticePlace());
		} else {
			// With no practice place, the icon is hidden and the text cleared.
			listItemView.img_adress.setVisibility(View.GONE);
			listItemView.text_adress.setText("");
		}
		// The count is concatenated with a fixed suffix, so a count of 12 becomes the string 12
		// followed by that suffix.
		listItemView.text_commmentnum.setText(content.getCommentCount() + "评论");
		// Avatar loading goes through MyBitmapUtils; any exception it throws is caught, and the
		// rest of the row still binds.
		String url = content.getHeadimgurl();
		try {
			MyBitmapUtils.getIntence(context).loadUrl(listItemView.tuxiang_img,
					url);
		} catch (Exception e) {
		}
		listItemView.tuxiang_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		// A new grid adapter is built on every bind from the post's resource path string, which
		// convertStrToArray turns into a list. A recycled row's grid therefore never keeps the
		// previous post's images.
		AppExperGridAdapter gridAdapter = new AppExperGridAdapter(context,
				ToolUtils.convertStrToArray(content.getResourcePath()));

		listItemView.imgGrid.setAdapter(gridAdapter);
		// A null or non-numeric type counts as 0. Values other than 1–3 leave the image a
		// recycled row already had.
		int practiceType = 0;
		try {
			practiceType = Integer.parseInt(content.getPracticeType());
		} catch (NumberFormatException e) {
		}
		switch (practiceType) {
		case 1:
			listItemView.yueLianType.setImageResource(R.drawable.qiutonglian);
			break;
		case 2:
			listItemView.yueLianType.setImageResource(R.drawable.qiufudao);
			break;
		case 3:
			listItemView.yueLianType.setImageResource(R.drawable.qiujiandu);
			break;

		}

		return convertView;
	}

	public void runInMainThread(Runnable r) {
		handler.post(r);
	}

	/**
	 * Opens the image browser for the post whose index getView stored on text_content's tag, not
	 * the one at positon. positon only becomes the starting image index in the intent.
	 */
	public void BigImageView(int positon, ListItemView listItemView) {
		int myposition = (Integer) listItemView.text_content.getTag();
		ArrayList<String> emptyList = new ArrayList<>();
		ArrayList<String> imgs = ToolUtils.convertStrToArray(listItems.get(
				myposition).getResourcePath());
		Intent intent = new Intent(context, ImageBrowserActivity.class);
		intent.putExtra("image_type", "image_album");
		intent.putExtra("position", positon);

		intent.putStringArrayListExtra("urls", imgs);
		context.startActivity(intent);

	}

	/**
	 * Converts a dp value to whole pixels using the display density, truncating the result; at
	 * density 2.0, 5 dp gives 10 px.
	 */
	private int getMargin(int integer) {
		int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,integer,context.getResources().getDisplayMetrics());
		return margin;
	}
}
