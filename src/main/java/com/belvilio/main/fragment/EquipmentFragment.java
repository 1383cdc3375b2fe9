/*
 * Shows a pull-to-refresh list of equipment items under a horizontal header row of type filters,
 * and loads both through asynchronous tasks. onCreateView inflates the views, wires the listeners,
 * binds the shared data list to the adapter, then runs a full refresh that also reloads the type
 * row. refresh restarts at page 1 and bumps listGeneration. loadMore fetches the next page and
 * drops its result if a refresh has started since. Each request carries the current type filter
 * (type, haveType) and the trimmed search text.
 */
package com.belvilio.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.bean.RadiumListBaseBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.picture.util.StringUtil;
import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshBase;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.equipment.adapter.EquipmentListAdapter;
import com.belvilio.equipment.bean.EquipmentBean;
import com.belvilio.equipment.bean.EquipmentTypeBean;
import com.belvilio.equipment.thread.GetEquipmentBeanAsyncTask;
import com.belvilio.equipment.thread.GetEquipmentTypeAsyncTask;
import com.belvilio.equipment.ui.Activity_Goods_Details;
import com.belvilio.main.ui.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EquipmentFragment extends Fragment
{
	private BaseActivity self;
	private ListView mListView;
	private EquipmentListAdapter adapter;
	private List<EquipmentBean> data;
	/**
	 * Number of the last requested page: refresh sets it to 1, loadMore raises it before
	 * requesting and lowers it again when that page fails or comes back empty.
	 */
	private int page = 0;
	/**
	 * Bumped by each refresh so that loadMore callbacks still in flight can see that their page
	 * belongs to an older list and discard it.
	 */
	private int listGeneration = 0;
	private PullToRefreshListView pullToRefreshListView;
	private LinearLayout equipment_horizontalscrollview_linearlayout;
	private String type = null;
	/**
	 * Sent with every request next to type; the type click handlers and a reset refresh set it,
	 * while a non-reset refresh leaves it as it is.
	 */
	private boolean haveType = false;
	private LayoutInflater inflater;
	private View equimentTypeLayout;
	private EditText equipment_sou_suo;
	private ImageView seach,fastDelete;
	/**
	 * One entry per header item, each tagged with its underline view, so a click can update every
	 * underline.
	 */
	private List<View> viewLIst = null;
	/**
	 * Serial number of the selected type tab; null or empty means the first ("all") item is
	 * selected.
	 */
	private String NOW_CHECKED_TYPE = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		this.inflater = inflater;
		self = (BaseActivity) getActivity();
		// Inflated before initViews because initViews looks up the type row inside it and adds it
		// as a list header.
		equimentTypeLayout = inflater.inflate(R.layout.equipmenttypelayout, null);
		View v = inflater.inflate(R.layout.equipmentfragment, null);
		initViews(v);
		setListener();
		// Must run before refresh, whose callbacks read and fill data and notify adapter.
		initData();
		refresh(true);
		return v;
	}

	private void initViews(View v)
	{
		equipment_horizontalscrollview_linearlayout = (LinearLayout) equimentTypeLayout.findViewById(R.id.equipment_horizontalscrollview_linearlayout);
		equipment_sou_suo = (EditText) v.findViewById(R.id.equipment_sou_suo);
		seach = (ImageView) v.findViewById(R.id.sousuo);
		fastDelete = (ImageView) v.findViewById(R.id.fastDelete);
		pullToRefreshListView = (PullToRefreshListView) v.findViewById(R.id.equipment_fragment_list);
		mListView = pullToRefreshListView.getRefreshableView();
		registerForContextMenu(mListView);
		// Added before initData sets the adapter, which ListView requires on older platform
		// versions.
		mListView.addHeaderView(equimentTypeLayout);
		// Keeps BOTH if the layout already set it; any other mode becomes PULL_FROM_START.
		pullToRefreshListView.setMode(pullToRefreshListView.getMode() == PullToRefreshBase.Mode.BOTH ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
	}

	private void setListener()
	{
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Taps are ignored entirely unless the user is logged in.
				if (EquipmentFragment.this.self.isLogin())
				{
					// the first two list positions are the refresh header and the type header
					int index = position - 2;
					// Taps on the two headers give a negative index and are dropped; for example
					// position 2 maps to data[0].
					if (index < 0 || index >= data.size())
					{
						return;
					}
					Intent goodsDetailActivity = new Intent(EquipmentFragment.this.getActivity(), Activity_Goods_Details.class);
					goodsDetailActivity.putExtra("data", (Serializable) data.get(index));
					EquipmentFragment.this.startActivity(goodsDetailActivity);
				}
			}
		});

		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
		{

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView)
			{
				String label = DateUtils.formatDateTime(self, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// With no type selected a pull does a full reset, which clears the search text and
				// reloads the type row; otherwise the filter and search text are kept.
				if(StringUtil.isNullOrEmpty(NOW_CHECKED_TYPE))
				{
					refresh(true);
					
				}else
				{
					refresh(false);
				}
			}
		});

		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener()
		{
			@Override
			public void onLastItemVisible()
			{
				loadMore();
			}
		});

		seach.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A blank or whitespace-only query shows a toast instead of sending a request.
				if (equipment_sou_suo.getText().toString().trim().equals(""))
				{
					self.showToastForShort("请输入产品名称");
				}else
				{
					refresh(false);
				}
			}
		});

		fastDelete.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Clearing the query refetches with the current type filter still applied.
				fastDelete.setVisibility(View.GONE);
				equipment_sou_suo.setText("");
				refresh(false);
			}
		});

		equipment_sou_suo.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
			{
			}

			@Override
			public void afterTextChanged(Editable arg0)
			{
				// The clear button is shown only while the field holds text.
				if (arg0.toString().length() > 0)
				{
					fastDelete.setVisibility(View.VISIBLE);
				} else
				{
					fastDelete.setVisibility(View.GONE);
				}
			}
		});
	}

	private void initData()
	{
		viewLIst = new ArrayList<View>();
		data = new ArrayList<EquipmentBean>();
		adapter = new EquipmentListAdapter(self, data);
		mListView.setAdapter(adapter);
	}

	// 获取装备分类
	private void getEquipmentType(final LayoutInflater inflater)
	{
		// Only a non-empty type list rebuilds the header row; a failed or empty reply leaves the
		// existing row untouched.
		new GetEquipmentTypeAsyncTask(self, new TaskListener<MessageDataBean<List<EquipmentTypeBean>>>()
			{
				@Override
				public void onStop(boolean isNoNet)
				{
				}
	
				@Override
				public void onStart()
				{
				}
	
				@Override
				public void onFinish(MessageDataBean<List<EquipmentTypeBean>> result)
				{
					if (result != null && result.getData() != null && result.getData().size() > 0)
					{
						addEquipmentTypeView(result.getData(),inflater);
					}
				}
			}).execute();
	}

	/**
	 * Builds list.size()+1 items: item 0 is the "all" entry and item i shows list[i-1], so 3 types
	 * give items 0 to 3. Each item and its underline get id i, and the item's tag is its
	 * underline, so a click handler can show only the underline whose id matches the clicked item.
	 */
	private void addEquipmentTypeView(List<EquipmentTypeBean> list,LayoutInflater inflater)
	{
		// Removes the old items first so each full refresh does not add a second copy of the row.
		if (viewLIst != null && viewLIst.size() > 0)
		{
			equipment_horizontalscrollview_linearlayout.removeAllViews(); ;
			viewLIst.clear();
		}
		for (int i= 0 ; i<= list.size() ;i++)
		{
			final View v = inflater.inflate(R.layout.equipment_type_item, null);
			final ImageView equipment_type_im = (ImageView) v.findViewById(R.id.equipment_type_im);
			final TextView equipment_type_tv = (TextView) v.findViewById(R.id.equipment_type_tv);
			final TextView view = (TextView) v.findViewById(R.id.equimentItemBottom);
			view.setX(v.getX());
			view.setY(v.getY());
			
			if (i == 0)
			{
				// The "all" underline starts visible only when no type is selected.
				view.setVisibility(NOW_CHECKED_TYPE == null ? View.VISIBLE :View.INVISIBLE);
				
				v.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View clicked)
					{
							type = null;
							haveType = false;
							// Clicking "all" while it is already selected only resets type and
							// haveType and sends no request.
							if (!StringUtil.isNullOrEmpty(NOW_CHECKED_TYPE))
							{
								NOW_CHECKED_TYPE = null;
								self.showLoading();
								// refresh(false) copies NOW_CHECKED_TYPE into type, which is now
								// null.
								refresh(false);
								view.setVisibility(View.VISIBLE);
								for (int i =0 ;i<viewLIst.size();i++)
								{
									View vv = (View) viewLIst.get(i).getTag();
									if(clicked.getId() != vv.getId())
									{
										vv.setVisibility(View.INVISIBLE);
									}else
									{
										vv.setVisibility(View.VISIBLE);	
									}
								}
							}
					}
				});
			}else
			{
				final EquipmentTypeBean bean = list.get(i-1);
				// Restores the underline of the previously selected type after the row is rebuilt.
				view.setVisibility(NOW_CHECKED_TYPE != null && NOW_CHECKED_TYPE.equals(bean.getSerialno()) ? View.VISIBLE :View.INVISIBLE);
				try 
				{
					MyBitmapUtils.getIntence(self).loadUrl(equipment_type_im, bean.getPath());
				} catch (Exception e) 
				{
					// A failed image load is only logged, and the item still shows its name.
					e.printStackTrace();
				}
				equipment_type_tv.setText(bean.getName());

				v.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View clicked)
					{
							type = bean.getSerialno();
							haveType = true;
							// Clicking the type that is already selected sends no new request.
							if(StringUtil.isNullOrEmpty(NOW_CHECKED_TYPE) || !NOW_CHECKED_TYPE.equals(bean.getSerialno()))
							{
								NOW_CHECKED_TYPE = bean.getSerialno();
								self.showLoading();
								refresh(false);
								view.setVisibility(View.VISIBLE);
								for (int i =0 ;i<viewLIst.size();i++)
								{
									View vv = (View) viewLIst.get(i).getTag();
									if(clicked.getId() != vv.getId())
									{
										vv.setVisibility(View.INVISIBLE);
									}else
									{
										vv.setVisibility(View.VISIBLE);	
									}
								}
							}
					}
				});
			}
			equipment_horizontalscrollview_linearlayout.addView(v);
			// Tag and ids are set after the listeners are created; the listeners read them only at
			// click time.
			v.setTag(view);
			v.setId(i);
			view.setId(i);
			viewLIst.add(v);
		}
	}
	
	// 刷新
		private void refresh(boolean reset)
		{
			// A reset clears the filter, reloads the type row and empties the search field before
			// the request below reads that field.
			if (reset)
			{
				haveType = false;
				type = null;
				getEquipmentType(inflater);
				equipment_sou_suo.setText("");
			}else
			{
				type = NOW_CHECKED_TYPE;
			}
			// Any loadMore still running now holds an older generation and will ignore its result.
			listGeneration++;
			page = 1;
			new GetEquipmentBeanAsyncTask(self, new TaskListener<RadiumListBaseBean<List<EquipmentBean>>>()
			{
				@Override
				public void onStop(boolean isNoNet)
				{
					// Stops both the pull indicator and the loading dialog that a type click may
					// have shown.
					pullToRefreshListView.onRefreshComplete();
					self.closeLoading();
				}

				@Override
				public void onStart()
				{
				}

				@Override
				public void onFinish(RadiumListBaseBean<List<EquipmentBean>> result)
				{
					self.closeLoading();
					pullToRefreshListView.onRefreshComplete();
					// The first page replaces the list contents instead of being appended.
					if (data != null && data.size() > 0)
					{
						data.clear();
					}
					if (result != null && result.getRows() != null && result.getRows().size() > 0)
					{
						data.addAll(result.getRows());
					}
					adapter.notifyDataSetChanged();
				}
			}, "", page, type, haveType,equipment_sou_suo.getText().toString().trim()).execute();
		}
	
	// 加载更多
	private void loadMore()
	{
		// The page is advanced before the request; for example 1 becomes 2, and it falls back to 1
		// if page 2 fails or is empty, so the next scroll retries page 2.
		page++;
		final int generation = listGeneration;
		new GetEquipmentBeanAsyncTask(self, new TaskListener<RadiumListBaseBean<List<EquipmentBean>>>()
		{
			@Override
			public void onStop(boolean isNoNet)
			{
					// A refresh has run since this request, and it has already reset page, so the
					// rollback is skipped.
					if (generation != listGeneration)
					{
						return;
					}
					page = page - 1;
					pullToRefreshListView.onRefreshComplete();
			}

			@Override
			public void onStart()
			{

			}

			@Override
			public void onFinish(RadiumListBaseBean<List<EquipmentBean>> result)
			{
				if (generation != listGeneration)
				{
					return;
				}
				pullToRefreshListView.onRefreshComplete();
				if ( result != null && result.getRows() != null && result.getRows().size() > 0)
				{
					// Appends to the list that refresh filled, so items stay in page order.
					data.addAll(result.getRows());
				}else
				{
					page = page-1;
				}
				adapter.notifyDataSetChanged();
			}
		}, "", page, type,haveType,equipment_sou_suo.getText().toString().trim()).execute();
	}
}
