/*
 * Pages through image URLs in a ViewPager whose pages come from MyViewPagerAdapter, changed here
 * to fit the whole picture on screen. A "current/total" label follows the page.
 */
package com.belvilio.waibao;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.equipment.adapter.MyViewPagerAdapter;
import com.belvilio.main.ui.R;

import java.util.ArrayList;

/**
 * 全屏看网络图片：左右滑动翻页，点图片关闭。extras: urls, position
 */
public class ImageBrowserActivity extends BaseActivity {
	private ViewPager viewpager;
	private TextView pageTv;
	private ArrayList<String> urls;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_imagebrowser);
		// A missing extra becomes an empty list, so showPage never reads a null list; the label
		// then reads "1/0".
		urls = getIntent().getStringArrayListExtra("urls");
		if (urls == null) {
			urls = new ArrayList<String>();
		}
	}

	@Override
	protected void initElement() {
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		pageTv = (TextView) findViewById(R.id.imagebrowser_ptv_page);
	}

	@Override
	protected void initData() {
		viewpager.setAdapter(new MyViewPagerAdapter(self, urls) {
			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// The cast requires the base adapter's pages to be ImageViews.
				ImageView iv = (ImageView) super.instantiateItem(container, position);
				iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
				iv.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						finish();
					}
				});
				return iv;
			}
		});
		viewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showPage(position);
			}
		});
		// Without an extra the viewer starts at page 0. The label is set directly because
		// selecting the page already shown fires no page-change callback.
		int position = getIntent().getIntExtra("position", 0);
		viewpager.setCurrentItem(position);
		showPage(position);
	}

	private void showPage(int position) {
		// Positions start at 0, so position 0 of 5 shows "1/5".
		pageTv.setText((position + 1) + "/" + urls.size());
	}

	@Override
	protected void setListeners() {
	}

	@Override
	protected void setMoreAction() {
	}
}
