/*
 * Shows one community post passed in through the "app" intent extra, with the author, content,
 * image grid and follow, praise and comment counts in a header above a list of comments.
 * setContentView reads the extras, inflates the header and then runs initview, initdata and
 * getCommentList in that order. Comments, praise and follow requests all run off the main thread
 * and come back through a Handler or a task listener before any view is touched. The follow and
 * praise handlers change the post's state and counts only after the server reports success. The
 * back key or the left title button sends the post and IS_FOLLOW back with RESULT, through an
 * intent aimed at the class named by the "activity" extra.
 */
package com.belvilio.waibao;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.util.ReflectUtil;
import com.belvilio.common.view.MyGridView;
import com.belvilio.main.ui.R;
import com.belvilio.tools.VipUserCache;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DongTaiInfoActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Loads the author's avatar into tuxiang_img when the post has a head image URL.
	 */
	private ImageLoader imageLoader;
	private Handler handler;
	/**
	 * Header layout inflated in setContentView; initHeadView looks up its views and initview adds
	 * it to the ListView.
	 */
	private View heanView;
	private com.belvilio.view.RoundImageView tuxiang_img;
	private ImageView img_sex;
	private TextView text_name,text_time,text_content,text_attiton,text_comment,text_prise;
	private ImageView img_attiton,img_comment,img_prise;
	private LinearLayout layout_attiton,layout_comment,layout_prise;
	private MyGridView imgGrid;
	
	protected RelativeLayout baseButRight;
	private TextView smallTitle, templateButtonLeft,titleView;
	private ImageButton templateButtonRight;
	private TextView titleRightText;
	
	private ListView listview;
	/**用户发出评论的 、赞、关注的时候要用到 **/
	private VipUserCache vip;
	/**
	 * Login id from VipUserCache, sent as "loginid" with every follow and praise request.
	 */
	private String usid;
	private int mWidth;
	/** 以下是评论列表 */
	private CommentAdapter commentadapter;
	private List<Comments.App1> mCommentList;
	private DongTai.App app;
	private int type_reply = 1;// 1表示发表评论 ，2表示进行回复
	public static final int REQUEST = 1;
	/**
	 * Result code this screen expects back from SubmitCommentActivity, and the same code it sets
	 * when it returns to its caller.
	 */
	public static final int RESULT = 2;
	public static final int FABU_RESULT = 3;
	public static final int DELETE_PIC_RESULT = 4;
	//跳转所需要回传的intent对象
	private Intent resultIntent;
	//回复跳转的记录下发布页所在的状态
	private int position=-1;
	//回复跳转判断关注是否被修改
	private boolean IS_FOLLOW=true;
	//回传intent的目标Activity类名
	private String activity="";
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 初始化数据
	 */
	private void initdata() {

		// 发表评论的时候或回复评论的时候用
		mCommentList = new ArrayList<Comments.App1>();
		// The adapter holds this same list instance, which update_Commentadapter refills in place
		// so the adapter never needs a new list.
		commentadapter = new CommentAdapter(this, mCommentList, 2);
		listview.setAdapter(commentadapter);

		if (app != null) {

			text_name.setText(app.getName());
			if (!ToolUtils.isEmpty(app.getSex())) {
				app.getSex().equals("1");
			}
			text_time.setText(app.getAdddate());
			text_content.setText(app.getContent());
			// Only "1" counts as followed; any other value shows the unfollowed icon.
			if ("1".equals(app.getIsFollow())) {
				img_attiton.setImageResource(R.drawable.find_dongtai_guanzhu_clicked);
				text_attiton.setText(app.getFollowCount()+"关注");
			} else {
				img_attiton.setImageResource(R.drawable.find_dongtai_guanzhu);
				text_attiton.setText(app.getFollowCount()+"关注");
			}

			if ("1".equals(app.getIsPraise())) {
				img_prise.setImageResource(R.drawable.find_dongtai_dianzan_clicked);
				text_prise.setText(app.getPraiseCount()+"点赞");
			} else {
				img_prise.setImageResource(R.drawable.find_dongtai_dianzan);
				text_prise.setText(app.getPraiseCount()+"点赞");
			}
			text_comment.setText(app.getCommentCount()+"评论");

			String url = app.getHeadimgurl();
			// An empty avatar URL falls back to the bannerbg drawable.
			if (!ToolUtils.isEmpty(url)) {
				imageLoader.addTask(url, tuxiang_img);
			} else {
				tuxiang_img.setImageResource(R.drawable.bannerbg);
			}
			tuxiang_img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
				}
			});
			// The resource path is turned into a list of strings by ToolUtils.convertStrToArray
			// and bound to the grid; a post without a path leaves the grid with no adapter.
			if (!ToolUtils.isEmpty(app.getResourcePath())) {
				ArrayList<String> imgs = ToolUtils.convertStrToArray(app
						.getResourcePath());
				AppExperGridAdapter adapter = new AppExperGridAdapter(self, imgs);
				imgGrid.setAdapter(adapter);
			}
		}
	}

	private void initHeadView(View v) {
		tuxiang_img = (com.belvilio.view.RoundImageView) v.findViewById(R.id.tuxiang_img);
		img_sex = (ImageView) v.findViewById(R.id.img_sex);
		text_content = (TextView) v.findViewById(R.id.text_content);
		text_name = (TextView) v.findViewById(R.id.text_name);
		text_time = (TextView) v.findViewById(R.id.text_time);
		img_attiton = (ImageView) v.findViewById(R.id.img_attiton);
		text_attiton=(TextView)v.findViewById(R.id.text_attiton);
		img_comment = (ImageView) v.findViewById(R.id.img_comment);
		text_comment=(TextView)v.findViewById(R.id.text_comment);
		img_prise = (ImageView) v.findViewById(R.id.img_prise);
		text_prise=(TextView)v.findViewById(R.id.text_prise);
		imgGrid = (MyGridView) v.findViewById(R.id.imgGrid);
		layout_attiton = (LinearLayout) v.findViewById(R.id.layout_attiton);
		layout_comment = (LinearLayout) v.findViewById(R.id.layout_comment);
		layout_prise = (LinearLayout) v.findViewById(R.id.layout_prise);

	}

	public void initview() {
		// Header views have to be found before their click listeners are set, and the header is
		// added before initdata calls setAdapter, which older ListView versions require.
		initHeadView(heanView);
		listview = (ListView) findViewById(R.id.listview);
		listview.addHeaderView(heanView);
		layout_attiton.setOnClickListener(this);
		layout_comment.setOnClickListener(this);
		layout_prise.setOnClickListener(this);
	}

	/** 评论 */
	public void getCommentList() {
		// The parameters are built on the calling thread, which reads app, before the worker
		// thread starts. This runs from setContentView and again from every onResume.
		final Map<String, Object> params = mkCategoryQueryStringMap();
		new Thread() {
			public void run() {
				try {
					String result = JsonLoader.postJsonLoader("http://203.0.113.10:8090/hosapro/sqcomment/getCommentList", params,
							null).getBodyString();
					if (!ToolUtils.isEmpty(result)) {
						Type data_type = new TypeToken<Comments>() {
						}.getType();
						final Comments mComments = new Gson().fromJson(result,
								data_type);
						// A null or empty comment list changes nothing, so comments already shown
						// stay on screen; only a non-empty list is posted to the main thread.
						if (mComments != null && mComments.getData() != null
								&& mComments.getData().size() > 0) {
							runInMainThread(new Runnable() {

								@Override
								public void run() {
									update_Commentadapter(mComments.getData());
								}
							});
						} 
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}.start();

	}

	/**
	 * Clears and refills the shared list, then hands it to updateList so the adapter redraws.
	 */
	private void update_Commentadapter(List<Comments.App1> list) {
		if (mCommentList != null && mCommentList.size() > 0) {
			mCommentList.clear();
		}
		mCommentList.addAll(list);
		commentadapter.updateList(mCommentList);
	}

	/**
	 * handler is created in setContentView on the main thread, so posted runnables run where views
	 * can be touched.
	 */
	public void runInMainThread(Runnable runnable) {
		handler.post(runnable);
	}

	/**
	 * Query for the comments of this post: its dynamic id plus two fixed flag values.
	 */
	private Map<String, Object> mkCategoryQueryStringMap() {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("commentserviceid", app.getDynamicId());
		dataMap.put("commentservicetype", "2");// 固定传值
		dataMap.put("isFlag", "1");
		return dataMap;
	}

	// dp转换成px
	private int getMargin(int paramInt) {
		int margin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, paramInt, getResources()
						.getDisplayMetrics());
		return margin;
	}

	@Override
	public void onClick(View v) {
		// Follow and praise each request the opposite of the current state ("0" when it is "1",
		// otherwise "1"), and the icons change only when the server replies.
		switch (v.getId()) {
		case R.id.layout_comment:
			String commentId=app.getDynamicId();		
			Intent intent=new Intent(this, SubmitCommentActivity.class);
        	intent.putExtra("commentId",commentId);
             intent.putExtra("type", "1");
             intent.putExtra("contenttype", "2");
             // onActivityResult looks only at the result code.
             startActivityForResult(intent, REQUEST);
			break;
		case R.id.layout_attiton:
			// 关注
			if ("1".equals(app.getIsFollow())) {
				operateFoollow("0");
			} else {
				operateFoollow("1");
			}
			break;
		case R.id.layout_prise:
			// 点赞
			if ("1".equals(app.getIsPraise())) {
				operatePraise("0");

			} else {
				operatePraise("1");
			}
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked; RESULT with a true "state" extra adds one to the
		// comment count, so "5" becomes "6".
		switch (resultCode) {
		case RESULT:
			//跳转来评论的
			boolean flag=data.getBooleanExtra("state", false);
			if(flag){
				app.setCommentCount((Integer.parseInt(app.getCommentCount())+1)+"");
				text_comment.setText(app.getCommentCount()+"评论");
			}
			break;
		}
	}
	// 点赞的消息的接收
	private Handler ReplyHandler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				type_reply = 2;// 表示回复
				break;
			case 2:
				// 点赞返回的信息

				final String result = msg.obj.toString();
				final JSONObject jb;
				try {
					jb = new JSONObject(result);
					// The state flips only on success and when the requested operation differs
					// from the current isPraise, so a late duplicate reply is ignored. For
					// example, with isPraise "0" and a count of "4", a request for 1 succeeds, so
					// isPraise becomes "1" and the count becomes "5"; a second reply for 1 then
					// matches and does nothing.
					if (jb.getBoolean("success")
							&& !String.valueOf(msg.arg1).equals(app.getIsPraise())) {
						if ("1".equals(app.getIsPraise())) {
							img_prise
									.setImageResource(R.drawable.find_dongtai_dianzan);
							app.setIsPraise("0");
							app.setPraiseCount((Integer.valueOf(app
									.getPraiseCount()) - 1)
									+ "");
							text_prise.setText(app.getPraiseCount()+"点赞");
						} else {
							img_prise
							.setImageResource(R.drawable.find_dongtai_dianzan_clicked);
							app.setIsPraise("1");
							app.setPraiseCount((ToolUtils.parseCount(app
										.getPraiseCount()) + 1)
										+ "");
							text_prise.setText(app.getPraiseCount()+"点赞");
						}
					}
					
					// The server's message is shown whether or not the request succeeded; a
					// missing key throws JSONException, which is logged, and then no toast
					// appears.
					Toast.makeText(self, jb.getString("msg"), Toast.LENGTH_SHORT).show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				break;
			}
		}

	};

	private View.OnClickListener myOnitemcListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int tag = (Integer) v.getTag();

		}
	};

	/**
	 * 执行关注操作
	 * @param operited 是关注还是取消关注
	 */
	private void operateFoollow(final String operited){
		// Sends the post id, login id and requested operation; OperateFoollowAsyncTask calls
		// onFinish with the parsed reply.
		ArrayList<HttpPair> pairs=new ArrayList<HttpPair>();
		pairs.add(new HttpPair("dynamicid",app.getDynamicId()));
		pairs.add(new HttpPair("loginid",usid));
		pairs.add(new HttpPair("opType",operited));
		new OperateFoollowAsyncTask(self, new TaskListener<MessageDataBean<List<HotGoVenueBean>>>() {
				@Override
				public void onFinish(MessageDataBean<List<HotGoVenueBean>> result)
						throws Exception {
					if(result!=null)
					{
						// Uses the same guard as the praise handler. For example, with isFollow
						// "1" and a count of "10", a successful "0" sets isFollow to "0", the
						// count to "9" and IS_FOLLOW to false.
						if(result.getSuccess() && !operited.equals(app.getIsFollow())){
							if ("1".equals(app.getIsFollow())) {
								img_attiton
										.setImageResource(R.drawable.find_dongtai_guanzhu);
								app.setIsFollow("0");
								app.setFollowCount((Integer.valueOf(app
										.getFollowCount()) - 1)
										+ "");
								text_attiton.setText(app.getFollowCount()+"关注");
								IS_FOLLOW=false;
							} else {
								img_attiton
										.setImageResource(R.drawable.find_dongtai_guanzhu_clicked);
								app.setIsFollow("1");
								app.setFollowCount((ToolUtils.parseCount(app
										.getFollowCount()) + 1)
										+ "");
								text_attiton.setText(app.getFollowCount()+"关注");
								IS_FOLLOW=true;
							}
						}
						Toast.makeText(self, result.getMsg(), Toast.LENGTH_SHORT).show();
					}
				}
				@Override
				public void onStart() {
					
				}
				@Override
				public void onStop(boolean isNoNet) {
					
				}
			},pairs).execute();
	}
	/**
	 * Praise parameters, with the same keys as the follow pairs.
	 */
	private Map<String, Object> mkCategoryQueryStringMap(String operited) {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("dynamicid", app.getDynamicId());
		dataMap.put("loginid", usid);
		dataMap.put("opType", operited);
		return dataMap;
	}

	private void operatePraise(String operited) {
		final Map<String, Object> params = mkCategoryQueryStringMap(operited);
		new Thread() {
			public void run() {
				try {
					String result = JsonLoader
							.postJsonLoader("http://203.0.113.10:8090/hosapro/sqpraise/operatePraise", params, null)
							.getBodyString();
					Log.e("operatePraise", "operatePraise" + result);
					if (!ToolUtils.isEmpty(result)) {
						Message msg = ReplyHandler.obtainMessage();
						msg.what = 2;
						// arg1 is 1 for opType "1" and 0 otherwise, so String.valueOf(arg1) gives
						// "1" or "0" to compare with isPraise. An empty response or any exception
						// sends no message, and the praise view stays as it was.
						msg.arg1 = "1".equals(params.get("opType")) ? 1 : 0;
						msg.obj = result;
						ReplyHandler.sendMessage(msg);
					}
				} catch (Exception e) {
					e.printStackTrace();

				}
			}
		}.start();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the comments each time the screen comes back to the foreground.
		getCommentList();
	}

	@Override
	protected void setListeners() {
		templateButtonLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Returns the same result as the back key: the post as possibly changed,
				// IS_FOLLOW, and the position that initElement put in.
				resultIntent.putExtra("app", app);
				resultIntent.putExtra("state", IS_FOLLOW);
				setResult(RESULT, resultIntent);
				finish();
			}
		});
	}

	@Override
	protected void setMoreAction() {
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for every key without calling the superclass; only the back key sets a
		// result and finishes.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			resultIntent.putExtra("app", app);
			resultIntent.putExtra("state", IS_FOLLOW);
			setResult(RESULT, resultIntent);
			finish();
			break;
		}
		return false;
	}
	
	@Override
	protected void setContentView() {
		// The header is inflated with no parent. handler is created before initview, initdata and
		// getCommentList, and initview must run before initdata because initdata uses listview.
		this.setContentView(R.layout.activity_dongtai);
		heanView = LayoutInflater.from(self).inflate(
				R.layout.activity_dongtai_headview, null);
		vip = new VipUserCache(self);
		usid = vip.getId();
		app = (DongTai.App) getIntent().getSerializableExtra("app");
		activity=getIntent().getStringExtra("activity");
		// The "app" extra must be present, because app is dereferenced here.
		Log.e("DongTaiInfoActivity", "app"+app.toString());
		imageLoader = ImageLoader.getInstance(this);
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		mWidth = metric.widthPixels; // 屏幕宽度（像素）

		handler = new Handler();
		initview();
		initdata();
		getCommentList();
	}

	@Override
	protected void initElement() {
		smallTitle = (TextView) findViewById(R.id.title_text_small);
		templateButtonLeft = (TextView) findViewById(R.id.title_but_left);
		templateButtonRight = (ImageButton) findViewById(R.id.title_but_right);
		titleRightText = (TextView) findViewById(R.id.title_right_text);
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("健身社区");
		try {
			// Points the return intent at the class named by the "activity" extra. The "position"
			// extra defaults to -1 and is passed back unchanged.
			resultIntent=new Intent(this,ReflectUtil.getClass(activity));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		position=getIntent().getIntExtra("position", -1);
		resultIntent.putExtra("position", position);
	}

	@Override
	protected void initData() {
		
	}

}
