/*
 * Lists purchase history records built from six fixed sample entries and acts as the adapter's
 * CallBack. The adapter reports two kinds of tap. click opens the venue evaluation screen.
 * clickItem asks for confirmation in a dialog before removing the tapped record from mData and
 * redrawing the list. setParams sets the dialog width to 80 percent of the screen width before the
 * dialog is shown.
 */
package com.belvilio.venue.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.main.ui.R;
import com.belvilio.venue.adapter.CallBack;
import com.belvilio.venue.adapter.ShoppingHistoryAdapter;
import com.belvilio.venue.bean.ShoppingHistoryBean;
import com.belvilio.venue.ui.RadiumEvaluationActivity;

import java.util.ArrayList;
import java.util.List;

public class ShoppingHistoryFragment extends Fragment implements CallBack{
	private ListView mListView;
	private ShoppingHistoryAdapter mAdapter;
	private List<ShoppingHistoryBean> mData;
	/**
	 * Kept as a field so the cancel and confirm listeners can dismiss it; each clickItem call
	 * replaces it with a new dialog.
	 */
	private Dialog mDialog;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.shopping_history_fragment,null);
		initView(v);
		//加载数据
		initData();
		//初始化适配器
		mAdapter = new ShoppingHistoryAdapter(mData,getActivity(),this);
		mListView.setAdapter(mAdapter);
		return v;
	}
	private void initView(View v) {
		mListView = (ListView)v.findViewById(R.id.listview_history);
	}
	private void initData() {
		// A fresh list is built on each view creation, so deletions do not survive a rebuilt view.
		mData = new ArrayList<ShoppingHistoryBean>();
		ShoppingHistoryBean bean0 = new ShoppingHistoryBean("浩沙东直门","现货交易","122313123","浩沙两年卡","2015.12.12");
		ShoppingHistoryBean bean1 = new ShoppingHistoryBean("浩沙东直门1","现货交易","122313123","浩沙两年卡","2015.12.12");
		ShoppingHistoryBean bean2 = new ShoppingHistoryBean("浩沙东直门2","现货交易","122313123","浩沙两年卡","2015.12.12");
		ShoppingHistoryBean bean3 = new ShoppingHistoryBean("浩沙东直门3","现货交易","122313123","浩沙两年卡","2015.12.12");
		ShoppingHistoryBean bean4 = new ShoppingHistoryBean("浩沙东直门4","现货交易","122313123","浩沙两年卡","2015.12.12");
		ShoppingHistoryBean bean5 = new ShoppingHistoryBean("浩沙东直门5","现货交易","122313123","浩沙两年卡","2015.12.12");
		mData.add(bean0);
		mData.add(bean1);
		mData.add(bean2);
		mData.add(bean3);
		mData.add(bean4);
		mData.add(bean5);
	}
	@Override
	public void click(View v) {
		// Opens the evaluation screen with no extras, whatever view or row was tapped.
		Intent intent = new Intent(getActivity(),RadiumEvaluationActivity.class);
		startActivity(intent);
	}
	/**
	 * position is final so the confirm listener can remove that same index later, once the user
	 * confirms.
	 */
	@Override
	public void clickItem(View v, final int position) {
		//点击删除订单弹窗
		mDialog = new Dialog(getActivity(), R.style.NoTitleNobackground);
		//拿到弹出窗的view
		View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_select, null);
		//修改标题
		TextView title = (TextView) dialogView.findViewById(R.id.select_content);
		title.setText("确认删除订单？");
		//点击取消
		TextView cancle = (TextView) dialogView.findViewById(R.id.select_cancle);
		cancle.setTextColor(this.getResources().getColor(R.color.shopping_history));
		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		//点击确定
		TextView commit = (TextView) dialogView.findViewById(R.id.select_commit);
		commit.setTextColor(this.getResources().getColor(R.color.shopping_history));
		commit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removes by the index captured when the dialog opened, then redraws the list and
				// closes the dialog.
				mData.remove(position);
				mAdapter.notifyDataSetChanged();
				mDialog.dismiss();
			}
		});
		//将该界面设置为dialog显示
		mDialog.setContentView(dialogView);
		// Touching outside closes the dialog without deleting anything.
		mDialog.setCanceledOnTouchOutside(true);
		//设置dialog宽度
		WindowManager.LayoutParams lay = mDialog.getWindow().getAttributes();
		// The width is written into the dialog window's attributes before show is called.
		setParams(lay);
		//显示弹窗
		mDialog.show();
	}
	/**设置dialog宽度*/
	private void setParams(WindowManager.LayoutParams lay) {
		//dialog宽度占据屏幕的80%
		//获取屏幕尺寸
		DisplayMetrics dm = new DisplayMetrics();
		// The screen size is read from the activity's default display. The width then becomes
		// widthPixels*8/10 in integer math, so 1080 px gives 864 and 1081 px also gives 864.
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		//根据屏幕宽度设置dialog宽度
		lay.width = (int) (dm.widthPixels*8/10);
	}
}
