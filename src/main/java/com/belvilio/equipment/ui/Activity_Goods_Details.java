/*
 * Shows one product's detail page. It takes an EquipmentBean from the launching intent's "data"
 * extra and builds an image pager with one radio dot per gallery image. It then asks the server
 * for the full details and for whether the user has collected the item. Once the details arrive,
 * initViewData fills the text views and splits the size and color strings into choice lists, and
 * only then does setListener wire the cart, buy, collect and choose controls, because their
 * handlers read the fetched bean. The popup sheets write size, color, goodsNumber and CHOOSE_STATE
 * into shared fields, which addToShopCard and the buy intent then read.
 */
package com.belvilio.equipment.ui;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v4.widget.EdgeEffectCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.bean.RadiumListBaseBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.util.WindowManagerUtil;
import com.belvilio.common.view.XCFlowLayout;
import com.belvilio.equipment.adapter.MyViewPagerAdapter;
import com.belvilio.equipment.bean.EquipmentBean;
import com.belvilio.equipment.bean.GoodsDetailsBean;
import com.belvilio.equipment.thread.AddToShopCardAsyncTask;
import com.belvilio.equipment.thread.CheckIsOrNotCollectorAsyncTask;
import com.belvilio.equipment.thread.CollectionAsyncTask;
import com.belvilio.equipment.thread.GetGoodsDetailsAsyncTask;
import com.belvilio.main.ui.R;
import com.belvilio.mine.ui.ShoppingCartActivity;
import com.belvilio.tools.NumberUtil;
import com.belvilio.tools.VipUserCache;
import com.lidroid.xutils.HttpUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

// 商品详情
public class Activity_Goods_Details extends BaseActivity {
	private ViewPager myViewPager;
	private ImageView mImageViewReturn;
	private EdgeEffectCompat leftEdge;
	private EdgeEffectCompat rightEdge;
	private RadioGroup mRadioGroup;
	/**
	 * One button per entry of mList, so index i of this array matches pager position i.
	 */
	private RadioButton mRadioButton[] = null;
	private List<String> mList;
	private MyViewPagerAdapter adapter;
	private ImageView mImageViewShoppingCar;
	private TextView mCheckBox, textView;
	private Button mButtonAddToShopCar, mButtonBuy;
	private List<GoodsDetailsBean> goodsDetailsBeans;
	private TextView commodityReviewListView, chooseToitle;
	private RelativeLayout chooseColor, bestrow;
	private LinearLayout checkbox_goods_details_layout;
	private TextView expressCharge;
	/**
	 * True while the user has this product collected. It is set from the server check and flipped
	 * only after a successful collect or uncollect request.
	 */
	private boolean isChecked = false;
	private TextView commodityAddress;
	private TextView commodityName;
	private TextView commodityPrice;
	private TextView commodityRemarks;
	private ArrayList<HttpPair> params;
	private ArrayList<HttpPair> collectionParams;
	private ArrayList<HttpPair> pairs;
	private VipUserCache vip1;
	private GoodsDetailsBean bean;
	private EquipmentBean equipmentBean;
	private HttpUtils httpUtils;
	private Drawable drawableTop;
	private PopupWindow popUpWindow = null;
	private static final int ANIMATION_DURATION = 200;
	private LinearLayout bottom, sizelayout, colorlayout;
	private XCFlowLayout sizeGridView, colorGridView;
	private List<TextView> sizeView, colorView;
	private TextView numberAdd, numberSubtract, number, shangPinName,
			shangPinPrice;
	/**
	 * Quantity sent to the cart or buy screen. Each popup resets it from the number view's
	 * starting text.
	 */
	private int goodsNumber = 1;
	private ImageView shangPinImage;
	/**
	 * Unit price parsed from bean.getPrice(). It is reset to 0 when a popup opens and parsed again
	 * while the popup's views are built.
	 */
	private float price;
	private Button sure;
	/**
	 * Chosen size, null until the user picks one. When the product's size field is "0", the picker
	 * copies that value here and hides the size section.
	 */
	private String size = null;
	/**
	 * Chosen color, null until picked. When the product's color field is "无", that value is copied
	 * here instead.
	 */
	private String color = null;
	private TextView bottomView;
	/**
	 * Which control opened the popup: 0 for the choose row, 1 for add to cart, 2 for buy. It sets
	 * the confirm button's label and what the button does.
	 */
	private int CHOOSE_STATE = 0;
	/**
	 * Empty until initViewData splits the fetched size string. The same holds for colorList, so
	 * both stay non-null.
	 */
	private String[] sizeList = new String[] {};
	private String[] colorList = new String[] {};
	/**
	 * Custom toast whose label, textView, is set before each show. The collection messages use it.
	 */
	private Toast toast;

