/*
 * Hosts four tabs, for live, activities, dynamics and appointments, in a `ViewPager` with a text
 * header for each. Changing page by swiping or by tapping a header turns that header red and the
 * others black, shows or hides the publish button `fabu`, and records the tab index in `page`.
 * Tapping `fabu` as a logged-in user opens a publishing screen chosen by `page`. When a publish
 * screen returns result code 3, the dynamics or appointments fragment reloads from page 1 after
 * 700 ms. `framentlist` is built in `onCreate`, before `onCreateView` builds the adapter from it,
 * and the adapter puts restored fragment instances back into it and into the typed fields.
 */
package com.belvilio.waibao;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.main.ui.R;
import com.belvilio.other.LiveListFragment;
import com.belvilio.other.LivePrepareActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tandong.bottomview.view.BottomView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AllFragment extends Fragment {
	/**
	 * Request code `takePhoto` uses when it starts the camera.
	 */
	public static final int TAKE_PICTURE = 111;

	private BaseActivity self;

	private View contentview;

	@ViewInject(R.id.zhibo)
	public TextView zhibo;
	@ViewInject(R.id.huodong)
	public TextView huodong;
	@ViewInject(R.id.dongtai)
	public TextView dongtai;
	@ViewInject(R.id.yuelian)
	public TextView yuelian;
	@ViewInject(R.id.viewpager)
	public ViewPager viewpager;
	@ViewInject(R.id.lin)
	public LinearLayout lin;
	@ViewInject(R.id.fabu)
	public ImageView fabu;
	/**
	 * Static, so the file path set by `takePhoto` survives until the camera result is handled.
	 */
	public static String path = "";
	private BottomView mBottomView;
	protected int mCurrentTab = 3;
	private ActivitysFragment huoDong;  //活动
	private DongTaiFragment dongTai;   //动态
	private AppointExpericnceFragment yueLian; //约脸
	private LiveListFragment zhiBo;    //直播
	/**
	 * The list order gives the page indices the switches below use: 0 live, 1 activities, 2
	 * dynamics, 3 appointments.
	 */
	private List<Fragment> framentlist;
	/**
	 * Current tab index, set by `onPageSelected` and by header taps, and read when `fabu` is
	 * tapped.
	 */
	private int page;
	private Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initdata();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		self = (BaseActivity) getActivity();
		// The inflated view is cached, so a later `onCreateView` returns it again instead of
		// inflating and injecting a second time.
		if (contentview == null) {
			contentview = initview(inflater);
		}

		return contentview;
	}

	private void initdata() {
		framentlist = new ArrayList<>();
		zhiBo = new LiveListFragment();
		huoDong = new ActivitysFragment();
		dongTai = new DongTaiFragment();
		yueLian = new AppointExpericnceFragment();
		framentlist.add(zhiBo);
		framentlist.add(huoDong);
		framentlist.add(dongTai);
		framentlist.add(yueLian);
	}

	private View initview(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.xinwen_frament, null, false);
		// Fills the `@ViewInject` fields and binds `monClick` via `@OnClick`; this has to run
		// before any of those fields is touched below.
		ViewUtils.inject(this, view);
		MyAdapter fragmentAdapter = new MyAdapter(getActivity().getSupportFragmentManager());
		viewpager.setAdapter(fragmentAdapter);
		// A limit equal to the tab count (4) keeps every page alive, so switching tabs does not
		// destroy and reload them.
		viewpager.setOffscreenPageLimit(framentlist.size());
		// Page 0 is the starting tab, which is why `zhibo` starts red.
		viewpager.setCurrentItem(0);
		zhibo.setTextColor(getResources().getColor(R.color.red));
		yuelian.setTextColor(getResources().getColor(R.color.heise));
		huodong.setTextColor(getResources().getColor(R.color.heise));
		dongtai.setTextColor(getResources().getColor(R.color.heise));

		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// The activities tab (1) has nothing to publish, so `fabu` is hidden there.
				switch (position) {
					case 0:
						fabu.setVisibility(View.VISIBLE);
						fabu.setImageResource(R.drawable.main_fx_zhibo_video);
						zhibo.setTextColor(getResources().getColor(R.color.red));
						yuelian.setTextColor(getResources().getColor(R.color.heise));
						dongtai.setTextColor(getResources().getColor(R.color.heise));
						huodong.setTextColor(getResources().getColor(R.color.heise));
						break;
					case 1:
						fabu.setVisibility(View.GONE);
						zhibo.setTextColor(getResources().getColor(R.color.heise));
						yuelian.setTextColor(getResources().getColor(R.color.heise));
						dongtai.setTextColor(getResources().getColor(R.color.heise));
						huodong.setTextColor(getResources().getColor(R.color.red));
						break;
					case 2:
						fabu.setVisibility(View.GONE);
						fabu.setVisibility(View.VISIBLE);
						fabu.setImageResource(R.drawable.find_dongtai_publish_baise);
						zhibo.setTextColor(getResources().getColor(R.color.heise));
						yuelian.setTextColor(getResources().getColor(R.color.heise));
						dongtai.setTextColor(getResources().getColor(R.color.red));
						huodong.setTextColor(getResources().getColor(R.color.heise));
						break;
					case 3:
						fabu.setVisibility(View.VISIBLE);
						fabu.setImageResource(R.drawable.find_dongtai_publish_baise);
						zhibo.setTextColor(getResources().getColor(R.color.heise));
						yuelian.setTextColor(getResources().getColor(R.color.red));
						dongtai.setTextColor(getResources().getColor(R.color.heise));
						huodong.setTextColor(getResources().getColor(R.color.heise));
						break;
					default:
						break;
				}
				page = position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		return view;
	}


	/**
	 * Header taps repeat the colouring and also call `setCurrentItem`, which fires
	 * `onPageSelected` when the page actually changes.
	 */
	@OnClick(value = {R.id.zhibo, R.id.huodong, R.id.dongtai, R.id.yuelian, R.id.fabu})
	public void monClick(View v) {
		switch (v.getId()) {
			case R.id.zhibo:
				page = 0;
				fabu.setVisibility(View.VISIBLE);
				fabu.setImageResource(R.drawable.main_fx_zhibo_video);
				zhibo.setTextColor(getResources().getColor(R.color.red));
				yuelian.setTextColor(getResources().getColor(R.color.heise));
				huodong.setTextColor(getResources().getColor(R.color.heise));
				dongtai.setTextColor(getResources().getColor(R.color.heise));
				viewpager.setCurrentItem(0);
				break;
			case R.id.huodong:
				page = 1;
				fabu.setVisibility(View.GONE);
				zhibo.setTextColor(getResources().getColor(R.color.heise));
				yuelian.setTextColor(getResources().getColor(R.color.heise));
				huodong.setTextColor(getResources().getColor(R.color.red));
				dongtai.setTextColor(getResources().getColor(R.color.heise));
				viewpager.setCurrentItem(1);
				break;
			case R.id.dongtai:
				page = 2;
				fabu.setVisibility(View.VISIBLE);
				fabu.setImageResource(R.drawable.find_dongtai_publish_baise);
				zhibo.setTextColor(getResources().getColor(R.color.heise));
				yuelian.setTextColor(getResources().getColor(R.color.heise));
				huodong.setTextColor(getResources().getColor(R.color.heise));
				dongtai.setTextColor(getResources().getColor(R.color.red));
				viewpager.setCurrentItem(2);
				break;
			case R.id.yuelian:
				page = 3;
				fabu.setVisibility(View.VISIBLE);
				fabu.setImageResource(R.drawable.find_dongtai_publish_baise);
				zhibo.setTextColor(getResources().getColor(R.color.heise));
				yuelian.setTextColor(getResources().getColor(R.color.red));
				huodong.setTextColor(getResources().getColor(R.color.heise));
				dongtai.setTextColor(getResources().getColor(R.color.heise));
				viewpager.setCurrentItem(3);
				break;
			case R.id.fabu:
				// When the user is not logged in, the tap does nothing; on tab 1 no case matches
				// either.
				if (self.isLogin()) {
					switch (page) {
						case 0:
							Intent intent = new Intent(getActivity(), LivePrepareActivity.class);
							startActivity(intent);
							break;
						case 2:
							Intent intent1 = new Intent(self, PublishActivity.class);
							intent1.putExtra("activity", AllFragment.class.getName());
							// Request code 1; the result is handled by result code (3) below, not
							// by request code.
							startActivityForResult(intent1, 1);
							break;
						case 3:
							// Resets the shared picker state to 9 images and clears earlier
							// selections before opening the appointment editor.
							Constants.MAX_IMAGE_SIZE = 9;
							Constants.mDataList.clear();
							Intent intent3 = new Intent(self, FabuyuelianActivity.class);
							startActivityForResult(intent3, 1);
							break;
						default:
							break;
					}
				}
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 3 with a true `state` extra reloads one tab: type "0" refreshes dynamics, any
		// other type refreshes appointments.
		switch (resultCode) {
			case 3:
				if (data.getBooleanExtra("state", false)) {
					if (data.getStringExtra("type").equals("0")) {
						// The reload runs 700 ms later on the main-thread handler and resets the
						// fragment's `page` to 1 so it starts from the first page.
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								dongTai.page = 1;
								dongTai.getDongTaiList(1);
							}
						}, 700);
					} else {
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								yueLian.page = 1;
								yueLian.getAppExperienceList(1);
							}
						}, 700);
					}

				}
				break;
			default:
				break;
		}
	}

	/**
	 * 拍摄图片
	 */
	public void takePhoto() {
		// Builds a file under external storage in "/laiqu/" named from the current milliseconds,
		// for example 1234.jpg, and asks the camera to write there.
		Intent openCameraIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		// 用于保存调用摄像头后拍摄照片所存放的目录
		File vFile = new File(Environment.getExternalStorageDirectory()
				+ "/laiqu/", String.valueOf(System.currentTimeMillis())
				+ ".jpg");
		// Creates the missing parent folders, or deletes an existing file of that name so the
		// camera writes a fresh one.
		if (!vFile.exists()) {
			File vDirPath = vFile.getParentFile();
			vDirPath.mkdirs();
		} else {
			if (vFile.exists()) {
				vFile.delete();
			}
		}
		path = vFile.getPath();
		Uri cameraUri = Uri.fromFile(vFile);
		openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		startActivityForResult(openCameraIntent, TAKE_PICTURE);
	}

	/**
	 * 获取可选择的图片数量, 不小于0
	 */
	private int getAvailableSize() {
		// Clamps the shared maximum to zero or more: for example -1 gives 0 and 9 gives 9.
		int availSize = Constants.MAX_IMAGE_SIZE;
		if (availSize < 0) {
			availSize = 0;
		}
		return availSize;
	}

	//ViewPager的适配器
	public class MyAdapter extends FragmentPagerAdapter {

		public MyAdapter(android.support.v4.app.FragmentManager fm) {
			super(fm);
		}

		/**
		 * `POSITION_NONE` makes every page count as changed, so `notifyDataSetChanged` rebuilds
		 * them all.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public android.support.v4.app.Fragment getItem(int pos) {
			android.support.v4.app.Fragment fragment = null;
			if (null != framentlist) {
				if (pos < framentlist.size()) {
					fragment = framentlist.get(pos);
				}
			}
			return fragment;
		}

		@Override
		public int getCount() {
			return null != framentlist && framentlist.size() > 0 ? framentlist.size() : 0;
		}

		/**
		 * The superclass returns a fragment the manager already holds for this position, or else
		 * the one from `getItem`. Storing it back into the list and typed fields keeps
		 * `onActivityResult` calling the instance that is actually attached.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			//得到缓存的fragment
			Fragment fragment = (Fragment) super.instantiateItem(container,
					position);
			framentlist.set(position, fragment);
			if (fragment instanceof LiveListFragment) {
				zhiBo = (LiveListFragment) fragment;
			} else if (fragment instanceof ActivitysFragment) {
				huoDong = (ActivitysFragment) fragment;
			} else if (fragment instanceof DongTaiFragment) {
				dongTai = (DongTaiFragment) fragment;
			} else if (fragment instanceof AppointExpericnceFragment) {
				yueLian = (AppointExpericnceFragment) fragment;
			}
			return fragment;
		}
	}


}
