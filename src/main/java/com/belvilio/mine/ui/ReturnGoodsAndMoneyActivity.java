/*
 * Shows one after-sale request form whose rows and labels depend on which of three service types
 * is active: 0, 1 or 2. The type comes first from the "type" intent extra and later from a wheel
 * picker. Each init*View method first resets the optional rows through initView, then records the
 * type in SERVICE_CHOOSE_STATE and shows its own rows and texts. Tapping a row opens a bottom
 * PopupWindow holding a WheelView; the row's view id chooses the wheel data and a finish handler
 * that writes the picked entry back into a label. On submit, the type decides which labels are
 * compared with their placeholder strings to pick a prompt toast.
 */
package com.belvilio.mine.ui;

import android.animation.ObjectAnimator;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.view.WheelView.WheelView;
import com.belvilio.main.ui.R;
import com.belvilio.mine.adapter.ReturnGoodsWheelAdapter;

public class ReturnGoodsAndMoneyActivity extends BaseActivity {

	/**
	 * Order matters here. Indexes 0, 1 and 2 match SERVICE_CHOOSE_STATE and the type extra, so the
	 * service label shows SHEN_QING_FU_WU_DATA[SERVICE_CHOOSE_STATE], and the picked wheel index
	 * selects the init*View method with the same number.
	 */
	private static final String[] SHEN_QING_FU_WU_DATA = { "退货退款", "仅退货", "仅退款" };
	private static final String[] TUI_HUO_YUAN_YIN_DATA = { "不合适", "与实物不符",
			"材质不好" };
	private static final String[] HUAN_HUO_YUAN_YIN_DATA = { "不合适", "与实物不符",
			"材质不好" };
	private static final String[] HUO_WU_ZHUANG_TAI_DATA = { "未发货", "未收到货",
			"已收到货" };
	private static final String[] TUI_KUAN_YUAN_YIN_DATA = { "不合适", "与实物不符",
			"材质不好" };
	/**
	 * Each instance of this screen keeps its own value. It is set only by the
	 * init*View methods, and -1 makes submit do nothing.
	 */
	private int SERVICE_CHOOSE_STATE = -1;// 用来标记申请服务选择了哪一个服务

	private static final int ANIMATION_DURATION = 200;

	/**
	 * Holds the most recently opened picker so the finish handlers, which run on a later click,
	 * can dismiss it; each new tap on a row replaces it.
	 */
	private PopupWindow popUpWindow = null;

	private ImageView common_title_back;
	private RelativeLayout goodsStateLayout, changeGoodsReasonLayout, askForServiceLayout, explainLayout;
	private TextView changeGoodsReason, chooseChangeGoodsReason, xing3, onlyReturnGoods, chooseGoodsState, explain, bottom, submitApplication;
	private EditText explainContent;
	private RelativeLayout bestrow;
	/**
	 * Cleared and rebuilt every time a picker opens, so it only ever holds the adapter of the last
	 * picker.
	 */
	private ReturnGoodsWheelAdapter adapter = null;

	@Override
	protected void setContentView() {
		this.setContentView(R.layout.returngoodsandmoneyactivity);
	}

	@Override
	protected void initElement() {
		common_title_back = (ImageView) this
				.findViewById(R.id.fan_hui_goods_money);
		goodsStateLayout = (RelativeLayout) this
				.findViewById(R.id.goodsStateLayout);
		changeGoodsReasonLayout = (RelativeLayout) this
				.findViewById(R.id.changeGoodsReasonLayout);
		askForServiceLayout = (RelativeLayout) this
				.findViewById(R.id.askForServiceLayout);
		explainLayout = (RelativeLayout) this.findViewById(R.id.explainLayout);
		onlyReturnGoods = (TextView) this.findViewById(R.id.onlyReturnGoods);
		chooseGoodsState = (TextView) this
				.findViewById(R.id.chooseGoodsState);
		changeGoodsReason = (TextView) this
				.findViewById(R.id.changeGoodsReason);
		chooseChangeGoodsReason = (TextView) this
				.findViewById(R.id.chooseChangeGoodsReason);
		xing3 = (TextView) this.findViewById(R.id.xing3);
		explain = (TextView) this.findViewById(R.id.explain);
		explainContent = (EditText) this.findViewById(R.id.explainContent);
		bottom = (TextView) this.findViewById(R.id.bottom);
		bestrow = (RelativeLayout) this.findViewById(R.id.bestrow);
		submitApplication = (TextView) this.findViewById(R.id.submitApplication);
	}