	/**
	 * Builds the add-to-cart form from the fetched bean and the current selection, turning null
	 * strings into "" so every pair has a value. It relies on bean, which is only set once
	 * remoteData has succeeded.
	 */
	private void addToShopCard() {
		params = new ArrayList<HttpPair>();
		params.add(new HttpPair("pruductname", bean.getPruductname() == null ? ""
				: bean.getPruductname()));
		params.add(new HttpPair("belongschoolcode", bean
				.getBelongschoolcode() == null ? "" : bean
				.getBelongschoolcode()));
		params.add(new HttpPair("belongschoolname", bean
				.getBelongschoolname() == null ? "" : bean
				.getBelongschoolname()));
		params.add(new HttpPair("pruductcode", bean.getId()));
		params.add(new HttpPair("goodsnum", goodsNumber + ""));
		params.add(new HttpPair("zfPrice", bean.getPrice()));
		params.add(new HttpPair("coustromerid", userId));
		params.add(new HttpPair("size", size == null ? "" : size));
		params.add(new HttpPair("color", color == null ? "" : color));
		// Sends only the file name after the last "/" of img1. For example, "a/b/c.jpg" gives
		// "c.jpg"; a value with no "/" gives lastIndexOf -1, so the whole string is sent.
		String img = equipmentBean.getImg1().substring(
				equipmentBean.getImg1().lastIndexOf("/") + 1);
		params.add(new HttpPair("picjson", img));
		params.add(new HttpPair("venueid", bean.getVenueid() == null ? ""
				: bean.getVenueid()));
		params.add(new HttpPair("pruductdetail", bean.getPruductremark() == null ? ""
				: bean.getPruductremark()));
		params.add(new HttpPair("numuint", bean.getNumuint() == null ? ""
				: bean.getNumuint()));
		new AddToShopCardAsyncTask(self,
				new TaskListener<RadiumListBaseBean<List<EquipmentBean>>>() {

					@Override
					public void onStop(boolean isNoNet) {
					}

					@Override
					public void onStart() {

					}

					@Override
					public void onFinish(
							RadiumListBaseBean<List<EquipmentBean>> result)
							throws Exception {
						// Any non-null reply counts as success and closes the open popup. A null
						// reply only shows the failure toast.
						if (result != null) {
							showToastForShort("加入购物车成功！");
							if (popUpWindow != null && popUpWindow.isShowing()) {
								popUpWindow.dismiss();
							}
						} else {
							showToastForShort("加入购物车失败！");
						}
					}
				}, params).execute();
	}

	/**
	 * Reads the "data" extra here because initData and both server requests dereference
	 * equipmentBean without a null check. The toast's view is inflated once and reused.
	 */
	@Override
	protected void setContentView() {
		equipmentBean = (EquipmentBean) getIntent().getSerializableExtra(
				"data");
		toast = new Toast(self);
		View toastView = getLayoutInflater().inflate(
				R.layout.toast_shoucang, null);
		textView = (TextView) toastView.findViewById(R.id.shoucang_toast);
		toast.setView(toastView);
		toast.setDuration(Toast.LENGTH_SHORT);
		setContentView(R.layout.equipment_goods_details);
	}

	@Override
	protected void initElement() {
		mImageViewReturn = (ImageView) findViewById(R.id.fanhui_goods_details);
		mImageViewShoppingCar = (ImageView) findViewById(R.id.shopping_car_goods_details);
		myViewPager = (ViewPager) findViewById(R.id.activity_goods_details_v);
		mRadioGroup = (RadioGroup) findViewById(R.id.radioGroup_container_goods_details);
		mCheckBox = (TextView) findViewById(R.id.checkbox_goods_details);
		checkbox_goods_details_layout = (LinearLayout) findViewById(R.id.checkbox_goods_details_layout);
		mButtonAddToShopCar = (Button) findViewById(R.id.add_to_shop_car_goods_details);
		mButtonBuy = (Button) findViewById(R.id.buy_goods_details);
		commodityReviewListView = (TextView) findViewById(R.id.commodityReviewListView);
		chooseColor = (RelativeLayout) findViewById(R.id.chooseColor);
		expressCharge = (TextView) findViewById(R.id.expressCharge);
		commodityAddress = (TextView) findViewById(R.id.commodityAddress);
		commodityName = (TextView) findViewById(R.id.commodityName);
		commodityPrice = (TextView) findViewById(R.id.commodityPrice);
		commodityRemarks = (TextView) findViewById(R.id.commodityRemarks);
		// Anchor for the picker popup when it is opened from the choose row.
		bottomView = (TextView) findViewById(R.id.bottomView);
		// Overlay that fades in while a popup is shown. The add and buy buttons use it as the
		// popup anchor.
		bestrow = (RelativeLayout) findViewById(R.id.bestrow);
		chooseToitle = (TextView) findViewById(R.id.chooseToitle);
	}

