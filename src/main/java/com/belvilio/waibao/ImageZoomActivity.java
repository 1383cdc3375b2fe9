/*
 * A full-screen pager over the shared Constants.mDataList that shows each picture's source path,
 * with a "current/total" title. Deleting removes the current item from that shared list in place,
 * so the caller sees the change without any data in the result. Every exit (title-left button,
 * back key, or deleting the last picture) goes through back(), so the caller always gets the same
 * result.
 */
package com.belvilio.waibao;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.main.ui.R;

/**
 * 发布前查看已选的图片，可删除。删除直接作用于 Constants.mDataList，
 * 返回结果码 3、state false（调用方只刷新格子，不再追加）
 */
public class ImageZoomActivity extends BaseActivity {
	private ViewPager viewpager;
	private TextView titleTv, deleteTv;
	private PagerAdapter adapter;

	@Override
	protected void setContentView() {
		setContentView(R.layout.act_zoom);
	}

	@Override
	protected void initElement() {
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		titleTv = (TextView) findViewById(R.id.title);
		deleteTv = (TextView) findViewById(R.id.action);
		deleteTv.setText("删除");
	}

	@Override
	protected void initData() {
		adapter = new PagerAdapter() {
			@Override
			public int getCount() {
				return Constants.mDataList.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			// POSITION_NONE makes notifyDataSetChanged rebuild every page after a delete;
			// otherwise ViewPager would keep showing the page of the removed picture.
			@Override
			public int getItemPosition(Object object) {
				return POSITION_NONE;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// A new ImageView is made for each page and removed in destroyItem, so no view is
				// reused across positions.
				ImageView iv = new ImageView(self);
				iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
				ImageItem item = Constants.mDataList.get(position);
				ImageDisplayer.getInstance(self).displayBmp(iv, null, item.sourcePath);
				container.addView(iv);
				return iv;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		};
		viewpager.setAdapter(adapter);
		viewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showTitle();
			}
		});
		// The start page comes from "current_img_position" and defaults to 0. Moving to page 0
		// fires no onPageSelected, so the title is set explicitly on the next line.
		viewpager.setCurrentItem(getIntent().getIntExtra("current_img_position", 0));
		showTitle();
	}

	private void showTitle() {
		// For example, the second of three pictures shows "2/3".
		titleTv.setText((viewpager.getCurrentItem() + 1) + "/" + Constants.mDataList.size());
	}

	@Override
	protected void setListeners() {
		findViewById(R.id.title_left).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				back();
			}
		});
		deleteTv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The index is read before removal, so it names the page the user is looking at.
				Constants.mDataList.remove(viewpager.getCurrentItem());
				// With no pictures left there is no page to show, so the screen closes instead of
				// rebuilding an empty pager.
				if (Constants.mDataList.isEmpty()) {
					back();
				} else {
					adapter.notifyDataSetChanged();
					// The title is recomputed after the rebuild so the count drops, for example
					// from "3/3" to "2/2".
					showTitle();
				}
			}
		});
	}

	private void back() {
		Intent intent = new Intent();
		intent.putExtra("state", false);
		setResult(3, intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is intercepted so the result below is set; the default back handling would
		// finish without it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void setMoreAction() {
	}
}