	@Override
	protected void initData() {
		// A missing extra defaults to 0, the combined goods-and-money form. Any value other than
		// 0, 1 or 2 leaves the rows as laid out in XML and SERVICE_CHOOSE_STATE at -1.
		int type = this.getIntent().getIntExtra("type", 0);
		switch (type) {
		case 0:
			initReturnGoodsAndMoneyView();
			break;
		case 1:
			initReturnGoodsView();
			break;
		case 2:
			initReturnMoneyView();
			break;
		default:
			break;
		}
	}

	@Override
	protected void setListeners() {
		common_title_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				ReturnGoodsAndMoneyActivity.this.overridePendingTransition(
						R.anim.in_from_left, R.anim.out_from_right);
			}
		});

		askForServiceLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// All three pickers anchor on the bottom view; only the layout id differs, and it
				// selects the wheel data and finish handler.
				initPopUpWindow(bottom, R.id.askForServiceLayout);
			}
		});

		goodsStateLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				initPopUpWindow(bottom, R.id.goodsStateLayout);
			}
		});

		changeGoodsReasonLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				initPopUpWindow(bottom, R.id.changeGoodsReasonLayout);
			}
		});

		submitApplication.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each case compares a label with the placeholder text its init*View method set;
				// while the label still holds that string, nothing has been picked. The checks run
				// in order and only the first unmet one shows a toast, e.g. in case 2 with no
				// goods state picked, the reason and amount checks are never reached.
				switch (SERVICE_CHOOSE_STATE) {
				case 0:
					// Type 0 never shows the goods-state row, so only the reason label and the
					// amount field are checked.
					if (chooseChangeGoodsReason.getText().toString()
							.equals(getResources().getString(R.string.chooseReturnGoodsAndMoneyReason))) {
						showToastForShort("请选择退货原因");
					} else if ("".equals(explainContent.getText().toString().trim())) {
						showToastForShort("请输入退款金额");
					}
					break;
				// In type 1 the text field is not checked at all; only the goods state and the
				// reason must be picked.
				case 1:
					if (chooseGoodsState.getText().toString()
							.equals(getResources().getString(R.string.chooseGoodsState))) {
						showToastForShort("请选择货物状态");
					} else if (chooseChangeGoodsReason.getText()
							.toString()
							.equals(getResources().getString(R.string.chooseChangeGoodsReason))) {
						showToastForShort("请选择换货原因");
					}
					break;
				case 2:
					if (chooseGoodsState.getText().toString()
							.equals(getResources().getString(R.string.chooseGoodsState))) {
						showToastForShort("请选择货物状态");
					} else if (chooseChangeGoodsReason.getText()
							.toString()
							.equals(getResources().getString(R.string.chooseReturnMoneyReason))) {
						showToastForShort("请选择退款原因");
					} else if ("".equals(explainContent.getText().toString().trim())) {
						showToastForShort("请输入退款金额");
					}
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	protected void setMoreAction() {
	}

	/**************************** 自定义方法 ********************************/

	/**
	 * 初始化选项数据(申请服务等)的弹出选择框
	 */
	private void initPopUpWindow(View parent, int viewID) {
		// A new view and popup are inflated on every tap; nothing from an earlier picker is
		// reused.
		PopupWindow popWindow;
		View v = getLayoutInflater().inflate(R.layout.returngoodswheeladapter,
				null);

		initPopUpWindowView(v, viewID);

		popWindow = new PopupWindow(v, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		// 点击popWindow外边可以让popWindow取消掉
		popWindow.setBackgroundDrawable(new BitmapDrawable());
		popWindow.setFocusable(true);// 设置popWindow可聚焦
		popWindow.setOutsideTouchable(true);// 设置外部可以获得聚焦事件

		// 设置popWindow出现的动画效果
		popWindow.setAnimationStyle(R.style.PopupAnimation);

		// showAtLocation uses the parent only for its window token, so Gravity.BOTTOM with offsets
		// 0,0 pins the picker to the bottom edge of the window.
		popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		popWindow.update();

		// 添加遮罩层出现的动画效果
		alphaVisibleAnimation();

		// 设置popWindow监听，用于监听popWindow的取消，添加遮罩层消除动画的效果
		popWindow.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				// Fades the overlay out whenever the popup closes, whether a finish handler
				// dismissed it or the user touched outside it, pairing with the fade-in done at
				// show time.
				alphaGoneAnimation();
			}
		});

		// Stored after showing; the finish handlers read this field only when clicked, by which
		// point it refers to this popup.
		popUpWindow = popWindow;
	}

	/**
	 * 配置初始化选项数据的popWindow的view
	 */
	private void initPopUpWindowView(View v, int viewID) {
		// Cleared first so a view id matching no case passes null instead of the previous picker's
		// adapter.
		adapter = null;
		final WheelView wheelView = (WheelView) v
				.findViewById(R.id.wheelView);
		TextView wheelFinish = (TextView) v.findViewById(R.id.wheelFinish);
		switch (viewID) {
		case R.id.askForServiceLayout:
			adapter = new ReturnGoodsWheelAdapter(
					this, SHEN_QING_FU_WU_DATA);
			wheelFinish.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The wheel index maps straight to the service type: picking index 1 calls
					// initReturnGoodsView, which resets the rows and sets SERVICE_CHOOSE_STATE to
					// 1.
					switch (wheelView.getCurrentItem()) {
					case 0:
						initReturnGoodsAndMoneyView();
						break;
					case 1:
						initReturnGoodsView();
						break;
					case 2:
						initReturnMoneyView();
						break;
					default:
						break;
					}
					// Both this line and the init*View call above use the same index, so the label
					// ends with the entry just picked.
					onlyReturnGoods.setText(SHEN_QING_FU_WU_DATA[wheelView
							.getCurrentItem()]);
					popUpWindow.dismiss();
				}
			});
			break;
		case R.id.goodsStateLayout:
			adapter = new ReturnGoodsWheelAdapter(this,
					HUO_WU_ZHUANG_TAI_DATA);
			wheelFinish.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Picking a goods state reveals the reason row, which the type 1 and type 2
					// forms start with hidden.
					changeGoodsReasonLayout.setVisibility(View.VISIBLE);
					chooseGoodsState.setText(HUO_WU_ZHUANG_TAI_DATA[wheelView
							.getCurrentItem()]);
					popUpWindow.dismiss();
				}
			});
			break;
		case R.id.changeGoodsReasonLayout:
			adapter = new ReturnGoodsWheelAdapter(this,
					TUI_HUO_YUAN_YIN_DATA);
			wheelFinish.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Whatever the form type, the reason wheel offers the same
					// TUI_HUO_YUAN_YIN_DATA entries; only the placeholder text set by the
					// init*View method differs.
					chooseChangeGoodsReason.setText(TUI_HUO_YUAN_YIN_DATA[wheelView
							.getCurrentItem()]);
					popUpWindow.dismiss();
				}
			});
			break;
		case R.id.explainLayout:
			adapter = new ReturnGoodsWheelAdapter(
					this, HUAN_HUO_YUAN_YIN_DATA);
			break;
		default:
			break;
		}
		wheelView.setViewAdapter(adapter);
	}
	 
	/**
	 * 设置遮罩层出现时的渐显动画效果
	 */
	private void alphaVisibleAnimation() {
		// The overlay must be visible before its alpha animates from 0 to 1, or the fade-in would
		// not be seen.
		bestrow.setVisibility(View.VISIBLE);
		ObjectAnimator ob = ObjectAnimator.ofFloat(bestrow, "alpha", 0f, 1f);
		ob.setDuration(ANIMATION_DURATION);
		ob.start();
	}

	/**
	 * 设置遮罩层消除时的渐隐动画效果
	 */
	private void alphaGoneAnimation() {
		// Runs for ANIMATION_DURATION, 200 ms, the same as the fade-in, and ends at alpha 0.
		bestrow.setVisibility(View.VISIBLE);
		ObjectAnimator ob = ObjectAnimator.ofFloat(bestrow, "alpha", 1f, 0f);
		ob.setDuration(ANIMATION_DURATION);
		ob.start();
	}

	/**
	 * 初始化仅退货界面
	 */
	private void initReturnGoodsView() {
		// initView must run first: it hides every optional row, so each form ends with only the
		// rows it turns back on after this call.
		initView();
		// Set before the label line below, which indexes SHEN_QING_FU_WU_DATA with it.
		SERVICE_CHOOSE_STATE = 1;
		goodsStateLayout.setVisibility(View.VISIBLE);
		askForServiceLayout.setVisibility(View.VISIBLE);
		explainLayout.setVisibility(View.VISIBLE);

		chooseGoodsState.setText(R.string.chooseGoodsState);
		changeGoodsReason.setText(R.string.changeGoodsReason);
		chooseChangeGoodsReason.setText(R.string.chooseChangeGoodsReason);
		onlyReturnGoods.setText(SHEN_QING_FU_WU_DATA[SERVICE_CHOOSE_STATE]);
		explain.setText(R.string.explain);
		// Type 1 uses the field for free text, with a hint and black text. Types 0 and 2 use it
		// for an amount, with no hint and purple-red text.
		explainContent.setHint(R.string.explainContent);
		explainContent.setTextColor(getResources().getColor(
				R.color.common_black_color));
	}

	/**
	 * 初始化仅退款界面
	 */
	private void initReturnMoneyView() {
		initView();
		SERVICE_CHOOSE_STATE = 2;
		goodsStateLayout.setVisibility(View.VISIBLE);
		askForServiceLayout.setVisibility(View.VISIBLE);
		explainLayout.setVisibility(View.VISIBLE);
		// The xing3 marker shows in types 0 and 2, the forms whose submit checks the amount field.
		// For type 1, initView leaves it INVISIBLE, so it still keeps its space.
		xing3.setVisibility(View.VISIBLE);

		onlyReturnGoods.setText(SHEN_QING_FU_WU_DATA[SERVICE_CHOOSE_STATE]);
		chooseGoodsState.setText(R.string.chooseGoodsState);
		changeGoodsReason.setText(R.string.returnMoneyReason);
		chooseChangeGoodsReason.setText(R.string.chooseReturnMoneyReason);
		explain.setText(R.string.RefundAmount);
		explainContent.setHint("");
		explainContent.setTextColor(getResources().getColor(
				R.color.common_purple_red_color));
	}

	/**
	 * 初始化退货退款界面
	 */
	private void initReturnGoodsAndMoneyView() {
		initView();
		SERVICE_CHOOSE_STATE = 0;
		askForServiceLayout.setVisibility(View.VISIBLE);
		// Type 0 shows the reason row at once and never shows the goods-state row. Types 1 and 2
		// reveal the reason row only after a goods state is picked.
		changeGoodsReasonLayout.setVisibility(View.VISIBLE);
		explainLayout.setVisibility(View.VISIBLE);
		xing3.setVisibility(View.VISIBLE);

		onlyReturnGoods.setText(SHEN_QING_FU_WU_DATA[SERVICE_CHOOSE_STATE]);
		chooseGoodsState.setText(R.string.chooseGoodsState);
		changeGoodsReason.setText(R.string.returnGoodsReason);
		chooseChangeGoodsReason.setText(R.string.chooseReturnGoodsAndMoneyReason);
		explain.setText(R.string.RefundAmount);
		explainContent.setHint("");
		explainContent.setTextColor(getResources().getColor(
				R.color.common_purple_red_color));
	}

	/**
	 * 初始化view界面
	 */
	private void initView() {
		// Rows go GONE so they take no space, while xing3 only goes INVISIBLE. Every init*View
		// method calls this before turning on its own rows, so switching type never leaves another
		// type's row showing.
		goodsStateLayout.setVisibility(View.GONE);
		changeGoodsReasonLayout.setVisibility(View.GONE);
		askForServiceLayout.setVisibility(View.GONE);
		explainLayout.setVisibility(View.GONE);
		xing3.setVisibility(View.INVISIBLE);
	}
}