	/**
	 * Builds the gallery from img2 through img8 only, skipping null or empty values, so it has
	 * between 0 and 7 pages. img1 is used elsewhere as the cover file name.
	 */
	@Override
	protected void initData() {
		goodsDetailsBeans = new ArrayList<GoodsDetailsBean>();
		sizeView = new ArrayList<TextView>();
		colorView = new ArrayList<TextView>();
		mList = new ArrayList<String>();
		if (equipmentBean.getImg2() != null
				&& !"".equals(equipmentBean.getImg2())) {
			mList.add(equipmentBean.getImg2());
		}
		if (equipmentBean.getImg3() != null
				&& !"".equals(equipmentBean.getImg3())) {
			mList.add(equipmentBean.getImg3());
		}
		if (equipmentBean.getImg4() != null
				&& !"".equals(equipmentBean.getImg4())) {
			mList.add(equipmentBean.getImg4());
		}
		if (equipmentBean.getImg5() != null
				&& !"".equals(equipmentBean.getImg5())) {
			mList.add(equipmentBean.getImg5());
		}
		if (equipmentBean.getImg6() != null
				&& !"".equals(equipmentBean.getImg6())) {
			mList.add(equipmentBean.getImg6());
		}
		if (equipmentBean.getImg7() != null
				&& !"".equals(equipmentBean.getImg7())) {
			mList.add(equipmentBean.getImg7());
		}
		if (equipmentBean.getImg8() != null
				&& !"".equals(equipmentBean.getImg8())) {
			mList.add(equipmentBean.getImg8());
		}
		adapter = new MyViewPagerAdapter(this, mList);
		myViewPager.setAdapter(adapter);
		// Adds one radio dot per image and checks the first. With no images, the array is empty
		// and no dot is added.
		mRadioButton = new RadioButton[mList.size()];
		for (int i = 0; i < mList.size(); i++) {
			RadioButton radioButton = new RadioButton(this);
			radioButton
					.setButtonDrawable(R.drawable.viewpager_goods_details);
			radioButton.setPadding(10, 5, 10, 5);
			mRadioButton[i] = radioButton;
			mRadioGroup.addView(radioButton);
			if (i == 0) {
				mRadioButton[0].setChecked(true);
			}
		}
	}

	/**
	 * text[0] is shown when isChecked is true and text[1] when it is false. Callers pass either
	 * the success pair or the failure pair, both ordered collect then uncollect.
	 */
	private void collection(boolean isChecked, int[] text) {
		if (isChecked) {
			textView.setText(text[0]);
		} else {
			textView.setText(text[1]);
		}
		toast.show();
	}

