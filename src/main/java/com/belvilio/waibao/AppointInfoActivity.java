/*
 * Shows one practice appointment as a list header with its comments below. The header is the row
 * view AppExperAdapter builds for a one-item list. Comments are fetched on a background thread
 * each time the screen resumes. Posting a comment happens in SubmitCommentActivity; its successful
 * result adds one to the comment count held here.
 */
package com.belvilio.waibao;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belvilio.common.BaseActivity;
import com.belvilio.main.ui.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 约练详情：约练内容（与列表行相同）加评论列表，可写评论。
 * 返回时以结果码 2 带回 position 和（评论数可能变了的）app
 */
public class AppointInfoActivity extends BaseActivity {
	private AppExper.App app;
	private ListView listview;
	private View headView;
	private TextView backTv, commentTv;
	private List<Comments.App1> mCommentList = new ArrayList<Comments.App1>();
	private CommentAdapter commentadapter;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_dongtai);
		// The entry given by the list screen. Every later step reads it, and back() returns this
		// same object.
		app = (AppExper.App) getIntent().getSerializableExtra("app");
	}

	@Override
	protected void initElement() {
		((TextView) findViewById(R.id.title_text)).setText("约练详情");
		backTv = (TextView) findViewById(R.id.title_but_left);
		commentTv = (TextView) findViewById(R.id.title_right_text);
		commentTv.setText("评论");
		listview = (ListView) findViewById(R.id.listview);
	}

	@Override
	protected void initData() {
		// 头部与约练列表的一行相同
		headView = new AppExperAdapter(self, Collections.singletonList(app)).getView(0, null, listview);
		// The header is added before setAdapter; older Android versions reject addHeaderView once
		// an adapter is set.
		listview.addHeaderView(headView);
		commentadapter = new CommentAdapter(self, mCommentList, 1);
		listview.setAdapter(commentadapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume shows a newly posted comment after SubmitCommentActivity
		// closes.
		getCommentList();
	}

	private void getCommentList() {
		final Map<String, Object> params = new HashMap<String, Object>();
		// Comments are looked up by the appointment's id with type "1", the same type this screen
		// passes to SubmitCommentActivity.
		params.put("commentserviceid", app.getAboutpracticeId());
		params.put("commentservicetype", "1");
		params.put("isFlag", "1");
		new Thread() {
			public void run() {
				try {
					// Network work runs off the main thread. The adapter is updated through
					// runOnUiThread because views may be touched only on the main thread.
					String result = JsonLoader.postJsonLoader(Constants.comment_list, params, null).getBodyString();
					final Comments comments = new Gson().fromJson(result, Comments.class);
					// An unparsable response, or one with no data, leaves the list as it is.
					// Exceptions are only logged.
					if (comments != null && comments.getData() != null) {
						runOnUiThread(new Runnable() {
							public void run() {
								commentadapter.updateList(comments.getData());
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	protected void setListeners() {
		backTv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				back();
			}
		});
		commentTv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(self, SubmitCommentActivity.class);
				intent.putExtra("commentId", app.getAboutpracticeId());
				intent.putExtra("type", "1");
				intent.putExtra("contenttype", "1");
				// The result handler checks only the result code, not this request code 1.
				startActivityForResult(intent, 1);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 2 && data.getBooleanExtra("state", false)) {
			// The stored text is parsed and incremented, for example "3" becomes "4", and the
			// header label is rewritten to match.
			app.setCommentCount((Integer.parseInt(app.getCommentCount()) + 1) + "");
			((TextView) headView.findViewById(R.id.text_commmentnum)).setText(app.getCommentCount() + "评论");
		}
	}

	private void back() {
		Intent intent = new Intent();
		// The position is forwarded as received, or -1 if none was given, so the caller can find
		// the row to update.
		intent.putExtra("position", getIntent().getIntExtra("position", -1));
		intent.putExtra("app", app);
		setResult(2, intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The Back key goes through back() so the result is always set before finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void setMoreAction() {
	}
}
