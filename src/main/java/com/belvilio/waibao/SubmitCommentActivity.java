/*
 * The compose screen for a comment or a reply. The extras are read once from the launching intent.
 * The send button checks the text and then posts it on a worker thread. The worker thread hands
 * the raw body back to the UI thread, which parses it, shows the server's message, and finishes
 * only on success.
 */
package com.belvilio.waibao;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.main.ui.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 写评论（type "1"）或回复（type "2"）。成功后以结果码 2、state true 返回
 */
public class SubmitCommentActivity extends BaseActivity {
	private ImageView title_left;
	private TextView sendTv;
	private EditText edit_content;
	private String commentId, replyId, type, contenttype;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_submit_comment);
		// commentId is the target of either kind of post: the commented item for a comment, the
		// parent comment for a reply.
		commentId = getIntent().getStringExtra("commentId");
		replyId = getIntent().getStringExtra("replyId");
		type = getIntent().getStringExtra("type");
		contenttype = getIntent().getStringExtra("contenttype");
	}

	@Override
	protected void initElement() {
		title_left = (ImageView) findViewById(R.id.title_left);
		((TextView) findViewById(R.id.title)).setText("2".equals(type) ? "回复" : "评论");
		sendTv = (TextView) findViewById(R.id.action);
		sendTv.setText("发送");
		edit_content = (EditText) findViewById(R.id.edit_content);
		String value = getIntent().getStringExtra("value");
		// The "value" extra is used only as a hint, and only when it is non-empty.
		if (!ToolUtils.isEmpty(value)) {
			edit_content.setHint(value);
		}
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void setListeners() {
		title_left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		sendTv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The text is trimmed first, so text that is only whitespace is refused with the
				// same prompt as empty text.
				String text = edit_content.getText().toString().trim();
				if (ToolUtils.isEmpty(text)) {
					showToastForShort("请输入内容");
				} else {
					submit(text);
				}
			}
		});
	}

	private void submit(String text) {
		final Map<String, Object> params = new HashMap<String, Object>();
		final String url;
		// userId comes from BaseActivity and is sent with both kinds of post.
		params.put("loginid", userId);
		if ("2".equals(type)) {
			url = Constants.addReply;
			params.put("commentid", commentId);
			// A missing replyId is sent as "" rather than null, which answers the comment itself.
			params.put("replyid", replyId == null ? "" : replyId);
			params.put("replyContent", text);
		} else {
			url = Constants.addComment;
			params.put("commentserviceid", commentId);
			params.put("commentservicetype", contenttype);
			params.put("commentContent", text);
		}
		showLoading();
		new Thread() {
			public void run() {
				String result = null;
				// The request runs off the main thread. Any failure leaves result null, and the UI
				// step then handles that as a parse failure.
				try {
					result = JsonLoader.postJsonLoader(url, params, null).getBodyString();
				} catch (Exception e) {
					e.printStackTrace();
				}
				final String body = result;
				runOnUiThread(new Runnable() {
					public void run() {
						// The loading indicator is closed before parsing, so it clears on success,
						// on a server error and on a network failure alike.
						closeLoading();
						JSONObject json = null;
						try {
							// A null or non-JSON body throws here, which shows "发送失败" and leaves
							// the screen open with the text intact.
							json = new JSONObject(body);
						} catch (Exception e) {
							showToastForShort("发送失败");
							return;
						}
						showToastForShort(json.optString("msg"));
						// The server's msg is shown either way; only success true sets result code
						// 2 with state true and closes the screen, so a refused post can be
						// retried.
						if (json.optBoolean("success")) {
							Intent intent = new Intent();
							intent.putExtra("state", true);
							setResult(2, intent);
							finish();
						}
					}
				});
			}
		}.start();
	}

	@Override
	protected void setMoreAction() {
	}
}
