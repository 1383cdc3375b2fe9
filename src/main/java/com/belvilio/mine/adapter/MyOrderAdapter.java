/*
 * Lists the user's orders, one row per order, each with a status label, up to two action buttons
 * chosen by the numeric order state, a nested list of the order's goods, and a summary of line
 * count and total price. Cancelling, deleting and confirming receipt each open a confirm dialog,
 * and only its confirm button calls changOrderState, which posts the new state to the server in
 * the background. Results go back to the host through the Handler: message 137 carries an order
 * code for a refund request, and message 0x81 follows a successful state change. The context must
 * be an Activity for setParams and a BaseActivity for changOrderState, because both cast it.
 */
package com.belvilio.mine.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.picture.util.StringUtil;
import com.belvilio.equipment.ui.PayActivity_Equipment;
import com.belvilio.main.ui.R;
import com.belvilio.mine.bean.HsOrderList;
import com.belvilio.mine.thread.ChangeOrderStateAsyncTask;
import com.belvilio.mine.ui.MyOrderDetailActivity;
import com.belvilio.tools.VipUserCache;
import com.belvilio.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends BaseAdapter {
	public static final int			TUI_REQUEST			= 136;

	/**
	 * Request parameters, built again on every changOrderState call.
	 */
	private ArrayList<HttpPair>		pairs;
	private List<HsOrderList>		list				= null;
	private Context					context;
	private LayoutInflater			inflater;
	private String					imgprefix;
	private Handler					handler;
	/**
	 * Holds only the dialog opened most recently; its buttons dismiss through this field.
	 */
	private Dialog					mDialog;
	/**
	 * Source of the customer id sent with each state change.
	 */
	private VipUserCache			vip;

	public MyOrderAdapter(Context context, List<HsOrderList> list, String imgprefix, Handler handler) {
		super();
		this.context = context;
		this.list = list;
		this.handler = handler;
		inflater = LayoutInflater.from(context);
		this.imgprefix = imgprefix;
		vip = new VipUserCache(context);
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		final HsOrderList bean = list.get(position);

		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.myorderadapter, null);
			holder.stateType = (TextView) convertView.findViewById(R.id.stateType);
			holder.orderInformation = (TextView) convertView.findViewById(R.id.orderInformation);
			holder.orderOperationPay = (TextView) convertView.findViewById(R.id.orderOperationPay);
			holder.orderOperation = (TextView) convertView.findViewById(R.id.orderOperation);
			holder.myOrderAdapterItem = (MyListView) convertView.findViewById(R.id.myOrderAdapterItem);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// orderstate must be a decimal integer string or parseInt throws; values 0 to 6 each have
		// a case, and 5 and 6 share one.
		int orderState = Integer.parseInt(bean.getOrderstate());
		switch (orderState) {
		case 0:
			holder.stateType.setText("待付款");
			holder.orderOperation.setText("取消订单");
			holder.orderOperationPay.setText("付款");
			holder.orderOperation.setVisibility(View.VISIBLE);
			holder.orderOperationPay.setVisibility(View.VISIBLE);
			// Opens the payment screen with a one-element list holding this order under "bean",
			// plus the image prefix.
			holder.orderOperationPay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, PayActivity_Equipment.class);
					ArrayList<HsOrderList> data = new ArrayList<>();
					data.add(bean);
					intent.putExtra("bean", data);
					intent.putExtra("imgprefix", imgprefix);
					context.startActivity(intent);
				}
			});
			holder.orderOperation.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					mDialog = new Dialog(context, R.style.NoTitleNobackground);
					View dialogView = inflater.inflate(R.layout.dialog_select, null);
					TextView content = (TextView) dialogView.findViewById(R.id.select_content);
					content.setText("确认要取消订单么？");
					// 取消按钮
					TextView cancle = (TextView) dialogView.findViewById(R.id.select_cancle);
					cancle.setText("取消");
					cancle.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mDialog.dismiss();
						}
					});
					// 确定按钮
					TextView commit = (TextView) dialogView.findViewById(R.id.select_commit);
					commit.setText("确定");
					commit.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Sends state "01" only after the user confirms in the dialog; the
							// cancel button just closes it.
							changOrderState(bean.getOrdercode(), "01", position);
							mDialog.dismiss();
						}
					});
					mDialog.setContentView(dialogView);
					// A tap outside the dialog also closes it without any change.
					mDialog.setCanceledOnTouchOutside(true);
					WindowManager.LayoutParams lay = mDialog.getWindow().getAttributes();
					setParams(lay);
					mDialog.show();
				}
			});
			break;
		case 1:
			holder.stateType.setText("交易关闭");
			holder.orderOperation.setVisibility(View.GONE);
			holder.orderOperationPay.setVisibility(View.GONE);
			break;
		case 2:
			holder.stateType.setText("已完成");
			holder.orderOperation.setText("删除订单");
			holder.orderOperation.setVisibility(View.VISIBLE);
			// The refund/return button is shown only when venceid is null or empty; otherwise it
			// is hidden.
			if (bean.getVenceid() == null || "".equals(bean.getVenceid())) {
				holder.orderOperationPay.setText("申请退款/退货");
				holder.orderOperationPay.setVisibility(View.VISIBLE);
				holder.orderOperationPay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Leaves the refund flow to the host: message 137 carries this order's
						// code.
						Message msg = handler.obtainMessage();
						msg.what = 137;
						msg.obj = bean.getOrdercode();
						handler.sendMessage(msg);
					}
				});
			} else {
				holder.orderOperationPay.setText("");
				holder.orderOperationPay.setVisibility(View.GONE);
			}
			holder.orderOperation.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					mDialog = new Dialog(context, R.style.NoTitleNobackground);
					View dialogView = inflater.inflate(R.layout.dialog_select, null);
					TextView content = (TextView) dialogView.findViewById(R.id.select_content);
					content.setText("确认要删除订单么？");
					// 取消按钮
					TextView cancle = (TextView) dialogView.findViewById(R.id.select_cancle);
					cancle.setText("取消");

					cancle.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mDialog.dismiss();
						}
					});
					// 删除按钮
					TextView commit = (TextView) dialogView.findViewById(R.id.select_commit);
					commit.setText("确认");
					commit.setOnClickListener(new View.OnClickListener()

					{
						@Override
						public void onClick(View v) {
							// Sends state "01" for this order.
							changOrderState(bean.getOrdercode(), "01", position);
							mDialog.dismiss();
						}
					});
					mDialog.setContentView(dialogView);
					mDialog.setCanceledOnTouchOutside(true);
					WindowManager.LayoutParams lay = mDialog.getWindow().getAttributes();
					setParams(lay);
					mDialog.show();
				}
			});
			break;
		case 3:
			holder.stateType.setText("已退款");
			holder.orderOperationPay.setVisibility(View.GONE);
			holder.orderOperation.setVisibility(View.GONE);
			break;
		case 4:
			holder.stateType.setText("返修/退换");
			holder.orderOperation.setText("退款中");
			holder.orderOperationPay.setText("");
			holder.orderOperationPay.setVisibility(View.GONE);
			holder.orderOperation.setVisibility(View.VISIBLE);
			// Clears the listener, so a recycled view does not keep an action set for an earlier
			// row.
			holder.orderOperation.setOnClickListener(null);
			break;
		case 5:
		case 6:
			holder.stateType.setText("待收货");
			holder.orderOperation.setText("确认收货");
			holder.orderOperationPay.setVisibility(View.GONE);
			holder.orderOperation.setVisibility(View.VISIBLE);
			holder.orderOperation.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					mDialog = new Dialog(context, R.style.NoTitleNobackground);
					View dialogView = inflater.inflate(R.layout.dialog_select, null);
					TextView content = (TextView) dialogView.findViewById(R.id.select_content);
					content.setText("请确认您已经收到货");
					// 取消按钮
					TextView cancle = (TextView) dialogView.findViewById(R.id.select_cancle);
					cancle.setText("取消");
					cancle.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mDialog.dismiss();
						}
					});
					// 确认按钮
					TextView commit = (TextView) dialogView.findViewById(R.id.select_commit);
					commit.setText("确认");
					commit.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Confirming receipt sends state "02".
							changOrderState(bean.getOrdercode(), "02", position);
							mDialog.dismiss();
						}
					});
					mDialog.setContentView(dialogView);
					mDialog.setCanceledOnTouchOutside(true);
					WindowManager.LayoutParams lay = mDialog.getWindow().getAttributes();
					setParams(lay);
					mDialog.show();
				}
			});
			break;
		}

		// Counts order lines, not units: two lines with quantities 3 and 1 give 2.
		int goodsNum = bean.getHsOrderDetailsList().size();
		bean.getHsOrderDetailsList();
		String goodsPrice = bean.getTotalprice();
		// A null or empty total is shown as "0".
		if (StringUtil.isNullOrEmpty(goodsPrice)) {
			goodsPrice = "0";
		}
		// A new nested adapter is made on every bind, holding only this order's lines.
		MyOrderAdapterItem adapterItem = new MyOrderAdapterItem(context, list.get(position), imgprefix);
		holder.myOrderAdapterItem.setAdapter(adapterItem);
		// A tap on the row or on one of its lines opens the order's details.
		final View.OnClickListener openDetail = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, MyOrderDetailActivity.class);
				intent.putExtra("data", bean);
				intent.putExtra("imgprefix", imgprefix);
				context.startActivity(intent);
			}
		};
		convertView.setOnClickListener(openDetail);
		// Taps on the nested list's lines go to that list rather than the row, so they are sent on
		// to the same detail action.
		holder.myOrderAdapterItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openDetail.onClick(view);
			}
		});

		if (bean.getServiceprice() != null && "".equals(bean.getServiceprice())) {
			bean.getServiceprice();
		}
		// E.g. 2 lines with total "99.00" read "共计2件商品合计：￥99.00".
		holder.orderInformation.setText("共计" + goodsNum + "件商品合计：￥" + goodsPrice);

		return convertView;
	}

	class Holder {
		TextView	stateType;			// 交易状态
		TextView	orderInformation;	// 订单信息
		TextView	orderOperationPay;	// 付款/退货
		TextView	orderOperation;		// 确认/关闭订单
		MyListView	myOrderAdapterItem;

	}

	public String getImgprefix() {
		return imgprefix;
	}

	public void setImgprefix(String imgprefix) {
		this.imgprefix = imgprefix;
	}

	/**
	 * Sets the dialog to 80% of the screen width: 1080 px gives 1080 * 8 / 10 = 864; multiplying
	 * before dividing keeps integer precision.
	 */
	private void setParams(WindowManager.LayoutParams lay) {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		lay.width = dm.widthPixels * 8 / 10;
	}

	/**
	 * Sends the order code, the new state and the customer id to ChangeOrderStateAsyncTask; a
	 * loading indicator shows from onStart until onStop or onFinish.
	 */
	private void changOrderState(String code, String state, final int position) {
		pairs = new ArrayList<>();
		pairs.add(new HttpPair("orderstate", state));
		pairs.add(new HttpPair("ordercode", code));
		pairs.add(new HttpPair("coustromerid", vip.getId()));

		new ChangeOrderStateAsyncTask(context, new TaskListener<MessageDataBean>() {

			@Override
			public void onStop(boolean isNoNet) {
				((BaseActivity) context).closeLoading();
			}

			@Override
			public void onStart() {
				((BaseActivity) context).showLoading("正在修改");
			}

			@Override
			public void onFinish(MessageDataBean result) throws Exception {
				((BaseActivity) context).closeLoading();
				// A null result closes the loading indicator and shows nothing else.
				if (result != null) {
					if (result.getSuccess()) {
						Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
						Message msg = handler.obtainMessage();
						// 0x81 (129) tells the host the change succeeded; no list data is changed
						// here.
						msg.what = 0x81;
						handler.sendMessage(msg);
					} else {
						// On failure the server's message is shown.
						Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
					}
				}
			}
		}, pairs).execute();
	}
}
