/*
 * Builds the profile tab of the main screen. It shows the avatar, nickname, sex, age and location
 * saved in the "person_info" preferences, opens order screens filtered by status, and lists rows
 * for space, collection, customer service and settings. onAttach must run first to supply the host
 * activity. onCreateView then wires every view, fills the list, opens the preferences and loads
 * the profile. onActivityResult refreshes the same views from what the edit screen sends back, and
 * tapping the avatar shows it enlarged in a dialog.
 */
package com.belvilio.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.main.ui.MainActivity;
import com.belvilio.main.ui.R;
import com.belvilio.mine.adapter.MineFragmentListViewAdapter;
import com.belvilio.mine.adapter.MineFragmentListViewData;
import com.belvilio.mine.bean.MinePersonInformation;
import com.belvilio.mine.ui.MineCollectionActivity;
import com.belvilio.mine.ui.MineEditDataActivity;
import com.belvilio.mine.ui.MineSettingActivity;
import com.belvilio.mine.ui.MineSpaceActivity;
import com.belvilio.mine.ui.MyOrderActivity;
import com.belvilio.view.MyListView;
import com.belvilio.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends Fragment implements View.OnClickListener {
	
	/**
	 * Set only in onAttach when the host is a MainActivity, otherwise it stays null; onCreateView
	 * opens the preferences through it and the click handlers use it for transition animations.
	 */
	protected MainActivity activity;
	//聊天数量
	private TextView mTextViewChatNum;
	// 聊天
	private RelativeLayout mRelativeLayoutChat;

	// 全部订单
	private LinearLayout mLinearLayoutAllTotal;
	// 待付款
	private LinearLayout mLinearLayoutWaitPay;
	// 待发货
	private LinearLayout mLinearLayoutWaitFahuo;
	// 待收货
	private LinearLayout mLinearLayoutWaitShouhuo;
	// 待评价
	private LinearLayout mLinearLayoutWaitPingjia;
	
	// 编辑个人资料
	private LinearLayout mLinearLayoutPhotoInformation;
	
	private List<MinePersonInformation> list;
	
	private MinePersonInformation minePersonInformation;
	
	//头像
	private RoundAngleImageView mRoundAngleImageView;
	//描述
	private TextView mTextViewEdit;
	//用户名称
	private TextView mTextViewName;
	private ImageView mImageViewSex;
	//年龄
	private TextView mTextViewAge;
	//地区
	private TextView mTextViewLocate;
	private TextView mTextViewLocation;
	//listview
	private MyListView mListView;
	
	private MineFragmentListViewAdapter mAdapter;
	
	private ArrayList<MineFragmentListViewData> mArrayListlist;
	
	/**
	 * ONE to FOUR serve twice: as the 1-based list row numbers in the item listener and as
	 * "position" extras for the order screen, where ZERO selects all orders.
	 */
	private static final int ONE = 1;
	private static final int TWO = 2;
	private static final int THREE = 3;
	private static final int FOUR = 4;
	private static final int FIVE = 5;
	private static final int SIX = 6;
	private static final int SEVEN = 7;
	private static final int EIGHT = 8;
	private static final int NINE = 9;
	private static final int ZERO = 0;

	/**
	 * Created once in initData and reused by every order button; each click overwrites its
	 * "position" extra before starting it, so only the latest value is sent.
	 */
	private Intent myOrderIntent;

	//用户id
	private String userID;
	
	/**
	 * Opened in onCreateView; holds the profile fields and the customer service number that the
	 * item listener reads again on each tap.
	 */
	private SharedPreferences sps;
	private SharedPreferences.Editor editor;
	private String nickname;
	private String headimgurl;
	private String age;
	private String sex;
	private String province;
	private String city;
	private String area;
	private String coustromerservice;
	private BaseActivity self;
	/**
	 * Collects province, city and area in that order with no separator, e.g. "A", "B" and "C"
	 * produce "ABC".
	 */
	private StringBuffer areaSB;
	
	/**
	 * Filled by getScreenWidthAndHeight during onCreateView and used by showImageDialog to size
	 * the enlarged avatar.
	 */
	private int screenWidth;
	private int screenHeight;
	
	private Dialog imageDialog;
	
	/**
	 * Request code sent to the edit screen and matched again in onActivityResult.
	 */
	private final int EDITDATAACTIVITY = 18;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof MainActivity) {
			this.activity = (MainActivity) activity;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Must be set before initData, because myOrderIntent is built from this activity.
		self = (BaseActivity) getActivity();
		
		userID = self.getIntent().getStringExtra("userID");
		View view = inflater.inflate(R.layout.mine_fragment_radiogroup, null);
		//聊天
		mRelativeLayoutChat = (RelativeLayout) view.findViewById(R.id.mine_title_chat);
		mRelativeLayoutChat.setOnClickListener(this);
		mTextViewChatNum = (TextView) view.findViewById(R.id.mine_title_chat_num);
		mTextViewChatNum.setOnClickListener(this);
		//个人信息
		mLinearLayoutPhotoInformation = (LinearLayout) view.findViewById(R.id.mine_photo_information);
		mLinearLayoutPhotoInformation.setOnClickListener(this);
		mRoundAngleImageView = (RoundAngleImageView) view.findViewById(R.id.mine_photo_image);
		mRoundAngleImageView.setOnClickListener(this);
		mTextViewEdit = (TextView) view.findViewById(R.id.textview_edit_fragment_mine);
		// The edit hint starts visible, and each loader hides it once nickname, sex, age or area
		// has a value, so it stays only for an empty profile.
		mTextViewEdit.setVisibility(View.VISIBLE);
		mTextViewName = (TextView) view.findViewById(R.id.mine_photo_name);
		mImageViewSex = (ImageView) view.findViewById(R.id.mine_photo_sex);
		mTextViewAge = (TextView) view.findViewById(R.id.mine_photo_age);
		mTextViewLocate = (TextView) view.findViewById(R.id.mine_photo_locate);
		mTextViewLocation = (TextView) view.findViewById(R.id.mine_photo_location);
		//全部订单
		mLinearLayoutAllTotal = (LinearLayout) view.findViewById(R.id.mine_all_order);
		mLinearLayoutAllTotal.setOnClickListener(this);
		//待付款
		mLinearLayoutWaitPay = (LinearLayout) view.findViewById(R.id.mine_wait_pay);
		mLinearLayoutWaitPay.setOnClickListener(this);
		//待发货
		mLinearLayoutWaitFahuo = (LinearLayout) view.findViewById(R.id.mine_wait_fahuo);
		mLinearLayoutWaitFahuo.setOnClickListener(this);
		//待收货
		mLinearLayoutWaitShouhuo = (LinearLayout) view.findViewById(R.id.mine_wait_shouhuo);
		mLinearLayoutWaitShouhuo.setOnClickListener(this);
		//待评价
		mLinearLayoutWaitPingjia = (LinearLayout) view.findViewById(R.id.mine_wait_pingjia);
		mLinearLayoutWaitPingjia.setOnClickListener(this);
		
		//分类listview
		mListView = (MyListView) view.findViewById(R.id.fragment_my_listView);
		mArrayListlist = new ArrayList<MineFragmentListViewData>();
		
		// Rows are added before the adapter is built, and their order must match the cases in the
		// item listener below.
		initData();
		
		mAdapter = new MineFragmentListViewAdapter(inflater,getActivity(),mArrayListlist);
		
		mListView.setAdapter(mAdapter);
		// Relies on activity from onAttach, and must come before loadSharedPreferencesData, which
		// reads from it.
		sps = activity.getSharedPreferences("person_info", Context.MODE_PRIVATE);
		
		areaSB = new StringBuffer();
		loadSharedPreferencesData();
		getScreenWidthAndHeight();
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// Turns the 0-based row into the 1-based constants: row 0 opens space, 1
				// collection, 2 dials customer service, 3 settings; any other row does nothing.
				switch (position+1) {
				case ONE:
					startActivity(new Intent(((MainActivity) MineFragment.this.activity), MineSpaceActivity.class));
					break;
				case TWO:
					Intent editDataActivity = new Intent(((MainActivity) MineFragment.this.activity), MineCollectionActivity.class);
					startActivity(editDataActivity);
					// 设置Activity动画效果
					MineFragment.this.activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
					break;
				case THREE:
					// Dials only when the stored number is non-null, non-empty and not the text
					// "null"; ACTION_DIAL opens the dialer with the number filled in without
					// placing the call.
					if(sps.getString("coustromerservice", null)!=null&&!"".equals(sps.getString("coustromerservice", null))&&!"null".equals(sps.getString("coustromerservice", null))){
						Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+sps.getString("coustromerservice", null)));//跳转到拨号界面
				        intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				        startActivity(intentPhone);
					}else{
						self.showToastForShort("暂无客服电话");
					}
					break;
				case FOUR:
					Intent startSetting = new Intent(getActivity(), MineSettingActivity.class);
					startActivity(startSetting);
					// 设置Activity动画效果
					MineFragment.this.activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
					break;
				 default:
		                break;
				}
			}
		});
		
		return view;
	}
	
	/**
	 * Reads each profile key from the preferences and shows the matching view with its value, or
	 * hides it when the key is missing or empty.
	 */
	public void loadSharedPreferencesData(){
		 headimgurl = sps.getString("headimgurl", null);
		 // The literal text "null" counts as missing, like null and empty. If loading throws, the
		 // stack trace is printed and the image view keeps what it showed before.
		 if(headimgurl!=null&&!"".equals(headimgurl)&&!"null".equals(headimgurl)){
			 try {
					MyBitmapUtils.getIntence(self).loadUrl(mRoundAngleImageView, headimgurl);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
			 mRoundAngleImageView.setImageDrawable(getResources().getDrawable(R.drawable.adefault_photo));
			}
		 nickname = sps.getString("nickname", null);
		 if (nickname != null && !nickname.equals("")) {
			mTextViewEdit.setVisibility(View.GONE);
			mTextViewName.setVisibility(View.VISIBLE);
			mTextViewName.setText(nickname);
		} else {
			mTextViewName.setVisibility(View.GONE);
		}
		 sex = sps.getString("sex", null);
		if (sex != null && !sex.equals("")) {
			mTextViewEdit.setVisibility(View.GONE);
			mImageViewSex.setVisibility(View.VISIBLE);
			// Only these two values select a drawable; any other non-empty value makes the sex
			// view visible with whatever image it already had.
			if (sex.equals("男")) {
				mImageViewSex.setImageDrawable(getResources().getDrawable(R.drawable.nan));
			} else if (sex.equals("女")) {
				mImageViewSex.setImageDrawable(getResources().getDrawable(R.drawable.nv));
			}
		} else {
			mImageViewSex.setVisibility(View.GONE);
		}
		 age = sps.getString("age", null);
		if (age != null && !age.equals("")) {
			mTextViewEdit.setVisibility(View.GONE);
			mTextViewAge.setVisibility(View.VISIBLE);
			// An age of "25" is shown as "25岁".
			mTextViewAge.setText(age + "岁");
		} else {
			mTextViewAge.setVisibility(View.GONE);
		}
		
		province = sps.getString("province", null);
		if(province!=null&&!"".equals(province)){
			areaSB.append(province);
		}
		
		city = sps.getString("city", null);
		if(city!=null&&! city.equals("")){
			areaSB.append(city);
		}
		
		area = sps.getString("area", null);
		// The location row appears only when area has a value; a province or city alone is
		// appended but never shown.
		if(area!=null&&!area.equals("")){
			areaSB.append(area);
			mTextViewEdit.setVisibility(View.GONE);
			mTextViewLocate.setVisibility(View.VISIBLE);
			mTextViewLocation.setVisibility(View.VISIBLE);
			mTextViewLocation.setText(areaSB.toString().trim());
		}else{
			mTextViewLocation.setVisibility(View.GONE);
			mTextViewLocate.setVisibility(View.GONE);
		}
		
		coustromerservice = sps.getString("coustromerservice", null);
		
	}
	
	private void initData(){
		MineFragmentListViewData mDataMyEvaluation = new MineFragmentListViewData(R.drawable.mkongjian, "我的空间", "", R.drawable.nextshen);
		mArrayListlist.add(mDataMyEvaluation);
		
		MineFragmentListViewData mDataMyIntegral = new MineFragmentListViewData(R.drawable.mshoucang, "我的收藏", "", R.drawable.nextshen);
		mArrayListlist.add(mDataMyIntegral);
		
		MineFragmentListViewData mDataMyKeFu = new MineFragmentListViewData(R.drawable.minekefu, "我的客服", "", R.drawable.nextshen);
		mArrayListlist.add(mDataMyKeFu);
		
		MineFragmentListViewData mDataMyEvaluation1 = new MineFragmentListViewData(R.drawable.mshezhi, "设置", "", R.drawable.nextshen);
		mArrayListlist.add(mDataMyEvaluation1);
		
		// Created here rather than at field level because it needs self, which onCreateView sets
		// before calling initData.
		myOrderIntent = new Intent(self, MyOrderActivity.class);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mine_photo_information:
			Intent editDataActivity = new Intent(getActivity(), MineEditDataActivity.class);
			startActivityForResult(editDataActivity, EDITDATAACTIVITY);
			// 设置Activity动画效果
			activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
			break;
		case R.id.mine_photo_image:
			showImageDialog();
			break;
		case R.id.mine_all_order:
			// Each button sends a different int: all orders 0, wait pay 1, wait shouhuo 2, wait
			// pingjia 3, wait fahuo 4.
			myOrderIntent.putExtra("position", ZERO);
			startActivity(myOrderIntent);
			activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
			break;
		case R.id.mine_wait_pay:
			myOrderIntent.putExtra("position", ONE);
			startActivity(myOrderIntent);
			activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
			break;
		case R.id.mine_wait_shouhuo:
			myOrderIntent.putExtra("position", TWO);
			startActivity(myOrderIntent);
			activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
			break;
		case R.id.mine_wait_pingjia:
			myOrderIntent.putExtra("position", THREE);
			startActivity(myOrderIntent);
			activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
			break;
		case R.id.mine_wait_fahuo:
			myOrderIntent.putExtra("position", FOUR);
			startActivity(myOrderIntent);
			activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
			break;

		default:
			break;
		}
	}

	// Activity返回事件
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case EDITDATAACTIVITY:
			// Only result code 88 with a returned intent updates the views; any other code leaves
			// them unchanged.
			if (resultCode == 88 && data != null && !data.equals("")) {
				 // The returned extras replace the fields and views directly and are not written
				 // back to the preferences here.
				 headimgurl = data.getStringExtra("headimgurl");
				if (!"".equals(headimgurl)) {
					try {
						MyBitmapUtils.getIntence(self).loadUrl(mRoundAngleImageView, headimgurl);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					mRoundAngleImageView.setImageDrawable(getResources().getDrawable(R.drawable.adefault_photo));
				}
				nickname = data.getStringExtra("nickname");
				if (!nickname.equals("")) {
					mTextViewEdit.setVisibility(View.GONE);
					mTextViewName.setVisibility(View.VISIBLE);
					mTextViewName.setText(nickname);
				} else {
					mTextViewName.setVisibility(View.GONE);
				}
				sex = data.getStringExtra("sex");
				if (!sex.equals("")) {
					mTextViewEdit.setVisibility(View.GONE);
					mImageViewSex.setVisibility(View.VISIBLE);
					if (sex.equals("男")) {
						mImageViewSex.setImageDrawable(getResources().getDrawable(R.drawable.nan));
					} else if (sex.equals("女")) {
						mImageViewSex.setImageDrawable(getResources().getDrawable(R.drawable.nv));
					}
				} else {
					mImageViewSex.setVisibility(View.GONE);
				}
				age = data.getStringExtra("age");
				if (!age.equals("")) {
					mTextViewEdit.setVisibility(View.GONE);
					mTextViewAge.setVisibility(View.VISIBLE);
					mTextViewAge.setText(age + "岁");
				} else {
					mTextViewAge.setVisibility(View.GONE);
				}
				
				area = data.getStringExtra("area");
				if (!area.equals("")) {
					mTextViewEdit.setVisibility(View.GONE);
					mTextViewLocate.setVisibility(View.VISIBLE);
					mTextViewLocation.setVisibility(View.VISIBLE);
					// The area extra is shown as received, not rebuilt from province, city and
					// area as on load.
					mTextViewLocation.setText(area);
				} else {
					mTextViewLocate.setVisibility(View.GONE);
					mTextViewLocation.setVisibility(View.GONE);
				}
			}
			break;
		}
	}
	
	private void showImageDialog(){
		View imageDialogView = getActivity().getLayoutInflater().inflate(R.layout.mine_change_touxiang_image, null);
		ImageView mImageVieBig = (ImageView) imageDialogView.findViewById(R.id.imageview_touxiang_mine);
		imageDialog = new Dialog(getActivity(), R.style.style_dialog);
		// Uses the same missing-value rules as loadSharedPreferencesData: null, empty or the text
		// "null" falls back to the default photo.
		if(!"null".equals(headimgurl)&&!"".equals(headimgurl)&&headimgurl!=null){
			mImageVieBig.getLayoutParams().width = screenWidth;
			// On a 1080 by 1920 screen the image is set to 1080 wide and 0.75 × 1920 = 1440 tall.
			mImageVieBig.getLayoutParams().height = (int) (0.75*screenHeight);
			try {
				MyBitmapUtils.getIntence(getActivity()).loadUrl(mImageVieBig, headimgurl);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			mImageVieBig.setImageDrawable(getResources().getDrawable(R.drawable.adefault_photo));
		}
		imageDialog.setContentView(imageDialogView);
		WindowManager.LayoutParams lay = imageDialog.getWindow().getAttributes();
		lay.width = WindowManager.LayoutParams.MATCH_PARENT;
		lay.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// A dim amount of 1.0 fully darkens the window behind the dialog.
		lay.dimAmount = 1.0f;
		imageDialog.show();
		
		// Tapping the enlarged image dismisses the dialog.
		mImageVieBig.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				imageDialog.dismiss();
			}
		});
	}
	
	public void getScreenWidthAndHeight(){
		DisplayMetrics dm = new DisplayMetrics();
		// Reads the default display through the hosting activity, so the sizes are in pixels for
		// that display.
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}
}
