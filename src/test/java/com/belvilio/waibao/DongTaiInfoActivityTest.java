/*
 * Tests a post's detail screen: its comment list with nested replies, adding a comment and a reply
 * through the submit screen, and the feed's comment count after going back. Each submit screen is
 * opened from the detail screen through CommunityScreens. send types the text, taps action and
 * waits for the screen to close, so its result reaches the detail screen.
 */
package com.belvilio.waibao;

import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.waibao.CommunityScreens.list;
import static com.belvilio.waibao.CommunityScreens.row;
import static com.belvilio.waibao.CommunityScreens.text;
import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.ServerRule;
import com.belvilio.main.ui.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DongTaiInfoActivityTest {
	@Rule
	public ServerRule rule = new ServerRule();

	@Test
	public void commentAndReplyAreShownAfterwards() {
		CommunityScreens s = new CommunityScreens(R.id.dongtai);
		ListView feed = list(s.page(2), R.id.listview);
		waitUntil(() -> feed.getCount() == 1 + 3);
		feed.performItemClick(row(feed, 3), 3, 3);
		DongTaiInfoActivity info = s.open(s.main, DongTaiInfoActivity.class);
		ListView comments = (ListView) info.findViewById(R.id.listview);
		// The header plus one comment; that comment's replies are a nested list inside its row.
		waitUntil(() -> comments.getCount() == 1 + 1);
		assertEquals("厉害！", text(comments, 1, R.id.tv_user_comment));
		assertEquals("谢谢！", text(replies(comments, 1), 0, R.id.tv_comment_reply_text));

		info.findViewById(R.id.layout_comment).performClick();
		send(s, s.open(info, SubmitCommentActivity.class), "加油");
		// The new comment appears at position 1, pushing the older one down to position 2.
		waitUntil(() -> comments.getCount() == 1 + 2);
		assertEquals("加油", text(comments, 1, R.id.tv_user_comment));
		assertEquals("2评论", ((TextView) info.findViewById(R.id.text_comment)).getText().toString());

		// Replying on row 2 targets the older comment, which then holds two replies.
		row(comments, 2).findViewById(R.id.replyImg).performClick();
		send(s, s.open(info, SubmitCommentActivity.class), "同感");
		waitUntil(() -> replies(comments, 2).getCount() == 2);
		assertEquals("同感", text(replies(comments, 2), 1, R.id.tv_comment_reply_text));
		assertEquals("张三", text(replies(comments, 2), 1, R.id.tv_repler));

		info.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		// Closing the detail screen resumes the main screen, whose feed row for this post must
		// show the new count.
		s.closed(info);
		assertEquals("2评论", text(feed, 3, R.id.text_comment));
	}

	private static ListView replies(ListView comments, int position) {
		// The nested list comes from a freshly laid-out row, so it is looked up again after each
		// change instead of being kept.
		return (ListView) row(comments, position).findViewById(R.id.lv_user_comment_replys);
	}

	private static void send(CommunityScreens s, SubmitCommentActivity submit, String words) {
		((EditText) submit.findViewById(R.id.edit_content)).setText(words);
		submit.findViewById(R.id.action).performClick();
		s.closed(submit);
	}
}
