/*
 * Lists unused purchases built from six fixed sample entries and acts as the adapter's CallBack.
 * The adapter's generic click is ignored. clickItem picks an action by the id of the tapped view:
 * each of the three handled ids shows a short toast, and any other id does nothing.
 */
package com.belvilio.venue.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.belvilio.main.ui.R;
import com.belvilio.venue.adapter.CallBack;
import com.belvilio.venue.adapter.ShoppingHistoryNoUseAdapter;
import com.belvilio.venue.bean.ShoppingHistoryNoUseBean;

import java.util.ArrayList;
import java.util.List;

public class ShoppingHistoryNoUseFragment extends Fragment implements CallBack{
	private ListView mListView;
	private ShoppingHistoryNoUseAdapter mAdapter;
	private List<ShoppingHistoryNoUseBean> mData;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.shopping_history_no_use_fragment,null);
		initView(v);
		//加载数据
		initData();
		//初始化适配器
		mAdapter = new ShoppingHistoryNoUseAdapter(mData,getActivity(),this);
		mListView.setAdapter(mAdapter);
		return v;
	}
	private void initView(View v) {
		mListView = (ListView)v.findViewById(R.id.listview_no_use);
	}
	private void initData() {
		// Rebuilt on every onCreateView, so the list always starts with the same six entries.
		mData = new ArrayList<ShoppingHistoryNoUseBean>();
		ShoppingHistoryNoUseBean bean0 = new ShoppingHistoryNoUseBean("浩沙东直门","现货交易","122313123","浩沙两年卡","2015.12.12");
		ShoppingHistoryNoUseBean bean1 = new ShoppingHistoryNoUseBean("浩沙东直门1","现货交易","122313123","浩沙两年卡","2015.12.12");
		ShoppingHistoryNoUseBean bean2 = new ShoppingHistoryNoUseBean("浩沙东直门2","现货交易","122313123","浩沙两年卡","2015.12.12");
		ShoppingHistoryNoUseBean bean3 = new ShoppingHistoryNoUseBean("浩沙东直门3","现货交易","122313123","浩沙两年卡","2015.12.12");
		ShoppingHistoryNoUseBean bean4 = new ShoppingHistoryNoUseBean("浩沙东直门4","现货交易","122313123","浩沙两年卡","2015.12.12");
		ShoppingHistoryNoUseBean bean5 = new ShoppingHistoryNoUseBean("浩沙东直门5","现货交易","122313123","浩沙两年卡","2015.12.12");
		mData.add(bean0);
		mData.add(bean1);
		mData.add(bean2);
		mData.add(bean3);
		mData.add(bean4);
		mData.add(bean5);
	}
	/**
	 * The generic click callback does nothing on this screen.
	 */
	@Override
	public void click(View v) {
		
	}
	@Override
	public void clickItem(View v, int position) {
		// The position argument is not used; only the view id decides which toast appears.
		switch(v.getId()){
		case R.id.shopping_history_send_phone:
			//显示toast提示发送到手机的信息
			Toast.makeText(getActivity(), "点击了发送到手机", Toast.LENGTH_SHORT).show();
			break;
		case R.id.shopping_history_send_emile:
			//显示toast提示发送到手机的信息
			Toast.makeText(getActivity(), "点击了发送到手机手机啊啊啊啊啊啊", Toast.LENGTH_SHORT).show();
			break;
		case R.id.shopping_history_link:
			//显示toast提示联系商家的信息
			Toast.makeText(getActivity(), "点击了联系商家", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
