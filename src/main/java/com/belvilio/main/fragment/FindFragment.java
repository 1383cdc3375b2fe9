/*
 * Hosts four child fragment pages in a ViewPager under four text tabs plus a publish button. The
 * selected tab is drawn in the red colour and the others in heise. The pages are built once in
 * onCreate. onCreateView inflates and injects the views only on its first call and reuses
 * contentview after that. The field page tracks the current index and is updated both by swipes
 * and by tab clicks. The publish button acts only on pages 1 and 2, and it clears the shared image
 * state in Constants before opening the next screen.
 */
package com.belvilio.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvilio.main.ui.R;
import com.belvilio.other.LiveListFragment;
import com.belvilio.waibao.ActivitysFragment;
import com.belvilio.waibao.AppointExpericnceFragment;
import com.belvilio.waibao.Constants;
import com.belvilio.waibao.DongTaiFragment;
import com.belvilio.waibao.FabuyuelianActivity;
import com.belvilio.waibao.ImageBucketChooseActivity;
import com.belvilio.waibao.PublishActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tandong.bottomview.view.BottomView;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends Fragment {
	@ViewInject(R.id.zhibo)
	public TextView zhibo;
	@ViewInject(R.id.yuelian)
	public TextView yuelian;
	@ViewInject(R.id.huodong)
	public TextView huodong;
	@ViewInject(R.id.dongtai)
	public TextView dongtai;
	@ViewInject(R.id.fabu)
	public ImageView fabu;
	@ViewInject(R.id.viewpager)
	public ViewPager viewpager;
	@ViewInject(R.id.lin)
	public LinearLayout lin;
	private List<Fragment> framentlist;
	/**
	 * Index of the current page; monClick reads it to choose what the publish button does.
	 */
	private int page;
	private View contentview;
	protected int mCurrentTab = 3;
	private BottomView mBottomView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built in onCreate so the page fragments exist before initview gives the adapter to the
		// pager.
		initdata();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// ViewUtils.inject fills the annotated fields only inside initview, so later calls reuse
		// the same view and fields.
		if(contentview==null){
		contentview = initview(inflater);
}
		// Every time the view is created, the tab styling is reset to the first page.
		fabu.setVisibility(View.GONE);
		zhibo.setTextColor(getResources().getColor(R.color.red));
		yuelian.setTextColor(getResources().getColor(R.color.heise));
		huodong.setTextColor(getResources().getColor(R.color.heise));
		dongtai.setTextColor(getResources().getColor(R.color.heise));
		return contentview;
	}


	private void initdata() {
		framentlist = new ArrayList<Fragment>();
		// One page a label: 直播, 约练, 动态, 活动.
		framentlist.add(new LiveListFragment());
		DongTaiFragment toutiao2 = new DongTaiFragment();
		AppointExpericnceFragment toutiao1 = new AppointExpericnceFragment();
		framentlist.add(toutiao1);
		framentlist.add(toutiao2);
		framentlist.add(new ActivitysFragment());
	}

	private View initview(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.xinwen_frament, null, false);
		ViewUtils.inject(this, view);
		MyAdapter fragmentAdapter = new MyAdapter(getActivity()
				.getSupportFragmentManager());
		viewpager.setAdapter(fragmentAdapter);
		// A limit of 4 covers every other page on either side, so no page is destroyed when it
		// goes off-screen.
		viewpager.setOffscreenPageLimit(framentlist.size());
		viewpager.setCurrentItem(0);
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int arg0) {
				// Each case matches the tab-click branch for the same index; the publish button is
				// visible only on pages 1 and 2.
				switch (arg0) {
					case 0:
						fabu.setVisibility(View.GONE);
						zhibo.setTextColor(getResources().getColor(R.color.red));
						yuelian.setTextColor(getResources().getColor(R.color.heise));
						huodong.setTextColor(getResources().getColor(R.color.heise));
						dongtai.setTextColor(getResources().getColor(R.color.heise));
						break;
					case 1:
						fabu.setVisibility(View.VISIBLE);
						zhibo.setTextColor(getResources().getColor(R.color.heise));
						yuelian.setTextColor(getResources().getColor(R.color.red));
						huodong.setTextColor(getResources().getColor(R.color.heise));
						dongtai.setTextColor(getResources().getColor(R.color.heise));
						break;
					case 2:
						fabu.setVisibility(View.VISIBLE);
						zhibo.setTextColor(getResources().getColor(R.color.heise));
						yuelian.setTextColor(getResources().getColor(R.color.heise));
						huodong.setTextColor(getResources().getColor(R.color.heise));
						dongtai.setTextColor(getResources().getColor(R.color.red));
						break;
					case 3:

						fabu.setVisibility(View.GONE);
						zhibo.setTextColor(getResources().getColor(R.color.heise));
						yuelian.setTextColor(getResources().getColor(R.color.heise));
						huodong.setTextColor(getResources().getColor(R.color.red));
						dongtai.setTextColor(getResources().getColor(R.color.heise));
						break;
					default:
						break;
				}
				page = arg0;
			}
		});
		return view;
	}

	@OnClick({R.id.zhibo, R.id.yuelian, R.id.huodong, R.id.dongtai, R.id.fabu})
	public void monClick(View v) {
		switch (v.getId()) {
			case R.id.fabu:
				// Pages 0 and 3 have no branch, and the button is hidden on them anyway.
				switch (page) {
					case 1:
					// Resets the image limit and empties the shared selection list so the next
					// screen starts with no chosen images.
					Constants.MAX_IMAGE_SIZE = 9;
					Constants.mDataList.clear();
					Intent intent3 = new Intent(getActivity(), FabuyuelianActivity.class);
					startActivity(intent3);
						break;
					case 2:
						// A new bottom sheet is built on each click, and its three buttons are
						// wired below before it is shown.
						mBottomView = new BottomView(getActivity(), R.style.BottomViewTheme_Defalut, R.layout.fabu_bottom_layout);
						mBottomView.setAnimation(R.style.BottomToTopAnim);
						Button btn_alums = (Button) mBottomView.getView().findViewById(R.id.btn_alums);
						Button btn_takeph = (Button) mBottomView.getView().findViewById(R.id.btn_takeph);
						Button fanhui = (Button) mBottomView.getView().findViewById(R.id.fanhui);
						fanhui.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mBottomView.dismissBottomView();
							}
						});
						btn_alums.setOnClickListener(new View.OnClickListener() {
							@SuppressLint("SdCardPath")
							@Override
							public void onClick(View v) {
								Constants.MAX_IMAGE_SIZE = 9;
								Constants.mDataList.clear();
								Intent intent = new Intent(getActivity(), ImageBucketChooseActivity.class);
								// Here this is always 9, because MAX_IMAGE_SIZE was set just
								// above.
								intent.putExtra("can_add_image_size", getAvailableSize());
								intent.putExtra("type", "0");
								startActivity(intent);
								mBottomView.dismissBottomView();
							}
						});
						btn_takeph.setOnClickListener(new View.OnClickListener() {
							@SuppressLint("SdCardPath")
							@Override
							public void onClick(View v) {
								// The camera path clears the selection but leaves MAX_IMAGE_SIZE
								// unchanged.
								Constants.mDataList.clear();
								Intent intent1 = new Intent(getActivity(), PublishActivity.class);
								startActivity(intent1);
								mBottomView.dismissBottomView();
							}
						});
						mBottomView.showBottomView(false);
						break;
				}

				break;
			case R.id.zhibo:
				page = 0;
				fabu.setVisibility(View.GONE);
				zhibo.setTextColor(getResources().getColor(R.color.red));
				yuelian.setTextColor(getResources().getColor(R.color.heise));
				huodong.setTextColor(getResources().getColor(R.color.heise));
				dongtai.setTextColor(getResources().getColor(R.color.heise));
				// When the index changes, the pager also calls onPageSelected, which applies the
				// same styling again.
				viewpager.setCurrentItem(0);
				break;
			case R.id.huodong:
				page = 3;
				fabu.setVisibility(View.GONE);
				zhibo.setTextColor(getResources().getColor(R.color.heise));
				yuelian.setTextColor(getResources().getColor(R.color.heise));
				huodong.setTextColor(getResources().getColor(R.color.red));
				dongtai.setTextColor(getResources().getColor(R.color.heise));
				viewpager.setCurrentItem(3);
				break;
			case R.id.dongtai:
				page = 2;
				fabu.setVisibility(View.VISIBLE);
				zhibo.setTextColor(getResources().getColor(R.color.heise));
				yuelian.setTextColor(getResources().getColor(R.color.heise));
				huodong.setTextColor(getResources().getColor(R.color.heise));
				dongtai.setTextColor(getResources().getColor(R.color.red));
				viewpager.setCurrentItem(2);
				break;
			case R.id.yuelian:
				page = 1;
				fabu.setVisibility(View.VISIBLE);
				zhibo.setTextColor(getResources().getColor(R.color.heise));
				yuelian.setTextColor(getResources().getColor(R.color.red));
				huodong.setTextColor(getResources().getColor(R.color.heise));
				dongtai.setTextColor(getResources().getColor(R.color.heise));
				viewpager.setCurrentItem(1);
				break;
		}
	}

	/**
	 * Serves the fragments prebuilt in framentlist instead of creating new ones per position.
	 */
	public class MyAdapter extends FragmentPagerAdapter {


		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment frag = null;
			// A position past the end of the list, or a null list, returns null.
			if (framentlist != null && position < framentlist.size()) {
				frag = framentlist.get(position);
			}
			return frag;
		}

		@Override
		public int getItemPosition(Object object) {
			// Reports every page as changed, so the pager rebuilds its pages on
			// notifyDataSetChanged.
			return PagerAdapter.POSITION_NONE;
		}

		@Override
		public int getCount() {
			// Zero when the list is null or empty, which leaves the pager with no pages.
			int result = 0;
			if (framentlist != null && framentlist.size() > 0) {
				result = framentlist.size();
			}
			return result;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			return fragment;
		}
	}

	// 获取图片可以传进去的个数
	private int getAvailableSize() {
		// Clamps the limit at zero; for example 9 gives 9 and -2 gives 0.
		int availSize = Constants.MAX_IMAGE_SIZE + 0;
		if (availSize < 0) {
			availSize = 0;
		}
		return availSize;
	}
}
