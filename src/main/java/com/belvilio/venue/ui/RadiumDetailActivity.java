/*
 * Shows the detail screen for one venue, whose RadiumListBean arrives in the launching Intent
 * under "data" and is read by almost every method. The BaseActivity hooks drive the setup:
 * setContentView reads the bean, builds the toast and starts the favourite-status request,
 * initElement binds the views, and initData fills in the text rows and six sections and then
 * starts the image carousel. Two sections come from the bean's comma-separated codes, and four
 * come from async tasks that each take the venue id and build their rows in onFinish. The carousel
 * has dot indicators and a background timer whose ticks are posted to the UI thread, and onDestroy
 * stops both. A favourite checkbox sends add or remove requests and puts itself back when a
 * request fails, and leaving the screen returns the box state to the caller only when it is
 * unchecked.
 */
package com.belvilio.venue.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.common.util.RadiumProjectUtil;
import com.belvilio.equipment.bean.EquipmentBean;
import com.belvilio.equipment.thread.CheckIsOrNotCollectorAsyncTask;
import com.belvilio.equipment.thread.CollectionAsyncTask;
import com.belvilio.main.ui.MainActivity;
import com.belvilio.main.ui.R;
import com.belvilio.venue.bean.FitServiceBean;
import com.belvilio.venue.bean.RadiumCourseBean;
import com.belvilio.venue.bean.RadiumListBean;
import com.belvilio.venue.bean.RadiumVenueBean;
import com.belvilio.venue.thread.GetFitServiceAsyncTask;
import com.belvilio.venue.thread.GetRadiumCourseAsyncTask;
import com.belvilio.venue.thread.GetRadiumOtherAsyncTask;
import com.belvilio.venue.thread.getRadiumVenueAsyncTask;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

