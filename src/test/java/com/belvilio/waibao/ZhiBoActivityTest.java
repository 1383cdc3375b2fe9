/*
 * Opens the live list, moves to the video area, waits for its list to fill, and checks that
 * tapping a row opens the player on that video's title and full URL.
 */
package com.belvilio.waibao;

import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.ServerRule.*;
import static com.belvilio.other.LiveScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import com.belvilio.ServerRule;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.find.ui.VideoPlayerActivity;
import com.belvilio.main.ui.MainActivity;
import com.belvilio.main.ui.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZhiBoActivityTest {
	@Rule
	public ServerRule rule = new ServerRule();

	@Test
	public void videoAreaListsVideosAndPlaysTheChosenOne() {
		MainActivity main = openLiveList().get();
		main.findViewById(R.id.tv_maintopright_plap).performClick();
		ZhiBoActivity area = next(main, ZhiBoActivity.class).get();
		assertNull(((ImageView) area.findViewById(R.id.fan_hui_my_order)).getDrawable());
		ListView videos = ((PullToRefreshListView) area.findViewById(R.id.videoList)).getRefreshableView();
		// The list must reach 2 + 4 rows, so that position 3, read and tapped below, exists.
		waitUntil(() -> videos.getCount() == 2 + 4);
		assertEquals("跟着节奏动起来", text(area, R.id.hotVideoTwoName));
		assertEquals("健身操", text(videos.getAdapter().getView(3, null, videos), R.id.videoName));

		// Position 3 is the row just read as 健身操, so the player must show that title.
		videos.performItemClick(null, 3, 0);
		VideoPlayerActivity player = next(area, VideoPlayerActivity.class).get();
		assertEquals("健身操", text(player, R.id.title123));
		VideoView vv = (VideoView) player.findViewById(R.id.vv1);
		// The player receives the full upload URL built from the server's address, not the bare
		// file name.
		assertEquals("http://203.0.113.10:8090/hosapro/upload/aerobics.mp4", shadowOf(vv).getVideoURIString());
	}
}