	/**
	 * Called from remoteData's onFinish after bean is set, so none of these handlers runs before
	 * the details load.
	 */
	private void setListener() {
		mImageViewShoppingCar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						ShoppingCartActivity.class);
				startActivity(intent);
			}
		});

		mImageViewReturn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the item is collected, the activity just finishes. Otherwise it returns
				// result code 11 with check=false and the incoming "position" extra, or -1 if
				// there was none.
				if (isChecked) {
					finish();
				} else {
					if (getIntent() != null) {
						getIntent().putExtra("check", isChecked);
						getIntent().putExtra("position", getIntent().getIntExtra("position", -1));
						setResult(11, getIntent());
						finish();
					}
				}
			}
		});
		mButtonAddToShopCar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the full size/color picker when nothing real has been chosen and the
				// choose row is visible. For example, with size null, color null and the row
				// visible, CHOOSE_STATE becomes 1 and the picker opens.
				if ((size == null || "0".equals(size))
						&& (color == null || "无".equals(color))
						&& chooseColor.getVisibility() == View.VISIBLE) {
					CHOOSE_STATE = 1;
					initPopUpWindow(bestrow);
				} else {
					// Reachable with both values null only when the choose row is hidden, that is,
					// the product has size "0" and color "无". In that case the quantity-only sheet
					// opens instead.
					if (size == null && color == null) {
						CHOOSE_STATE = 1;
						initPopUpWindow2(bestrow);
					} else {
						// isLogin gates the request, so the cart call goes out only for a
						// logged-in user.
						if (isLogin()) {
							addToShopCard();
						}
					}
				}
			}
		});
		mButtonBuy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same decision as the cart button, but CHOOSE_STATE 2 makes the popup's confirm
				// button open the confirm screen.
				if ((size == null || "0".equals(size))
						&& (color == null || "无".equals(color))
						&& chooseColor.getVisibility() == View.VISIBLE) {
					CHOOSE_STATE = 2;
					initPopUpWindow(bestrow);
				} else {
					if (size == null && color == null) {
						CHOOSE_STATE = 2;
						initPopUpWindow2(bestrow);
					} else {
						if (isLogin()) {
							// Passes size and color as they are, which can be "0" or "无" when the
							// product has no such choice.
							Intent intent = new Intent(
									Activity_Goods_Details.this,
									GoodsConfirmActivity.class);
							intent.putExtra("bean", bean);
							intent.putExtra("equipmentBean", equipmentBean);
							intent.putExtra("size", size);
							intent.putExtra("color", color);
							intent.putExtra("goodsNumber", goodsNumber);
							startActivity(intent);
						}
					}
				}
			}
		});
		mRadioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Finds the pager index by comparing ids. The radio buttons get no explicit id, so
				// this depends on the ids RadioGroup gives children added without one.
				for (int i = 0; i < mRadioButton.length; i++) {
					if (mRadioButton[i].getId() == checkedId) {
						myViewPager.setCurrentItem(i);
					}
				}
			}
		});
		chooseColor.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// State 0 makes the popup's confirm button add to the cart. The popup anchors on
				// bottomView.
				CHOOSE_STATE = 0;
				initPopUpWindow(bottomView);
			}
		});
		checkbox_goods_details_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Request type depends on the current state: opType "0" when the item is already
				// collected, "1" when it is not. The item is sent as type "sp" with the cover file
				// name.
				String img = equipmentBean.getImg1().substring(
						equipmentBean.getImg1().lastIndexOf("/") + 1);
				collectionParams = new ArrayList<HttpPair>();
				if (isChecked) {
					collectionParams.add(new HttpPair("opType", "0"));
				} else {
					collectionParams.add(new HttpPair("opType", "1"));
				}
				collectionParams.add(new HttpPair("loginid", userId));
				collectionParams.add(new HttpPair("dynamicid",equipmentBean.getId()));
				collectionParams.add(new HttpPair("typeimg", img));
				collectionParams.add(new HttpPair("type", "sp"));
				collectionParams.add(new HttpPair("typename",
						equipmentBean.getPruductname() == null ? ""
								: equipmentBean.getPruductname()));
				new CollectionAsyncTask(
						self,
						new TaskListener<MessageDataBean<List<EquipmentBean>>>() {

							@Override
							public void onStop(boolean isNoNet) {
								// A stopped request shows the network error through the shared
								// toast.
								textView.setText(R.string.net_error);
								toast.show();
							}

							@Override
							public void onStart() {
							}

							@Override
							public void onFinish(
									MessageDataBean<List<EquipmentBean>> result)
									throws Exception {
								if (result != null) {
									if (result.getSuccess()) {
										// The flag flips only on a server success, so the icon and
										// text always follow the last confirmed state.
										isChecked = !isChecked;
										if (isChecked) {
											drawableTop = getResources()
													.getDrawable(
															R.drawable.yishoucang);
											drawableTop
													.setBounds(
															0,
															0,
															drawableTop
																	.getMinimumWidth(),
															drawableTop
																	.getMinimumHeight());
											mCheckBox
													.setCompoundDrawables(null,
															drawableTop, null,
															null);
											mCheckBox
													.setText(R.string.yishoucang);
										} else {
											drawableTop = getResources()
													.getDrawable(
															R.drawable.shoucang);
											drawableTop
													.setBounds(
															0,
															0,
															drawableTop
																	.getMinimumWidth(),
															drawableTop
																	.getMinimumHeight());
											mCheckBox
													.setCompoundDrawables(null,
															drawableTop, null,
															null);
											mCheckBox.setText(R.string.shoucang);
										}
										collection(
												isChecked,
												new int[] {
														R.string.collection_success,
														R.string.dis_collection_success });
									} else {
										// On failure isChecked is unchanged, so the toast picks
										// the failure message for the action that was attempted
										// against the current state.
										collection(
												isChecked,
												new int[] {
														R.string.collection_false,
														R.string.dis_collection_false });
									}
								} else {
									collection(
											isChecked,
											new int[] {
													R.string.collection_false,
													R.string.dis_collection_false });
								}
							}
						}, collectionParams).execute();
			}
		});
	}

	/**
	 * Reads ViewPager's private edge-effect fields by reflection. Any exception is printed and
	 * leaves leftEdge and rightEdge null, and the scroll listener checks for that.
	 */
	@Override
	protected void setListeners() {
		// 通过反射取得viewpager的左右边缘效果
		try {
			Field field_leftedge = myViewPager.getClass().getDeclaredField(
					"mLeftEdge");
			Field field_rightedge = myViewPager.getClass().getDeclaredField(
					"mRightEdge");
			if (field_leftedge != null && field_rightedge != null) {
				field_leftedge.setAccessible(true);
				field_rightedge.setAccessible(true);
				leftEdge = (EdgeEffectCompat) field_leftedge.get(myViewPager);
				rightEdge = (EdgeEffectCompat) field_rightedge
						.get(myViewPager);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		myViewPager.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Keeps the dot in step with the page. The resulting onCheckedChanged sets the
				// same item again, so the two listeners do not loop.
				mRadioButton[position].setChecked(true);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
				if (rightEdge != null) {
					rightEdge.isFinished();
				}
			}
		});
	}

	/**
	 * Starts two independent requests whose replies can arrive in either order. The collection
	 * icon may update before the details fill in.
	 */
	@Override
	protected void setMoreAction() {
		remoteData();
		checkIsOrNotCollect();
	}

	/**
	 * Creates a new picker sheet each time, replacing popUpWindow. Height uses integer division: a
	 * 1920 px screen gives 1920/5*3 = 1152.
	 */
	private void initPopUpWindow(View parent) {
		price = 0;

		if (sizeList != null && colorList != null) {
			View v = getLayoutInflater().inflate(
					R.layout.goodsdetailspopupwindow, null);
			initPopUpWindowView(v);
			popUpWindow = new PopupWindow(v, LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			// The background drawable, together with focusable and outside-touchable, lets a touch
			// outside the sheet or the back key dismiss it.
			popUpWindow.setBackgroundDrawable(new BitmapDrawable());
			popUpWindow.setFocusable(true);
			popUpWindow.setWidth(LayoutParams.MATCH_PARENT);
			popUpWindow.setHeight(WindowManagerUtil.getintence(self)
					.getScreenheight() / 5 * 3);
			popUpWindow.setOutsideTouchable(true);
			popUpWindow.setAnimationStyle(R.style.PopupAnimation);
			popUpWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			popUpWindow.update();
			alphaVisibleAnimation();
			popUpWindow.setOnDismissListener(new OnDismissListener() {

				@Override
				public void onDismiss() {
					alphaGoneAnimation();
					// On dismiss, the overlay fades and the summary row shows the choice only when
					// both size and color are non-empty. Otherwise it shows the prompt text.
					if (color != null && !"".equals(color) && size != null
							&& !"".equals(size)) {
						chooseToitle.setText("已选择：" + "\"尺寸：" + size
								+ "\"" + "\"颜色：" + color + "\"");
					} else {
						chooseToitle.setText("选择颜色、尺寸");
					}
				}
			});
		} else {
			showToastForShort("无颜色尺寸可选");
		}
	}

	/**
	 * Quantity-only version of the sheet for products without size or color choices. It wraps its
	 * content height instead of taking 3/5 of the screen.
	 */
	private void initPopUpWindow2(View parent) {
		price = 0;

		if (sizeList != null && colorList != null) {
			View v = getLayoutInflater().inflate(
					R.layout.goodsdetails2popupwindow, null);
			initPopUpWindowView2(v);
			popUpWindow = new PopupWindow(v, LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			popUpWindow.setBackgroundDrawable(new BitmapDrawable());
			popUpWindow.setFocusable(true);
			popUpWindow.setWidth(LayoutParams.MATCH_PARENT);
			popUpWindow.setHeight(LayoutParams.WRAP_CONTENT);
			popUpWindow.setOutsideTouchable(true);
			popUpWindow.setAnimationStyle(R.style.PopupAnimation);
			popUpWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			popUpWindow.update();
			alphaVisibleAnimation();
			popUpWindow.setOnDismissListener(new OnDismissListener() {

				@Override
				public void onDismiss() {
					alphaGoneAnimation();
					if (color != null && !"".equals(color) && size != null
							&& !"".equals(size)) {
						chooseToitle.setText("已选择：" + "\"尺寸：" + size
								+ "\"" + "\"颜色：" + color + "\"");
					} else {
						chooseToitle.setText("选择颜色、尺寸");
					}
				}
			});
		} else {
			showToastForShort("无颜色尺寸可选");
		}
	}

	/**
	 * Binds the picker views and builds one chip per size and per color. It also sets up the
	 * confirm, plus, minus and close handlers.
	 */
	@SuppressLint("ResourceAsColor")
	private void initPopUpWindowView(View v) {
		MarginLayoutParams lp = new MarginLayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.leftMargin = 20;
		lp.rightMargin = 0;
		lp.topMargin = 5;
		lp.bottomMargin = 5;
		bottom = (LinearLayout) v.findViewById(R.id.bottom);
		sizelayout = (LinearLayout) v.findViewById(R.id.sizelayout);
		colorlayout = (LinearLayout) v.findViewById(R.id.colorLayout);
		sizeGridView = (XCFlowLayout) v.findViewById(R.id.sizeGridViewView);
		colorGridView = (XCFlowLayout) v.findViewById(R.id.colorGridViewView);
		numberAdd = (TextView) v.findViewById(R.id.numberAdd);
		numberSubtract = (TextView) v.findViewById(R.id.numberSubtract);
		number = (TextView) v.findViewById(R.id.number);
		// The quantity restarts from the layout's initial number text on every open. parseInt
		// throws if that text is not an integer.
		goodsNumber = Integer.parseInt(number.getText().toString());
		TextView translationView = (TextView) v.findViewById(R.id.translationView);
		shangPinName = (TextView) v.findViewById(R.id.shangPinName);
		shangPinPrice = (TextView) v.findViewById(R.id.shangPinPrice);
		shangPinImage = (ImageView) v.findViewById(R.id.shangPinImage);
		sure = (Button) v.findViewById(R.id.sure);

		// Products with size "0" hide the size section and store "0" as the size, so the confirm
		// check below passes without a choice. Color "无" is handled the same way.
		if ("0".equals(bean.getSize())) {
			sizelayout.setVisibility(View.GONE);
			size = bean.getSize();
		}
		if ("无".equals(bean.getColor())) {
			colorlayout.setVisibility(View.GONE);
			color = bean.getColor();
		}
		switch (CHOOSE_STATE) {
		case 0:
		case 1:
			sure.setText("加入购物车");
			break;
		case 2:
			sure.setText("立即购买");
			break;
		default:
			break;
		}
		// parseFloat throws on a non-numeric price, so the sheet is built only when the server
		// price is numeric.
		price = Float.parseFloat(bean.getPrice());
		shangPinPrice.setText("￥" + price);
		shangPinName.setText(bean.getPruductname());
		// Chip lists are cleared because each open creates new views. The position of each chip in
		// these lists must equal its view id.
		if (sizeView != null && colorView != null) {
			sizeView.clear();
			colorView.clear();
		}
		for (int i = 0; i < sizeList.length; i++) {
			TextView sizeTv = new TextView(this);
			sizeTv.setText(sizeList[i]);
			// The view id doubles as the index into sizeList and sizeView. Tapping the chip with
			// id 2 sets size to sizeList[2] and highlights only sizeView.get(2).
			sizeTv.setId(i);
			sizeTv.setPadding(15, 5, 15, 5);
			// Chips matching an earlier choice start highlighted, so reopening the sheet shows the
			// previous selection.
			if (size != null && size.equals(sizeList[i])) {
				sizeTv.setTextColor(getResources().getColor(R.color.common_black_color));
				sizeTv.setBackgroundResource(R.drawable.colorandsizeselectionpre);
			} else {
				sizeTv.setTextColor(getResources().getColor(R.color.common_black_color));
				sizeTv.setBackgroundResource(R.drawable.colorandsizeselectionnor);
			}
			sizeTv.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					size = sizeList[v.getId()];
					for (int j = 0; j < sizeView.size(); j++) {
						if (j != v.getId()) {
							sizeView.get(j).setTextColor(
									getResources().getColor(R.color.common_black_color));
							sizeView.get(j).setBackgroundResource(
									R.drawable.colorandsizeselectionnor);
						} else {
							sizeView.get(j).setTextColor(
									getResources().getColor(R.color.common_black_color));
							sizeView.get(j).setBackgroundResource(
									R.drawable.colorandsizeselectionpre);
						}
					}
				}
			});
			sizeGridView.addView(sizeTv, lp);
			sizeView.add(sizeTv);
		}
		for (int i = 0; i < colorList.length; i++) {
			TextView colorTv = new TextView(this);
			colorTv.setText(colorList[i]);
			colorTv.setId(i);
			colorTv.setPadding(15, 5, 15, 5);
			// Same preselection rule as the size chips, applied to the color chips.
			if (color != null && color.equals(colorList[i])) {
				colorTv.setTextColor(getResources().getColor(R.color.common_black_color));
				colorTv.setBackgroundResource(R.drawable.colorandsizeselectionpre);
			} else {
				colorTv.setTextColor(getResources().getColor(R.color.common_black_color));
				colorTv.setBackgroundResource(R.drawable.colorandsizeselectionnor);
			}
			colorTv.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					color = colorList[v.getId()];
					for (int j = 0; j < colorView.size(); j++) {
						if (j != v.getId()) {
							colorView.get(j).setTextColor(
									getResources().getColor(R.color.common_black_color));
							colorView.get(j).setBackgroundResource(
									R.drawable.colorandsizeselectionnor);
						} else {
							colorView.get(j).setTextColor(
									getResources().getColor(R.color.common_black_color));
							colorView.get(j).setBackgroundResource(
									R.drawable.colorandsizeselectionpre);
						}
					}
				}
			});
			colorView.add(colorTv);
			colorGridView.addView(colorTv, lp);
		}
		sure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both checks must pass before any action. For products without a choice, the "0"
				// or "无" values copied above satisfy them.
				if (size == null || "".equals(size)) {
					showToastForShort("请选择尺寸");
					return;
				}
				if (color == null || "".equals(color)) {
					showToastForShort("请选择颜色");
					return;
				}
				// States 0 and 1 update the summary and add to the cart. State 2 updates the
				// summary and opens the confirm screen with the current quantity.
				switch (CHOOSE_STATE) {
				case 0:
				case 1:
					chooseToitle.setText("已选择：" + "\"尺寸：" + size
							+ "\"" + "\"颜色：" + color + "\"");
					if (isLogin()) {
						addToShopCard();
					}
					break;
				case 2:
					chooseToitle.setText("已选择：" + "\"尺寸：" + size
							+ "\"" + "\"颜色：" + color + "\"");
					if (isLogin()) {
						Intent intent = new Intent(
								Activity_Goods_Details.this,
								GoodsConfirmActivity.class);
						intent.putExtra("bean", bean);
						intent.putExtra("equipmentBean", equipmentBean);
						intent.putExtra("size", size);
						intent.putExtra("color", color);
						intent.putExtra("goodsNumber", goodsNumber);
						startActivity(intent);
					}
					break;
				default:
					break;
				}
			}
		});
		numberAdd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				goodsNumber = Integer.parseInt(number.getText().toString());
				// Reads the count back from the view, adds one, and shows the total from
				// NumberUtil.multiplyPrice of the unit price and the new count.
				if (goodsNumber >= 1) {
					++goodsNumber;
					number.setText(goodsNumber + "");
					shangPinPrice.setText("￥" + NumberUtil.multiplyPrice(price, goodsNumber));
				}
			}
		});
		numberSubtract.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				goodsNumber = Integer.parseInt(number.getText().toString());
				// Decrements only above 1, so the quantity never drops below 1.
				if (goodsNumber > 1) {
					--goodsNumber;
					number.setText(goodsNumber + "");
					shangPinPrice.setText("￥" + NumberUtil.multiplyPrice(price, goodsNumber));
				}
			}
		});
		translationView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Dismissing runs the OnDismissListener, which fades the overlay and refreshes the
				// summary row.
				popUpWindow.dismiss();
			}
		});
	}

	/**
	 * Same quantity and confirm wiring as the full picker, without chips or checks. size and color
	 * are passed on as they are, which is null on the path that opens this sheet.
	 */
	@SuppressLint("ResourceAsColor")
	private void initPopUpWindowView2(View v) {
		bottom = (LinearLayout) v.findViewById(R.id.bottom);
		numberAdd = (TextView) v.findViewById(R.id.numberAdd);
		numberSubtract = (TextView) v.findViewById(R.id.numberSubtract);
		number = (TextView) v.findViewById(R.id.number);
		goodsNumber = Integer.parseInt(number.getText().toString());
		TextView translationView = (TextView) v.findViewById(R.id.translationView);
		shangPinName = (TextView) v.findViewById(R.id.shangPinName);
		shangPinPrice = (TextView) v.findViewById(R.id.shangPinPrice);
		shangPinImage = (ImageView) v.findViewById(R.id.shangPinImage);
		sure = (Button) v.findViewById(R.id.sure);
		switch (CHOOSE_STATE) {
		case 0:
		case 1:
			sure.setText("加入购物车");
			break;
		case 2:
			sure.setText("立即购买");
			break;
		default:
			break;
		}
		price = Float.parseFloat(bean.getPrice());
		shangPinPrice.setText("￥" + price);
		shangPinName.setText(bean.getPruductname());
		sure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (CHOOSE_STATE) {
				case 0:
				case 1:
					if (isLogin()) {
						addToShopCard();
					}
					break;
				case 2:
					if (isLogin()) {
						Intent intent = new Intent(Activity_Goods_Details.this,
								GoodsConfirmActivity.class);
						intent.putExtra("bean", bean);
						intent.putExtra("equipmentBean", equipmentBean);
						intent.putExtra("size", size);
						intent.putExtra("color", color);
						intent.putExtra("goodsNumber", goodsNumber);
						startActivity(intent);
					}
					break;
				default:
					break;
				}
			}
		});
		numberAdd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				goodsNumber = Integer.parseInt(number.getText().toString());
				if (goodsNumber >= 1) {
					++goodsNumber;
					number.setText(goodsNumber + "");
					shangPinPrice.setText("￥" + NumberUtil.multiplyPrice(price, goodsNumber));
				}
			}
		});
		numberSubtract.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				goodsNumber = Integer.parseInt(number.getText().toString());
				if (goodsNumber > 1) {
					--goodsNumber;
					number.setText(goodsNumber + "");
					shangPinPrice.setText("￥" + NumberUtil.multiplyPrice(price, goodsNumber));
				}
			}
		});
		translationView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				popUpWindow.dismiss();
			}
		});
	}

	/**
	 * Fetches details by the product id from the intent. The first item of the reply becomes bean.
	 * A null or empty reply leaves bean unset and the action buttons unwired.
	 */
	private void remoteData() {
		new GetGoodsDetailsAsyncTask(
				self,
				new TaskListener<MessageDataBean<List<GoodsDetailsBean>>>() {

					@Override
					public void onStop(boolean isNoNet) {
					}

					@Override
					public void onStart() {

					}

					@Override
					public void onFinish(
							MessageDataBean<List<GoodsDetailsBean>> result)
							throws Exception {
						// Old entries are cleared first, so goodsDetailsBeans holds only the
						// latest reply.
						if (goodsDetailsBeans != null
								&& goodsDetailsBeans.size() > 0) {
							goodsDetailsBeans.clear();
						}
						if (result != null) {
							List<GoodsDetailsBean> data = result.getData();
							if (data != null && data.size() > 0) {
								goodsDetailsBeans.addAll(data);
								bean = goodsDetailsBeans.get(0);
								initViewData(bean);
								setListener();
							}
						}
					}
				}, equipmentBean.getId()).execute();
	}

	/**
	 * The server's msg text is parsed with Boolean.parseBoolean, which gives true only for "true"
	 * in any case. The icon changes only when the result is true; otherwise the layout's default
	 * stays.
	 */
	private void checkIsOrNotCollect() {
		new CheckIsOrNotCollectorAsyncTask(self,
				new TaskListener<MessageDataBean<List<EquipmentBean>>>() {

					@Override
					public void onStop(boolean isNoNet) {
					}

					@Override
					public void onStart() {
					}

					@Override
					public void onFinish(MessageDataBean<List<EquipmentBean>> result)
							throws Exception {
						if (result != null) {
							if (result.getSuccess()) {
								isChecked = Boolean.parseBoolean(result.getMsg());
								if (isChecked) {
									drawableTop = getResources().getDrawable(
											R.drawable.yishoucang);
									drawableTop.setBounds(0, 0,
											drawableTop.getMinimumWidth(),
											drawableTop.getMinimumHeight());
									mCheckBox.setCompoundDrawables(null,
											drawableTop, null, null);
									mCheckBox.setText(R.string.yishoucang);
								}
							}
						}
					}
				}, equipmentBean.getId(), userId).execute();
	}

	/**
	 * Shows a fixed shipping charge of 0 and fills the name, price, remark and address. It then
	 * prepares the choice lists read by the picker.
	 */
	private void initViewData(GoodsDetailsBean bean) {
		int express = 0;
		commodityName.setText(bean.getPruductname());
		commodityPrice.setText("￥" + bean.getPrice());
		expressCharge.setText("快递：" + express + "元");
		commodityReviewListView.setText(bean.getPruductremark());
		commodityAddress.setText(bean.getPruductaddress());
		// 是否加载有颜色选择的layout
		if ("0".equals(bean.getSize()) && "无".equals(bean.getColor())) {
			chooseColor.setVisibility(View.GONE);
		}
		if (bean.getSize() != null && !"".equals(bean.getSize())) {
			// Splits on commas: "S,M,L" gives three chips and "0" gives one. A null or empty value
			// leaves the list as it was.
			sizeList = bean.getSize().split(",");
		}
		if (bean.getColor() != null && !"".equals(bean.getColor())) {
			colorList = bean.getColor().split(",");
		}
	}

	// 透明度渐显
	private void alphaVisibleAnimation() {
		// Made visible before fading in from alpha 0 to 1 over ANIMATION_DURATION ms.
		bestrow.setVisibility(View.VISIBLE);
		ObjectAnimator ob = ObjectAnimator.ofFloat(bestrow, "alpha", 0f, 1f);
		ob.setDuration(ANIMATION_DURATION);
		ob.start();
	}

	// 透明度渐隐
	private void alphaGoneAnimation() {
		// The overlay stays VISIBLE and ends at alpha 0, so it is still laid out while
		// transparent.
		bestrow.setVisibility(View.VISIBLE);
		ObjectAnimator ob = ObjectAnimator.ofFloat(bestrow, "alpha", 1f, 0f);
		ob.setDuration(ANIMATION_DURATION);
		ob.start();
	}
	
	/**
	 * Back behaves like the return icon and is reported as handled. Other keys return false
	 * without calling the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isChecked) {
				finish();
				return handled;
			}else{
				if (getIntent() != null) {
					getIntent().putExtra("check", isChecked);
					getIntent().putExtra("position", getIntent().getIntExtra("position", -1));
					// Same result contract as the return icon: code 11 with check=false and the
					// echoed position.
					setResult(11, getIntent());
					finish();
					return handled;
				} 
			}
		}
		return false;
	}

}