// 场馆详情页面
public class RadiumDetailActivity extends BaseActivity implements
		View.OnClickListener {
	protected MainActivity activity;
	/**
	 * Page list built by getData, where each entry holds a "url" string and a reusable "view"
	 * ImageView. The adapter, the dots and the timer all share it, and its size is the page count.
	 */
	private List<Map<String, Object>> mdata;
	/**
	 * Holds one dot per entry of mdata, and a dot's array index is the index of its page.
	 */
	private RadioButton[] arrRadioButton = null;// 消息图片指示器数组
	private ViewPager viewPager_main;
	/**
	 * Points to the same list object as mdata, because init stores getData's return value here.
	 */
	private List<Map<String, Object>> data;
	private RadioGroup radioGroup_container;// 底部消息指示器
	/**
	 * Found by the same id as viewPager_main, so both fields hold one pager: the adapter is set
	 * through this field, and paging goes through the other.
	 */
	private ViewPager viewPager;
	private ViewPagerAdapter adapter;
	private DisplayImageOptions options;// 设置图片下载期间显示的图片
	private ImageLoader imageLoader = ImageLoader.getInstance();// 创建ImageLoader对象
	private Toast toast;
	private TextView textView;
	private boolean isColletor;// 是否已被收藏
	private ArrayList<HttpPair> collectionParams;
	private View imageView_back_viewpager_radium_deatail;
	/**
	 * Created while the activity is constructed, so it posts to the main thread's looper; the
	 * timer uses it to move its ticks onto the UI thread.
	 */
	private Handler handler = new Handler();
	private ScheduledExecutorService scheduledExecutorService;
	/**
	 * True only inside revertCheck, so the checkbox listener ignores that change and sends no
	 * request for it.
	 */
	private boolean reverting;
	/**
	 * Index of the next page the timer shows, wrapped back to 0 once it reaches mdata.size().
	 */
	private int count = 0;
	private CheckBox mCheckBox;
	/**
	 * Codes split from the bean's comma-separated fields; each stays null when the bean field is
	 * null, and the section built from it is then hidden.
	 */
	private String[] sportsitem;
	private String[] ptss;
	private LinearLayout radium_project;
	private LinearLayout radium_facilities;
	private LinearLayout fit_service;
	private LinearLayout coach_course;
	private LinearLayout venue_course;
	private LinearLayout venue_other;
	private TextView newCityStore;

	private RatingBar radium_stars;
	private ImageView imageView_share;
	private ImageView gym_phone;
	private Intent intent;
	private LinearLayout radiumProjectLayout;
	private LinearLayout radiumFacilitiesLayout;
	private LinearLayout fitServiceLayout;
	private LinearLayout radiumCoachLayout;
	private LinearLayout radiumCourseLayout;
	private LinearLayout radiumOtherLayout;
	private TextView storeaddress;
	private LinearLayout storeaddressLayout;
	private TextView gym_bus;
	private LinearLayout gym_busLayout;
	private LinearLayout find_huodong_timeLayout;
	private TextView find_huodong_time;
	/**
	 * Venue shown by this screen. Each async task is sent its getId(), and inner callbacks reach
	 * it as RadiumDetailActivity.this.bean because they declare their own local bean.
	 */
	private RadiumListBean bean;
	/**
	 * Starts as an empty list and is replaced by the server data when the callback runs; the three
	 * lists below work the same way.
	 */
	List<FitServiceBean> fitServiceList;
	private List<RadiumVenueBean> radiumVenueList;
	private List<RadiumCourseBean> venueCourseList;
	private List<EquipmentBean> radiumOtherList;

	/**
	 * Builds the carousel. It fills mdata through getData, starts the image loader with the
	 * default configuration, and attaches an adapter over the page list. Cached options make
	 * images that come back after paging load from memory or disk.
	 */
	private void init() {
		viewPager = (ViewPager) findViewById(R.id.viewPager_main);
		// Must run before initDots, which sizes the dot array from mdata.
		data = getData();
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.icon_dault_img)
				// 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.icon_dault_img)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.icon_dault_img)
				// 设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
				.build();// 创建配置过得DisplayImageOption对象
		adapter = new ViewPagerAdapter(data);
		viewPager.setAdapter(adapter);

	}

	/**
	 * Collects the five image URLs of the bean in order and keeps only those that are neither null
	 * nor "". For example, if only img1 and img3 are set, the result has two pages in that order.
	 * Each kept URL gets its own new ImageView.
	 */
	private List<Map<String, Object>> getData() {
		List<String> list = new ArrayList<String>();
		String img1 = bean.getImg1();
		String img2 = bean.getImg2();
		String img3 = bean.getImg3();
		String img4 = bean.getImg4();
		String img5 = bean.getImg5();

		list.add(img1);
		list.add(img2);
		list.add(img3);
		list.add(img4);
		list.add(img5);
		mdata = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i) != null && !"".equals(list.get(i))) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("url", list.get(i));
				// Each ImageView is kept for the adapter's whole life, so instantiateItem and
				// destroyItem add and remove this same view instead of making new ones.
				map.put("view", new ImageView(this));
				mdata.add(map);
			}
		}

		return mdata;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.radium_detail_fragment);
		// The rest of the screen dereferences bean without checking it, so the Intent must carry a
		// RadiumListBean under "data".
		bean = (RadiumListBean) getIntent().getSerializableExtra("data");
		if (bean.getSportsitem() != null) {
			// For example, "a,b,c" gives three codes. An empty string gives one empty code, while
			// a string made only of commas gives a zero-length array.
			sportsitem = bean.getSportsitem().split(",");
		}
		if (bean.getPtss() != null) {
			ptss = bean.getPtss().split(",");
		}

		// One toast with a custom layout is reused for every favourite message; callers change
		// only textView and then call show().
		toast = new Toast(self);
		View inflate = getLayoutInflater().inflate(R.layout.toast_shoucang,
				null);
		textView = (TextView) inflate.findViewById(R.id.shoucang_toast);
		toast.setView(inflate);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);

		// The response handler sets mCheckBox and textView and the toast, so those must already be
		// assigned when the result arrives.
		checkIsOrNotCollect();

	}

	/**
	 * Fills the address, bus and opening-hours rows, the venue name and the star rating from the
	 * bean.
	 */
	private void initRadiumInformation() {
		
		 setVisibile(storeaddressLayout,storeaddress,bean.getDetailsadd0());
		 setVisibile(gym_busLayout,gym_bus,bean.getWaycar());
		 // The two times are joined with a tab. This row is hidden only when the trimmed result is
		 // empty, which happens when both parts are null or empty strings.
		 setVisibile(find_huodong_timeLayout,find_huodong_time,(bean.getYytime()==null?"":bean.getYytime())+"\t"+(bean.getWorktime()==null?"":bean.getWorktime()));
		 
		newCityStore.setText(bean.getName() + "");
		// A non-empty level is parsed as a float, so "4.5" shows four and a half stars. A null or
		// empty level shows zero stars.
		if (bean.getKhpjlevel() != null && !"".equals(bean.getKhpjlevel())) {
			radium_stars.setRating(Float.parseFloat(bean.getKhpjlevel()));
		} else {
			radium_stars.setRating(0f);
		}
		
	}
	
	
	/**
	 * 设置店铺详细信息是否显示
	 * @param data 数据
	 */
	private void setVisibile(View view,TextView textView,String data){
		// The text is tested after trimming but set untrimmed, so "  " hides the row while " A "
		// is shown with its spaces. This method only ever hides a row; it never makes one visible
		// again.
		if(data!=null&&!"".equals(data.trim())){
			textView.setText(data);
		}else{
			
			view.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 初始化View
	 */
	@Override
	protected void initElement() {
		// Looks up every view used later and attaches this activity as the click handler for the
		// back, share, phone, review and contact views; the phone view and the contact view lead
		// to the same action.
		viewPager_main = (ViewPager) findViewById(R.id.viewPager_main);
		radioGroup_container = (RadioGroup) findViewById(R.id.radioGroup_container);
		imageView_back_viewpager_radium_deatail = (ImageView) findViewById(R.id.imageView_back_viewpager_radium_deatail);
		mCheckBox = (CheckBox) findViewById(R.id.imageView_collention);
		imageView_share = (ImageView) findViewById(R.id.imageView_share);
		imageView_share.setOnClickListener(this);
		imageView_back_viewpager_radium_deatail.setOnClickListener(this);
		radium_project = (LinearLayout) findViewById(R.id.radium_project);
		radium_facilities = (LinearLayout) findViewById(R.id.radium_facilities);
		fit_service = (LinearLayout) findViewById(R.id.fit_service);
		coach_course = (LinearLayout) findViewById(R.id.coach_course);
		venue_course = (LinearLayout) findViewById(R.id.venue_course);
		venue_other = (LinearLayout) findViewById(R.id.venue_other);
		
		radiumProjectLayout = (LinearLayout) findViewById(R.id.radiumProjectLayout);
		radiumFacilitiesLayout = (LinearLayout) findViewById(R.id.radiumFacilitiesLayout);
		fitServiceLayout = (LinearLayout) findViewById(R.id.fitServiceLayout);
		radiumCoachLayout = (LinearLayout) findViewById(R.id.radiumCoachLayout);
		radiumCourseLayout = (LinearLayout) findViewById(R.id.radiumCourseLayout);
		radiumOtherLayout = (LinearLayout) findViewById(R.id.radiumOtherLayout);

		storeaddress = (TextView) findViewById(R.id.storeaddress);// 商圈地址
		gym_bus = (TextView) findViewById(R.id.gym_bus);// 公交
		newCityStore = (TextView) findViewById(R.id.newCityStore);
		radium_stars = (RatingBar) findViewById(R.id.radium_stars);
		
		storeaddressLayout = (LinearLayout) findViewById(R.id.storeaddressLayout);// 商圈地址
		gym_busLayout = (LinearLayout) findViewById(R.id.gym_busLayout);
		find_huodong_timeLayout = (LinearLayout) findViewById(R.id.find_huodong_timeLayout);
		find_huodong_time= (TextView) findViewById(R.id.find_huodong_time);
		gym_phone = (ImageView) findViewById(R.id.gym_phone);
		gym_phone.setOnClickListener(this);
		gym_chakanpingjia = (TextView) findViewById(R.id.gym_chakanpingjia);
		gym_chakanpingjia.setOnClickListener(this);
		gym_lianxishangjia = (TextView) findViewById(R.id.gym_lianxishangjia);
		gym_lianxishangjia.setOnClickListener(this);
	}

	private TextView gym_lianxishangjia;
	private TextView gym_chakanpingjia;

	/**
	 * 图片滚动的小点
	 */
	private void initDots() {
		// Creates one RadioButton per page in the same order as mdata, so a button's index in
		// arrRadioButton matches its page index.
		arrRadioButton = new RadioButton[mdata.size()];
		for (int i = 0; i < mdata.size(); i++) {
			RadioButton radioButton = new RadioButton(this);
			radioButton.setButtonDrawable(R.drawable.bg_radiobutton);
			arrRadioButton[i] = radioButton;

			radioButton.setPadding(5, 5, 5, 5);
			radioGroup_container.addView(radioButton);

		}
		if (mdata.size() > 0) {
			// Checks the first dot to match the pager's starting page 0; with no pages there are
			// no dots to check.
			arrRadioButton[0].setChecked(true);
		}

		radioGroup_container
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// Finds the index of the checked button by comparing its id, then moves
						// the pager to that page.
						for (int i = 0; i < arrRadioButton.length; i++) {

							if (arrRadioButton[i].getId() == checkedId) {
								viewPager_main.setCurrentItem(i);

							}
						}

					}
				});

		// The page listener has to be in place before the timer starts, so that pages changed by
		// the timer also move the dots.
		initView();

		// 开启定时器
		changeViewPager();
	}

	/**
	 * 开启滚动条
	 */
	public void changeViewPager() {
		// Starts a single background thread that asks for the next page repeatedly. The first tick
		// comes after 1 second, and each later tick comes 2 seconds after the previous one
		// finishes.
		scheduledExecutorService = Executors
				.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleWithFixedDelay(new Runnable() {

			@Override
			public void run() {
				// The ViewPager may only be changed on the UI thread, so the background tick only
				// posts the actual page change to the main-thread handler.
				handler.post(new Runnable() {

					@Override
					public void run() {
						// With three pages the ticks show pages 0, 1 and 2; after page 2, count
						// becomes 3, which equals the size, so it goes back to 0.
						viewPager_main.setCurrentItem(count++);
						if (count == mdata.size()) {
							count = 0;
						}
					}
				});
			}
		}, 1, 2, TimeUnit.SECONDS);
	}

	@Override
	protected void initData() {
		// The two code-based sections fill in right away, while the four async sections fill in
		// whenever their responses arrive. init must come before initDots because initDots reads
		// mdata.
		initRadiumInformation();
		initRadiumProjectView(getLayoutInflater());
		initRadiumFacilitiesView(getLayoutInflater());
		initFitServiceView(getLayoutInflater());
		initCoachCourseView(getLayoutInflater());
		initVenueCourseView(getLayoutInflater());
		initOtherView(getLayoutInflater());
		init();
		initDots();

	}

	@Override
	protected void setListeners() {

	}

	@Override
	protected void setMoreAction() {

	}

	/**
	 * 翻页时同步选中对应的指示点
	 */
	private void initView() {

		// Keeps the dots in step with the pager, whether a page changes by swipe or by timer.
		viewPager_main.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				// Checking the dot fires the RadioGroup listener, which calls setCurrentItem again
				// with the same index.
				arrRadioButton[arg0].setChecked(true);

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

	}

	/**
	 * Pager adapter whose page objects are the stored ImageViews themselves, so no separate key
	 * objects are kept.
	 */
	public class ViewPagerAdapter extends PagerAdapter {
		List<Map<String, Object>> viewLists;

		public ViewPagerAdapter(List<Map<String, Object>> list) {
			this.viewLists = list;
		}

		@Override
		public int getCount() {
			return viewLists != null ? viewLists.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Comparing by identity works because instantiateItem returns the ImageView itself as
			// the page object.
			return view == object;
		}

		// 回收资源
		@Override
		public void destroyItem(View view, int position, Object object) {
			// Removes the stored ImageView for this position from the pager; the view stays in the
			// map so it can be added again later.
			ImageView imageView = (ImageView) viewLists.get(position)
					.get("view");
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			((ViewPager) view).removeView(imageView);

		}

		// 完成某一项的实例化，即为这个item设置相关内容
		@Override
		public Object instantiateItem(View view, int position) {
			// Gets the stored ImageView for this position, starts loading its URL with the shared
			// options, adds it to the pager and returns it as the page object.
			ImageView imageView = (ImageView) viewLists.get(position).get(
					"view");
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageLoader.displayImage(viewLists.get(position).get("url").toString(),
					imageView, options);
			((ViewPager) view).addView(imageView, 0);
			return viewLists.get(position).get("view");
		}
	}

	@Override
	public void onClick(View v) {
		// The back arrow, review link, phone icon and contact link are handled here; the share
		// icon has a listener but no case, so clicking it does nothing.
		switch (v.getId()) {
		case R.id.imageView_back_viewpager_radium_deatail:
			// When the box is unchecked, the launching Intent gets "check" = false and its
			// "position" extra (or -1 if it had none) and goes back as result code 11. When the
			// box is checked, the screen closes without setting a result.
			if (!mCheckBox.isChecked()) {
				if (getIntent() != null) {
					int index = getIntent().getIntExtra("position", -1);
					getIntent().putExtra("position", index);
					boolean check = mCheckBox.isChecked();
					getIntent().putExtra("check", check);
					setResult(11, getIntent());
					finish();
				}

			} else {
				finish();
			}
			break;
		case R.id.gym_chakanpingjia:
			// 查看场馆评价
			intent = new Intent(RadiumDetailActivity.this,
					RadiumAppraiseActivity.class);
			// Sends the whole venue bean to the review screen under "appraiseData".
			intent.putExtra("appraiseData", bean);
			startActivity(intent);
			break;
		case R.id.gym_phone:
		case R.id.gym_lianxishangjia:
			/*
			 * 联系场馆
			 */

			if (bean.getPhone() != null && !"".equals(bean.getPhone())) {
				// ACTION_DIAL only opens the dialer with the number already filled in; the user
				// still has to place the call.
				Intent intent = new Intent(Intent.ACTION_DIAL,
						Uri.parse("tel:" + bean.getPhone()));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} else {
				// With no phone number on the venue, a short toast says the store left no contact
				// details.
				Toast.makeText(self, "该店没有留下联系方式", Toast.LENGTH_SHORT).show();
			}
			break;
		}

	}

	/**
	 * 场馆项目
	 * 
	 */
	private void initRadiumProjectView(final LayoutInflater inflater) {
		// Adds one icon-and-name row per sport code. RadiumProjectUtil gives a map whose "name" is
		// the label and whose "id" is a drawable resource id.
		if (sportsitem == null) {
			radiumProjectLayout.setVisibility(View.GONE);
		} else {
			// The section is hidden when the split gave no codes; otherwise it is shown with one
			// row per code.
			radiumProjectLayout.setVisibility(sportsitem.length == 0 ? View.GONE
					: View.VISIBLE);
			for (int i = 0; i < sportsitem.length; i++) {
				View v = inflater.inflate(
						R.layout.radium_project_radium_project, null);
				ImageView im = (ImageView) v.findViewById(R.id.gym_icon);
				TextView tv = (TextView) v.findViewById(R.id.gym_icon_tv);

				HashMap<String, Object> radiumProjectUtil = RadiumProjectUtil
						.getRadiumProjectName(sportsitem[i]);
				tv.setText((CharSequence) radiumProjectUtil.get("name"));
				im.setImageResource((Integer) radiumProjectUtil.get("id"));
				radium_project.addView(v);
			}
		}

	}

	/**
	 * 设施服务
	 * 
	 */
	private void initRadiumFacilitiesView(final LayoutInflater inflater) {
		// Same pattern as the sports section, but each facility row shows only the icon looked up
		// by getRadiumPtssName.
		if (ptss == null) {
			radiumFacilitiesLayout.setVisibility(View.GONE);
		} else {
			radiumFacilitiesLayout
					.setVisibility(ptss.length == 0 ? View.GONE
							: View.VISIBLE);
			for (int i = 0; i < ptss.length; i++) {
				View v = inflater.inflate(
						R.layout.radium_project_radium_facilities, null);
				ImageView sport_icon = (ImageView) v
						.findViewById(R.id.sport_icon);
				HashMap<String, Object> radiumPtssName = RadiumProjectUtil
						.getRadiumPtssName(ptss[i]);
				sport_icon.setImageResource((Integer) radiumPtssName.get("id"));
				radium_facilities.addView(v);
			}
		}

	}

	/**
	 * 私人定制
	 */
	private void initFitServiceView(final LayoutInflater inflater) {
		// Asks for the venue's custom service cards and adds one row per card once the data
		// arrives.
		fitServiceList = new ArrayList<FitServiceBean>();
		new GetFitServiceAsyncTask(
				RadiumDetailActivity.this,
				new TaskListener<MessageDataBean<List<FitServiceBean>>>() {
					@Override
					public void onStop(boolean isNoNet) {

					}

					@Override
					public void onStart() {
					}

					@Override
					public void onFinish(MessageDataBean<List<FitServiceBean>> result) {
						// A null response, null data or an empty list each hide the section, so it
						// appears only when there is at least one card.
						if (result == null) {
							fitServiceLayout.setVisibility(View.GONE);
						} else {
							fitServiceList = result.getData();

							if (fitServiceList == null) {
								fitServiceLayout.setVisibility(View.GONE);
								return;
							}
							fitServiceLayout.setVisibility(fitServiceList
									.size() == 0 ? View.GONE : View.VISIBLE);
							for (int i = 0; i < fitServiceList.size(); i++) {

								// This local bean hides the activity's bean field inside the loop;
								// the click handler reaches the venue through
								// RadiumDetailActivity.this.bean.
								final FitServiceBean bean = fitServiceList
										.get(i);
								View v = inflater.inflate(
										R.layout.radium_project_fit_service,
										null);
								TextView radium_data_name = (TextView) v
										.findViewById(R.id.radium_data_name);
								TextView radium_data_price = (TextView) v
										.findViewById(R.id.radium_data_price);
								ImageView radium_data_im = (ImageView) v
										.findViewById(R.id.radium_data_im);
								// The image is loaded only when a URL is present; if the loader
								// throws, the error is printed and the row is still added without
								// an image.
								if (bean.getCardImg() != null) {
									try {
										MyBitmapUtils.getIntence(self).loadUrl(
												radium_data_im,
												bean.getCardImg());
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								radium_data_name.setText(bean.getCardname());
								radium_data_price.setText("￥"
										+ bean.getPrice());
								fit_service.addView(v);
								// A click opens the order screen with the venue name as shown, the
								// venue id and this card.
								v.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										/*
										 * 跳转到支付页面
										 */
										Intent orderPayActivity = new Intent(
												self,
												RadiumOrderDetailsActivity.class);
										orderPayActivity.putExtra(
												"newCityStore",
												newCityStore.getText());
										orderPayActivity.putExtra("venceid",
												RadiumDetailActivity.this.bean.getId());
										orderPayActivity.putExtra("bean", bean);
										startActivity(orderPayActivity);
									}
								});

							}

						}
					}

				}, bean.getId()).execute();
	}

	/**
	 * 教练课程
	 */
	private void initCoachCourseView(final LayoutInflater inflater) {
		// Asks for the venue's coaches and adds one row per coach, showing the photo, name and
		// sport; a click opens the coach detail screen.
		radiumVenueList = new ArrayList<RadiumVenueBean>();
		new getRadiumVenueAsyncTask(
				RadiumDetailActivity.this,
				new TaskListener<MessageDataBean<List<RadiumVenueBean>>>() {
					@Override
					public void onStop(boolean isNoNet) {

					}

					@Override
					public void onStart() {

					}

					@Override
					public void onFinish(MessageDataBean<List<RadiumVenueBean>> result) {
						// A null response, null data or an empty list each hide the coach section.
						if (result == null) {
							radiumCoachLayout.setVisibility(View.GONE);
						} else {
							radiumVenueList = result.getData();

							if (radiumVenueList == null) {
								radiumCoachLayout.setVisibility(View.GONE);
								return;
							}
							radiumCoachLayout.setVisibility(radiumVenueList
									.size() == 0 ? View.GONE : View.VISIBLE);
							for (int i = 0; i < radiumVenueList.size(); i++) {
								final RadiumVenueBean bean = radiumVenueList
										.get(i);
								View v = inflater.inflate(
										R.layout.radium_project_coach_course,
										null);
								ImageView im = (ImageView) v
										.findViewById(R.id.radium_project_coach_course_im);
								TextView tv = (TextView) v
										.findViewById(R.id.radium_project_coach_course_tv);
								// 项目
								TextView xiangMu = (TextView) v
										.findViewById(R.id.radium_coach_xiangmu);

								xiangMu.setText(bean.getSportsitem());
								tv.setText(bean.getName());
								if (bean.getCoachimg() != null) {
									try {
										MyBitmapUtils.getIntence(self).loadUrl(
												im, bean.getCoachimg());
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								v.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										Intent intentCoach = new Intent(
												RadiumDetailActivity.this,
												CoachDetailActivity.class);
										intentCoach.putExtra("data", bean);
										startActivity(intentCoach);
									}
								});
								coach_course.addView(v);
							}

						}
					}

				}, bean.getId()).execute();
	}

	/**
	 * 场馆课程
	 */
	private void initVenueCourseView(final LayoutInflater inflater) {
		// Asks for the venue's courses and adds one row per course, showing the image, name and
		// price with a ￥ sign.
		venueCourseList = new ArrayList<RadiumCourseBean>();
		new GetRadiumCourseAsyncTask(this, new TaskListener<MessageDataBean<List<RadiumCourseBean>>>() {
			@Override
			public void onStop(boolean isNoNet) {

			}

			@Override
			public void onStart() {

			}

			@Override
			public void onFinish(MessageDataBean<List<RadiumCourseBean>> result) {
				if (result == null) {
					radiumCourseLayout.setVisibility(View.GONE);
				} else {
					venueCourseList = result.getData();

					if (venueCourseList == null) {
						radiumCourseLayout.setVisibility(View.GONE);
						return;
					}
					radiumCourseLayout
							.setVisibility(venueCourseList.size() == 0 ? View.GONE
									: View.VISIBLE);
					for (int i = 0; i < venueCourseList.size(); i++) {
						final RadiumCourseBean bean = venueCourseList.get(i);
						View v = inflater.inflate(
								R.layout.radium_project_venue_course, null);
						ImageView im = (ImageView) v
								.findViewById(R.id.radium_project_venue_course_im);
						TextView name = (TextView) v
								.findViewById(R.id.radium_project_venue_course_name);
						TextView price = (TextView) v
								.findViewById(R.id.radium_project_venue_course_price);

						name.setText(bean.getName());
						price.setText("￥" + bean.getPrice());
						if (bean.getLessimg() != null) {
							try {
								MyBitmapUtils.getIntence(self).loadUrl(im,
										bean.getLessimg());
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						venue_course.addView(v);

						v.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View view) {
								/*
								 * 跳转到支付页面
								 */
								Intent intent = new Intent(
										getApplicationContext(),
										RadiumOrderDetailsActivity.class);
								// The order screen is given a FitServiceBean, so the course fields
								// are copied into one. The course image becomes cardImg, its
								// remark becomes useremark, and remark is set to "".
								FitServiceBean bea = new FitServiceBean();
								bea.setCardImg(bean.getLessimg());
								bea.setUseremark(bean.getRemark());
								bea.setPrice(bean.getPrice());
								bea.setCardname(bean.getName());
								bea.setVenceid(bean.getVenceid());

								bea.setRemark("");
								bea.setId(bean.getId());
								intent.putExtra("bean", bea);
								// "venceid" is the id of the venue shown here, not the course's
								// own venceid, which is copied into the bean above.
								intent.putExtra("venceid", RadiumDetailActivity.this.bean.getId());
								intent.putExtra("newCityStore",
										newCityStore.getText());
								startActivity(intent);

							}
						});

					}

				}
			}

		}, bean.getId()).execute();
	}

	/**
	 * 其他器械
	 * 
	 */

	private void initOtherView(final LayoutInflater inflater) {
		// Asks for the venue's other equipment and adds one row per item, showing the first image,
		// product name and price.
		radiumOtherList = new ArrayList<EquipmentBean>();
		new GetRadiumOtherAsyncTask(
				this,
				new TaskListener<MessageDataBean<List<EquipmentBean>>>() {
					@Override
					public void onStop(boolean isNoNet) {

					}

					@Override
					public void onStart() {

					}

					@Override
					public void onFinish(MessageDataBean<List<EquipmentBean>> result) {
						if (result == null) {
							radiumOtherLayout.setVisibility(View.GONE);
						} else {
							radiumOtherList = result.getData();

							if (radiumOtherList == null) {
								radiumOtherLayout.setVisibility(View.GONE);
								return;
							}
							radiumOtherLayout
									.setVisibility(radiumOtherList.size() == 0 ? View.GONE
											: View.VISIBLE);
							for (int i = 0; i < radiumOtherList.size(); i++) {
								final EquipmentBean bean = radiumOtherList
										.get(i);
								View v = inflater.inflate(
										R.layout.radium_project_venue_other,
										null);
								ImageView radium_project_venue_course_im = (ImageView) v
										.findViewById(R.id.radium_project_venue_course_im);
								TextView radium_project_venue_other_name = (TextView) v
										.findViewById(R.id.radium_project_venue_other_name);
								TextView radium_project_venue_other_price = (TextView) v
										.findViewById(R.id.radium_project_venue_other_price);
								if (bean.getImg1() != null) {
									try {
										MyBitmapUtils
												.getIntence(self)
												.loadUrl(
														radium_project_venue_course_im,
														bean.getImg1());
									} catch (Exception e) {
										e.printStackTrace();
									}
								}

								radium_project_venue_other_name.setText(bean
										.getPruductname());
								radium_project_venue_other_price.setText("￥"
										+ bean.getPrice());

								v.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										
										/*
										 * 其他器械的点击需要跳转页面
										 */
										 Intent intent = new
										 Intent(getApplicationContext(),RadiumOrderDetailsActivity.class);
										 FitServiceBean bea = new FitServiceBean();
										 // The equipment item's own venue id goes into the
										 // converted bean, while the "venceid" extra below takes
										 // the id of the venue on this screen.
										 bea.setVenceid(bean.getVenueid());
										 bea.setCardImg(bean.getImg1());
										 bea.setPrice(bean.getPrice());
										 bea.setCardname(bean.getPruductname());
										 bea.setUseremark(bean.getPruductremark());
										 bea.setRemark("");
										 bea.setId(bean.getId());
										
										 intent.putExtra("bean",bea); 
										 intent.putExtra("newCityStore",newCityStore.getText());
										 intent.putExtra("venceid",RadiumDetailActivity.this.bean.getId());
										 startActivity(intent); 
										

									}
								});

								venue_other.addView(v);

							}

						}
					}

				}, bean.getId()).execute();

	}

	/***
	 * 判断是否收藏
	 */
	private void checkIsOrNotCollect() {
		// Asks the server whether the current user has marked this venue as a favourite. Only
		// after a non-null response is the checkbox set and its listener attached; with a null
		// response the box stays unchecked and toggling it sends nothing.
		new CheckIsOrNotCollectorAsyncTask(self, new TaskListener<MessageDataBean<List<EquipmentBean>>>() {
			@Override
			public void onStop(boolean isNoNet) {

			}

			@Override
			public void onStart() {

			}

			@Override
			public void onFinish(MessageDataBean<List<EquipmentBean>> result) throws Exception {
				if (result != null) {
					// The message is read with Boolean.parseBoolean, so only "true" in any letter
					// case checks the box.
					mCheckBox.setChecked(Boolean.parseBoolean(result.getMsg()));
					// The listener is attached after the starting state is set, so setting that
					// state sends no add or remove request.
					mCheckBox
							.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

								@Override
								public void onCheckedChanged(
										CompoundButton buttonView,
										final boolean isChecked) {
									if (reverting) {
										return;
									}
									// Takes the file name after the last "/" of the venue image.
									// For example, "a/b/c.jpg" gives "c.jpg", a value with no
									// slash is kept whole because lastIndexOf gives -1 and the cut
									// starts at 0, and null becomes "".
									final String venueImg = bean.getVenueimg() == null ? "" : bean.getVenueimg();
									final String img = venueImg
											.substring(
													venueImg
															.lastIndexOf("/") + 1);
									// A new list is built on every toggle, so each request carries
									// only its own six pairs.
									collectionParams = new ArrayList<HttpPair>();
									// opType "1" adds the favourite and "0" removes it; the pairs
									// sent with it name the user, the venue id, the image file
									// name, type "cg" and the venue name.
									if (isChecked) {
										collectionParams.add(new HttpPair(
												"opType", "1"));
									} else {
										collectionParams.add(new HttpPair(
												"opType", "0"));
									}
									collectionParams.add(new HttpPair(
											"loginid", userId));
									collectionParams.add(new HttpPair(
											"dynamicid", bean.getId()));
									collectionParams.add(new HttpPair(
											"typeimg", img));
									collectionParams.add(new HttpPair("type",
											"cg"));
									collectionParams.add(new HttpPair(
											"typename",
											bean.getName() == null ? ""
													: bean.getName()));

									new CollectionAsyncTask(
											self,
											new TaskListener<MessageDataBean<List<EquipmentBean>>>() {
												@Override
												public void onStop(
														boolean isNoNet) {
													// With no network the error is shown and the box is
													// put back.
													textView.setText(R.string.net_error);
													toast.show();
													revertCheck(isChecked);
												}

												@Override
												public void onStart() {

												}

												@Override
												public void onFinish(MessageDataBean<List<EquipmentBean>> result)
														throws Exception {
													// On success, the add or remove success text is
													// shown. On failure or a null response, the matching
													// failure text is shown and the box goes back to its
													// earlier state.
													if (result != null) {
														if (result
																.getSuccess()) {
															collection(
																	isChecked,
																	new int[] {
																			R.string.collection_success,
																			R.string.dis_collection_success });
														} else {
															collection(
																	isChecked,
																	new int[] {
																			R.string.collection_false,
																			R.string.dis_collection_false });
															revertCheck(isChecked);
														}
													} else {
														collection(
																isChecked,
																new int[] {
																		R.string.collection_false,
																		R.string.dis_collection_false });
														revertCheck(isChecked);
													}
												}
											}, collectionParams).execute();
								}
							});
				}
			}
		}, bean.getId(), userId).execute();
	}

	/**
	 * Turning the flag on around setChecked makes the listener return at once for this change, so
	 * putting the box back sends no request. This works because setChecked calls the listener on
	 * this thread before returning.
	 */
	private void revertCheck(boolean isChecked) {
		reverting = true;
		mCheckBox.setChecked(!isChecked);
		reverting = false;
	}

	/**
	 * 0 true 1 false
	 */
	private void collection(boolean isChecked, int[] text) {
		// Chooses the add message when isChecked is true and the remove message otherwise, then
		// shows it in the shared toast.
		if (isChecked) {
			textView.setText(text[0]);
		} else {
			textView.setText(text[1]);
		}
		toast.show();
	}

	/**
	 * 
	 * 返回操作
	 * */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Does the same as the back arrow: a checked box just closes the screen, while an
		// unchecked one first sends result code 11 with "check" = false and the stored "position".
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mCheckBox.isChecked()) {
				finish();
				return true;
			} else {
				if (getIntent() != null) {
					boolean check = mCheckBox.isChecked();
					getIntent().putExtra("check", check);
					int index = getIntent().getIntExtra("position", -1);
					getIntent().putExtra("position", index);
					setResult(11, getIntent());
					finish();
					return true;
				}

			}
		}
		// Keys other than back are left unhandled.
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the timer thread and clears ticks already posted to the handler, so no page change
		// runs after the activity is destroyed.
		if (scheduledExecutorService != null) {
			scheduledExecutorService.shutdownNow();
		}
		handler.removeCallbacksAndMessages(null);
	}
}
