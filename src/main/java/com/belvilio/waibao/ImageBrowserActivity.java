package com.belvilio.waibao;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.util.MyBitmapUtils;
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
		viewpager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return urls.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView iv = new ImageView(self);
				iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
				iv.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						finish();
					}
				});
				try {
					MyBitmapUtils.getIntence(self).loadUrl(iv, urls.get(position));
				} catch (Exception e) {
					e.printStackTrace();
				}
				container.addView(iv);
				return iv;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		viewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showPage(position);
			}
		});
		int position = getIntent().getIntExtra("position", 0);
		viewpager.setCurrentItem(position);
		showPage(position);
	}

	private void showPage(int position) {
		pageTv.setText((position + 1) + "/" + urls.size());
	}

	@Override
	protected void setListeners() {
	}

	@Override
	protected void setMoreAction() {
	}
}
