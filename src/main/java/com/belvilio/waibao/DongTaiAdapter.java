/*
 * Binds a list of DongTai.App posts to rows that show the author, a sex icon, time, text, an image
 * grid and follow, comment and praise counters, and sends follow and praise toggles to the server.
 * Each newly inflated row gets a ListItemView holder. Its follow and praise listeners are attached
 * once and read the current row index from view tags that getView resets on every bind. A follow
 * tap changes the item at once and then posts the request through OperateFoollowAsyncTask. A
 * praise tap posts on a new thread and changes the item only after a non-empty reply, back on the
 * thread of the handler made in the constructor. A delete icon, hidden unless a constructor sets
 * its visibility, reports taps to a caller-supplied Handler.
 */
package com.belvilio.waibao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.picture.util.StringUtil;
import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.common.view.MyGridView;
import com.belvilio.main.ui.R;
import com.belvilio.mine.ui.LoginMainActivity;
import com.belvilio.tools.VipUserCache;
import com.belvilio.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DongTaiAdapter extends BaseAdapter {
	private Context context;
	private int mWidth;
	public List<DongTai.App> listItems;
	private VipUserCache vip;// 磁盘存储对象
    /**
     * Visibility applied to the delete icon in every row; it stays View.GONE unless the Handler or
     * int constructor replaces it.
     */
    private int VISIBLE = View.GONE;

	/**
	 * Bound to the looper of the thread that builds the adapter; runInMainThread uses it to bring
	 * praise replies back to that thread.
	 */
	private Handler handler;
	/**
	 * Receives delete-icon taps; while it is null the tap is ignored.
	 */
	private Handler sendMessage;

	/**
	 * context must be an Activity, because the cast below reads the display size from its window
	 * manager; any other Context throws ClassCastException.
	 */
	public DongTaiAdapter(Context context, List<DongTai.App> content) {
		this.context = context;
		this.listItems = content;
		handler = new Handler();

		DisplayMetrics metric = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(metric);
		mWidth = metric.widthPixels;
		vip = new VipUserCache(context);
	}

	/**
	 * Shows the delete icon in each row and sends its taps to handler as a message with what
	 * 0xffffff and arg1 set to the row position.
	 */
	public DongTaiAdapter(Context context, List<DongTai.App> content, Handler handler) {
		this(context, content);
		this.VISIBLE = View.VISIBLE;
		sendMessage = handler;
		this.context = context;
	}

	/**
	 * showDelete goes straight to setVisibility, so it must be one of View.VISIBLE, View.INVISIBLE
	 * or View.GONE.
	 */
	public DongTaiAdapter(Context context, List<DongTai.App> content, int showDelete) {
		this(context, content);
		this.VISIBLE = showDelete;
	}

    @Override
	public int getCount() {
		// A null list counts as zero rows instead of failing.
		return listItems == null ? 0 : listItems.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	/**
	 * Keeps the given list reference, so later changes made through activelist also show here
	 * after a notify.
	 */
	public void Update(List<DongTai.App> activelist) {
		this.listItems = activelist;
		this.notifyDataSetChanged();
	}

	public void refresh(List<DongTai.App> list) {
		listItems = list;
		this.notifyDataSetInvalidated();
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ListItemView listItemView = null;

		// Only a newly inflated row builds a holder and attaches the follow and praise listeners;
		// a recycled row reuses both through its view tag.
		if (convertView == null) {
			Log.e("method", "getView1");
			// 获取list_item布局文件的视图
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_dongtai, null);

			listItemView = new ListItemView();

			// 根据资源文件获取相应的控件
			listItemView.tuxiang_img = (RoundImageView) convertView
					.findViewById(R.id.tuxiang_img);
			listItemView.text_name = (TextView) convertView
					.findViewById(R.id.text_name);
			listItemView.img_sex = (ImageView) convertView
					.findViewById(R.id.img_sex);

			listItemView.text_time = (TextView) convertView
					.findViewById(R.id.text_time);
			listItemView.text_content = (TextView) convertView
					.findViewById(R.id.text_content);
			listItemView.img_attiton = (ImageView) convertView
					.findViewById(R.id.img_attiton);
			listItemView.img_comment = (ImageView) convertView
					.findViewById(R.id.img_comment);
			listItemView.img_prise = (ImageView) convertView
					.findViewById(R.id.img_prise);
			listItemView.text_attiton = (TextView) convertView
					.findViewById(R.id.text_attiton);
			listItemView.text_comment = (TextView) convertView
					.findViewById(R.id.text_comment);
			listItemView.text_prise = (TextView) convertView
					.findViewById(R.id.text_prise);

			listItemView.layout_attiton = (LinearLayout) convertView
					.findViewById(R.id.layout_attiton);
			listItemView.imgGrid = (MyGridView) convertView
					.findViewById(R.id.imgGrid);
			listItemView.layout_comment = (LinearLayout) convertView
					.findViewById(R.id.layout_comment);
			listItemView.layout_prise = (LinearLayout) convertView
					.findViewById(R.id.layout_prise);
			listItemView.lajitong = (ImageView) convertView
					.findViewById(R.id.lajitong);

			// The listeners capture this holder, not a position, because the holder outlives any
			// single binding; they read the row index from the tags set on each bind.
			final ListItemView view = listItemView;
			listItemView.layout_attiton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (vip.getIsLogin()) {

						// Follow is applied before the server answers: the icon, flag and count
						// change here, then operateFoollow sends the request. Example: isFollow
						// "1" with count "5" becomes "0" and "4", and opType "0" is sent.
						int mpoition = (Integer) view.layout_attiton.getTag();
						if ("1".equals(listItems.get(mpoition).getIsFollow())) {
							view.img_attiton
									.setImageResource(R.drawable.find_dongtai_guanzhu);
							listItems.get(mpoition).setIsFollow("0");
							listItems
									.get(mpoition)
									.setFollowCount(
											String.valueOf(Integer
													.valueOf(listItems.get(
															mpoition)
															.getFollowCount()) - 1));
							operateFoollow(mpoition, "0");
							DongTaiAdapter.this.notifyDataSetChanged();
						} else {
							view.img_attiton
									.setImageResource(R.drawable.find_dongtai_guanzhu_clicked);
							listItems.get(mpoition).setIsFollow("1");
							listItems
									.get(mpoition)
									.setFollowCount(
											String.valueOf(ToolUtils.parseCount(listItems.get(
															mpoition)
															.getFollowCount()) + 1));
							operateFoollow(mpoition, "1");
							DongTaiAdapter.this.notifyDataSetChanged();
						}
					} else {
						// When not logged in, the login screen opens and the item is left
						// unchanged.
						Intent intent = new Intent(context,
								LoginMainActivity.class);
						context.startActivity(intent);

					}
				}

			});

			listItemView.layout_prise.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if (vip.getIsLogin()) {

						// Praise is not applied here. operatePraise flips the flag and count only
						// after the server replies, so this notifyDataSetChanged redraws the state
						// as it was before the tap.
						int mpoition = (Integer) view.layout_prise.getTag();
						if ("1".equals(listItems.get(mpoition).getIsPraise())) {
							operatePraise(mpoition, "0", view);
							DongTaiAdapter.this.notifyDataSetChanged();
						} else {
							operatePraise(mpoition, "1", view);
							DongTaiAdapter.this.notifyDataSetChanged();
						}
					} else {
						Intent intent = new Intent(context,
								LoginMainActivity.class);
						context.startActivity(intent);
					}
				}
			});

			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();

		}

		// These tags must be set on every bind, recycled rows included, because the listeners
		// above and BigImageView read the row index from them.
		listItemView.text_content.setTag(position);
		listItemView.layout_attiton.setTag(position);
		listItemView.layout_prise.setTag(position);

		DongTai.App content = listItems.get(position);
		listItemView.text_name.setText(content.getName());
		// A null or empty sex hides the icon; "男" selects one drawable and any other value selects
		// the other.
		if (StringUtil.isNullOrEmpty(content.getSex())) {

			listItemView.img_sex.setVisibility(View.GONE);
		} else {
			listItemView.img_sex.setVisibility(View.VISIBLE);
			if (content.getSex().equals("男")) {
				listItemView.img_sex.setImageResource(R.drawable.nan);
			} else {
				listItemView.img_sex.setImageResource(R.drawable.nv);
			}
		}
		listItemView.text_time.setText(content.getAdddate());
		listItemView.text_content.setText(content.getContent());

		// When isPraise is empty, the item's count is ignored and "0点赞" is shown with the
		// unpraised icon; the follow block below does the same with "0关注".
		if (!ToolUtils.isEmpty(content.getIsPraise())) {

			if (content.getIsPraise().equals("1")) {
				listItemView.img_prise
						.setImageResource(R.drawable.find_dongtai_dianzan_clicked);
			} else {
				listItemView.img_prise
						.setImageResource(R.drawable.find_dongtai_dianzan);
			}
			listItemView.text_prise.setText(content.getPraiseCount() + "点赞");

		} else {
			listItemView.text_prise.setText("0点赞");
			listItemView.img_prise
					.setImageResource(R.drawable.find_dongtai_dianzan);
		}

		if (!ToolUtils.isEmpty(content.getIsFollow())) {

			if (content.getIsFollow().equals("1")) {
				listItemView.img_attiton
						.setImageResource(R.drawable.find_dongtai_guanzhu_clicked);

			} else {
				listItemView.img_attiton
						.setImageResource(R.drawable.find_dongtai_guanzhu);

			}
			listItemView.text_attiton.setText(content.getFollowCount() + "关注");

		} else {
			listItemView.text_attiton.setText("0关注");
			listItemView.img_attiton
					.setImageResource(R.drawable.find_dongtai_guanzhu);

		}
		listItemView.text_comment.setText(content.getCommentCount() + "评论");
		String url = content.getHeadimgurl();
		// Any failure from the avatar loader is swallowed, so a bad URL does not stop the row from
		// binding.
		try {
			MyBitmapUtils.getIntence(context).loadUrl(
					listItemView.tuxiang_img, url);
		} catch (Exception e) {
		}
		listItemView.tuxiang_img.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		// A new grid adapter is built on every bind from the resource path, split into a list by
		// ToolUtils.convertStrToArray.
		AppExperGridAdapter adapter = new AppExperGridAdapter(context,
				ToolUtils.convertStrToArray(content.getResourcePath()));
		listItemView.imgGrid.setAdapter(adapter);

        listItemView.lajitong.setVisibility(VISIBLE);
		// This listener is reattached on every bind so that the captured position matches the row
		// currently shown.
		listItemView.lajitong.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (sendMessage == null) {
					return;
				}
				Message msg = sendMessage.obtainMessage();
				msg.what = 0xffffff;
				msg.arg1 = position;
				sendMessage.sendMessage(msg);
			}

		});

		return convertView;
	}

	// 在主线程中执行
	public void runInMainThread(Runnable runnable) {
		// The runnable runs on the looper of the handler made in the constructor, not on the
		// caller's thread.
		handler.post(runnable);
	}

	// 查看大图
	public void BigImageView(int positon, ListItemView listItemView) {
		// positon is the index of the image to open first, while the row comes from the
		// text_content tag; the full image list of that row is passed as "urls".
		int myposition = (Integer) listItemView.text_content.getTag();
		ArrayList<String> imgs = new ArrayList<String>();
		imgs = ToolUtils.convertStrToArray(listItems.get(myposition)
				.getResourcePath());
		Intent intent = new Intent(this.context, ImageBrowserActivity.class);
		intent.putExtra("image_type", "image_album");
		intent.putExtra("position", positon);
		intent.putStringArrayListExtra("urls", imgs);
		context.startActivity(intent);
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	private int getMargin(int dpValue) {
		// applyDimension multiplies dp by the display density, and the cast truncates: 10 dp at
		// density 1.5 gives 15 px, and 3 dp gives 4.5, which becomes 4 px.
		int px = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dpValue, context.getResources().getDisplayMetrics()));
		return px;

	}

	/**
	 * Holder stored in each row's tag so that recycled rows skip the findViewById lookups.
	 */
	class ListItemView {

		RoundImageView tuxiang_img;// 头像
		public TextView text_name;// 名称
		public ImageView img_sex;// 性别
		public TextView text_time;// 时间
		public TextView text_content;// 内容
		private MyGridView imgGrid;

		private ImageView img_attiton;// 关注
		private ImageView img_comment;// 评论
		private ImageView img_prise;// 点赞
		private TextView text_attiton;// 关注数
		private TextView text_comment;// 评论数
		private TextView text_prise;// 点赞数
		private LinearLayout layout_attiton;
		private LinearLayout layout_comment;
		private LinearLayout layout_prise;
		private ImageView lajitong;

	}

	/**
	 * 点赞
	 */
	public void operatePraise(final int position, final String operited,
			final ListItemView listItemView) {
		// The item and request parameters are taken on the calling thread before the worker
		// starts, so the request and the later flip use the item that was at position at tap time.
		final DongTai.App app = listItems.get(position);
		final Map<String, Object> params = mkCategoryQueryStringMap(position,
				operited);
		new Thread() {
			@Override
			public void run() {
				try {
					String url = "http://203.0.113.10:8090/hosapro/sqpraise/operatePraise";
					// The network call runs off the main thread; an empty body or any exception
					// leaves the item unchanged.
					final String result = JsonLoader
							.postJsonLoader(url, params, null).getBodyString();

					if (!ToolUtils.isEmpty(result)) {
						runInMainThread(new Runnable() {
							@Override
							public void run() {
								try {
									// A body that is not JSON throws here before the item changes.
									// The flip below depends on the item's current flag, not on
									// what the reply says.
									JSONObject jb = new JSONObject(result);

									// Example: isPraise "1" with count "3" becomes "0" and "2";
									// any other flag becomes "1", and the count is raised by one
									// via ToolUtils.parseCount.
									if ("1".equals(app.getIsPraise())) {
										listItemView.img_prise
												.setImageResource(R.drawable.find_dongtai_dianzan);
										app.setIsPraise("0");
										app.setPraiseCount(String.valueOf(Integer
												.valueOf(app.getPraiseCount()) - 1));
										DongTaiAdapter.this
												.notifyDataSetChanged();

									} else {
										listItemView.img_prise
												.setImageResource(R.drawable.find_dongtai_dianzan_clicked);
										app.setIsPraise("1");
										app.setPraiseCount(String.valueOf(ToolUtils.parseCount(app.getPraiseCount()) + 1));
										DongTaiAdapter.this
												.notifyDataSetChanged();

									}

									Toast.makeText(context,
											jb.getString("msg"),
											Toast.LENGTH_SHORT).show();
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * 关注
	 */
	public void operateFoollow(int mposition, String operited) {
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();

		String img = "";
		// typeimg is the file name of the first resource path, so "a/b/c.jpg" gives "c.jpg"; with
		// a null or empty path it stays "".
		if (listItems.get(mposition).getResourcePath() != null && !"".equals(listItems.get(mposition).getResourcePath())) {
			String imgPath = ToolUtils.convertStrToArray(
					listItems.get(mposition).getResourcePath()).get(0);
			img = imgPath.substring(imgPath.lastIndexOf("/") + 1);
		}
		// The request carries the post id, the logged-in user id, opType ("1" follow, "0" unfollow
		// as the listener passes them), type "gz", the image name and the author name.
		pairs.add(new HttpPair("dynamicid", listItems.get(mposition)
				.getDynamicId()));
		pairs.add(new HttpPair("loginid", vip.getId()));
		pairs.add(new HttpPair("opType", operited));
		pairs.add(new HttpPair("typeimg", img));
		pairs.add(new HttpPair("type", "gz"));
		pairs.add(new HttpPair("typename", listItems.get(mposition).getName()));

		// The reply only drives a toast. The caller has already changed the follow state locally,
		// and nothing here reverses it.
		new OperateFoollowAsyncTask(context,
				new TaskListener<MessageDataBean<List<HotGoVenueBean>>>() {

					@Override
					public void onStop(boolean isNoNet) {

					}

					@Override
					public void onStart() {

					}

					@Override
					public void onFinish(
							MessageDataBean<List<HotGoVenueBean>> result)
							throws Exception {
						if (result != null) {
							Toast.makeText(context, result.getMsg(),
									Toast.LENGTH_SHORT).show();
						}
					}
				}, pairs).execute();
	}

	private Map<String, Object> mkCategoryQueryStringMap(int position,
			String operited) {
		// A praise request sends just these three fields.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("dynamicid", listItems.get(position).getDynamicId()); // 动态ID
		dataMap.put("loginid", vip.getId());
		dataMap.put("opType", operited); // 0 取消，1 点赞
		return dataMap;
	}
}
