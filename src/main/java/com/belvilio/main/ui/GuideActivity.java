/*
 * Shows a fixed set of full-screen slides in a ViewPager, with one indicator dot per slide.
 * initData creates the dots and an inline pager adapter, then marks the first page; each page
 * change calls showPage again. The start button, shown only on the last slide, opens MainActivity
 * and finishes this activity so it leaves the back stack.
 */
package com.belvilio.main.ui;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvilio.common.BaseActivity;

/**
 * 首次运行的引导页：几张滑动页，最后一页的按钮进入主界面
 */
public class GuideActivity extends BaseActivity {
	/**
	 * The array order is the page order. The dot count and the last-page test both follow its
	 * length, so adding a slide needs no other change.
	 */
	private static final int[] SLIDES = { R.drawable.slide1, R.drawable.slide2, R.drawable.slide3, R.drawable.slide4 };
	private ViewPager viewPager;
	private LinearLayout viewGroup;
	private Button startButton;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_guide);
	}

	@Override
	protected void initElement() {
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewGroup = (LinearLayout) findViewById(R.id.viewGroup);
		startButton = (Button) findViewById(R.id.guide_start);
	}

	@Override
	protected void initData() {
		for (int i = 0; i < SLIDES.length; i++) {
			ImageView dot = new ImageView(self);
			// setPadding takes raw pixels, so the dot spacing does not scale with screen density.
			dot.setPadding(6, 0, 6, 0);
			viewGroup.addView(dot);
		}
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return SLIDES.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView slide = new ImageView(self);
				// Set as the background, so the image is stretched to the page's size.
				slide.setBackgroundResource(SLIDES[position]);
				container.addView(slide);
				return slide;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		// ViewPager does not call onPageSelected for the initial page, so without this the first
		// dot and the button would stay as the layout left them.
		showPage(0);
	}

	@Override
	protected void setListeners() {
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showPage(position);
			}
		});
		startButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(self, MainActivity.class));
				finish();
			}
		});
	}

	@Override
	protected void setMoreAction() {
	}

	/** 更新页面指示点，最后一页显示进入按钮 */
	private void showPage(int position) {
		// Loops over the views actually added, so it always matches the dots created in initData.
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			((ImageView) viewGroup.getChildAt(i)).setImageResource(
					i == position ? R.drawable.page_indicator_focused : R.drawable.page_indicator_unfocused);
		}
		// INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
		// between slides; with four slides, only position 3 shows it.
		startButton.setVisibility(position == SLIDES.length - 1 ? View.VISIBLE : View.INVISIBLE);
	}
}
