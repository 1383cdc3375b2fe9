/*
 * Drives the community publish screen end to end under Robolectric, against the fake server that
 * ServerRule sets up with three posts. Each test opens the feed on the dongtai page, waits for it
 * to load, and taps the publish button. The first test adds two album photos, views one, then
 * posts with text. It then checks the new row in the feed and the stored post's uploaded files.
 * The second test shows that a post with no text and no photo is refused.
 */
package com.belvilio.waibao;

import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.waibao.CommunityScreens.list;
import static com.belvilio.waibao.CommunityScreens.row;
import static com.belvilio.waibao.CommunityScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.ServerRule;
import com.belvilio.main.ui.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {
	@Rule
	public ServerRule rule = new ServerRule();

	/** A photo file in the album's folder, and its row in the media store. */
	private static void photo(String album, String name, int color) throws Exception {
		// The album chooser reads the media store, not the folder, so each photo needs both the
		// JPEG file and a row naming its path and bucket.
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), album);
		dir.mkdirs();
		File file = new File(dir, name);
		Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		ContentValues row = new ContentValues();
		row.put(MediaStore.Images.Media.DATA, file.getPath());
		row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album);
		RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
	}

	private PublishActivity openPublish(CommunityScreens s) {
		// The page lists the three seeded posts plus one more row; the publish button is only
		// pressed after the feed has loaded.
		waitUntil(() -> list(s.page(2), R.id.listview).getCount() == 1 + 3);
		s.main.findViewById(R.id.fabu).performClick();
		return s.open(s.main, PublishActivity.class);
	}

	/**
	 * Native graphics makes createBitmap and compress produce real JPEG bytes, which the upload
	 * then sends as files.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void postWithTwoAlbumImagesHeadsTheFeed() throws Exception {
		// Screenshots gets one photo and Camera gets two, so the chooser lists 2 albums.
		photo("Screenshots", "green.jpg", Color.GREEN);
		photo("Camera", "red.jpg", Color.RED);
		photo("Camera", "blue.jpg", Color.BLUE);
		CommunityScreens s = new CommunityScreens(R.id.dongtai);
		PublishActivity publish = openPublish(s);
		GridView grid = (GridView) publish.findViewById(R.id.gridview);

		// + tile → 相册 → the Camera album → both photos
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.btn_alums).performClick();
		ImageBucketChooseActivity albums = s.open(publish, ImageBucketChooseActivity.class);
		ListView albumList = (ListView) albums.findViewById(R.id.listview);
		assertEquals(2, albumList.getCount());
		// Row 0 has to be the Camera album, since the next screen must show its two photos.
		albumList.performItemClick(row(albumList, 0), 0, 0);
		ImageChooseActivity photos = s.open(albums, ImageChooseActivity.class);
		GridView photoGrid = (GridView) photos.findViewById(R.id.gridview);
		assertEquals(2, photoGrid.getCount());
		photoGrid.performItemClick(photoGrid.getChildAt(0), 0, 0);
		photoGrid.performItemClick(photoGrid.getChildAt(1), 1, 1);
		TextView finish = (TextView) photos.findViewById(R.id.finish_btn);
		// The button shows the 2 chosen photos out of the limit of 9.
		assertEquals("完成(2/9)", finish.getText().toString());
		finish.performClick();
		s.closed(photos);
		s.closed(albums);
		// The two chosen photos, plus the add tile.
		assertEquals(2 + 1, grid.getCount());

		// look at the second one
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		ImageZoomActivity zoom = s.open(publish, ImageZoomActivity.class);
		assertEquals("2/2", ((TextView) zoom.findViewById(R.id.title)).getText().toString());
		zoom.findViewById(R.id.title_left).performClick();
		s.closed(zoom);
		// Leaving the zoom screen keeps both photos in the grid.
		assertEquals(2 + 1, grid.getCount());

		((EditText) publish.findViewById(R.id.content)).setText("新动态");
		publish.findViewById(R.id.action).performClick();
		s.closed(publish);
		ListView feed = list(s.page(2), R.id.listview);
		// The feed reloads asynchronously, and the new post appears at row 1.
		waitUntil(() -> text(feed, 1, R.id.text_content).equals("新动态"));
		assertEquals(2, ((ViewGroup) row(feed, 1).findViewById(R.id.imgGrid)).getChildCount());
		// resourcePath holds the image URLs joined by commas. Each one must match a file the
		// server received, keyed from "upload/" onward.
		String[] urls = rule.server.findOne("posts", "content", "新动态").get("resourcePath").getAsString().split(",");
		assertEquals(2, urls.length);
		for (String url : urls) {
			assertNotNull(rule.server.files.get(url.substring(url.indexOf("upload/"))));
		}
	}

	@Test
	public void emptyPostIsRefused() {
		PublishActivity publish = openPublish(new CommunityScreens(R.id.dongtai));
		publish.findViewById(R.id.action).performClick();
		assertEquals("请填写需要发送文字内容或图片", ShadowToast.getTextOfLatestToast());
		assertFalse(publish.isFinishing());
		// The table still holds only the three seeded posts, so no request created one.
		assertEquals(3, rule.server.table("posts").size());
	}
}
