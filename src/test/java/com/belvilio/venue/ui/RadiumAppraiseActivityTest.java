/*
 * Tests a venue's review list and the screen for writing a review. The setup opens the venue from
 * the main screen, opens its reviews, and waits for the two seeded remarks. The long test places
 * one photo in the device album and fakes the camera by writing a file to the Uri it is handed. It
 * waits until both photos are compressed, sends the review, and checks the stored row, the
 * uploaded file and the reloaded list. Results between screens are passed by hand. A second test
 * checks that text and stars are required.
 */
package com.belvilio.venue.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.belvilio.ServerRule;
import com.belvilio.common.MyService;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.main.ui.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import static com.belvilio.ServerRule.personInfo;
import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.server.StubServer.str;
import static com.belvilio.ServerRule.open;
import static com.belvilio.venue.VenueKit.tapVenue;
import static com.belvilio.ServerRule.text;
import static com.belvilio.venue.VenueKit.texts;
import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A venue's reviews, opened from its page, and writing one with stars, text, a camera photo and an album photo. */
@RunWith(RobolectricTestRunner.class)
public class RadiumAppraiseActivityTest {
	@Rule
	public ServerRule rule = new ServerRule().loggedIn();
	/**
	 * These fields are filled in the setup and by write(); asked keeps the intent that started the
	 * writer so the writer's result can be returned to the reviews screen against it.
	 */
	private RadiumAppraiseActivity reviews;
	private ListView list;
	private Intent asked;

	@Before
	public void openReviews() {
		MyService.LONGITUDE = "";
		MyService.LATITUDE = "";
		personInfo().edit()
				.putString("nickname", "张三").commit();
		RadiumDetailActivity venue = open(tapVenue("西湖健身中心"));
		venue.findViewById(R.id.gym_chakanpingjia).performClick();
		reviews = open(shadowOf(venue).getNextStartedActivity());
		list = ((PullToRefreshListView) reviews.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
		// Reviews arrive from the server after the screen opens, so the test waits for both seeded
		// remarks.
		waitUntil(() -> remarks().size() == 2);
	}

	private List<String> remarks() {
		return texts(list, R.id.textView_appraise_total_appraise);
	}

	/**
	 * The title bar's search view starts the review writer here.
	 */
	private RadiumEvaluationActivity write() {
		reviews.findViewById(R.id.common_title_seach).performClick();
		asked = shadowOf(reviews).getNextStartedActivity();
		return open(asked);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void readReviewsThenWriteOneWithACameraAndAnAlbumPhoto() throws Exception {
		assertEquals("(2)", text(reviews, R.id.textView_total_appraise));
		assertEquals(asList("人有点多", "器械很新，教练专业"), remarks());

		// 相册里有一张照片
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
		// A PNG placed in DCIM and registered with MediaStore gives the image picker one photo to
		// list.
		dir.mkdirs();
		File photo = new File(dir, "a.png");
		Files.copy(Paths.get("stubs/server/data/venue.png"), photo.toPath());
		ContentValues album = new ContentValues();
		album.put(MediaStore.Images.Media.DATA, photo.getPath());
		reviews.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album);

		RadiumEvaluationActivity write = write();
		GridView tiles = (GridView) write.findViewById(R.id.gridView_add_image);
		// With no photos yet, tile 0 is the add tile.
		tiles.getAdapter().getView(0, null, tiles).findViewById(R.id.imageview_grid_item).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.textview_dialog_select_photo).performClick();
		Intent pick = shadowOf(write).getNextStartedActivity();
		ImageSelectActivity choose = open(pick);
		GridView grid = (GridView) choose.findViewById(R.id.id_gridView);
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.id_item_image).performClick();
		choose.findViewById(R.id.btn_confirm).performClick();
		// The picker's result code and intent are copied to the writer, since Robolectric does not
		// deliver them between separately built screens.
		shadowOf(write).receiveResult(pick, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());

		// 拍照: the camera writes the file it is handed
		tiles.getAdapter().getView(1, null, tiles).findViewById(R.id.imageview_grid_item).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.textview_dialog_take_photo).performClick();
		Intent shot = shadowOf(write).getNextStartedActivity();
		Cursor taken = write.getContentResolver().query((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT), null, null, null, null);
		taken.moveToNext();
		Files.copy(Paths.get("stubs/server/data/coach.png"), Paths.get(taken.getString(taken.getColumnIndex(MediaStore.Images.Media.DATA))), REPLACE_EXISTING);
		// With EXTRA_OUTPUT set, the photo is in the file, so RESULT_OK is returned with no data
		// intent.
		shadowOf(write).receiveResult(shot, Activity.RESULT_OK, null);
		// 两张照片都压缩好（依次压缩），后面是添加格
		waitUntil(() -> tiles.getAdapter().getCount() == 3 && ((String) tiles.getAdapter().getItem(0)).contains("/HoSa/images/")
				&& ((String) tiles.getAdapter().getItem(1)).contains("/HoSa/images/"));

		((RatingBar) write.findViewById(R.id.radiumLevel)).setRating(3.5f);
		((EditText) write.findViewById(R.id.edittext_radium_evaluation)).setText("新开的泳池不错");
		// The 3.5 stars set above are stored as level 4.0 in the row checked below.
		write.findViewById(R.id.sentAppraiseBtn).performClick();
		waitUntil(write::isFinishing);
		// 187 is the code the writer finishes with after a successful send.
		assertEquals(187, shadowOf(write).getResultCode());
		List<JsonObject> rows = rule.server.table("venuereviews");
		JsonObject row = rows.get(rows.size() - 1);
		assertEquals("101 4.0 张三 1", str(row, "venceid") + " " + str(row, "level") + " " + str(row, "username") + " " + str(row, "customerid"));
		String img2 = str(row, "img2");
		// The path from "upload/" onward must be a key in the stub server's files, which proves
		// the second photo was uploaded.
		assertEquals(true, rule.server.files.containsKey(img2.substring(img2.indexOf("upload/"))));

		// Returning code 187 to the reviews screen makes it reload, after which it holds 3
		// remarks.
		shadowOf(reviews).receiveResult(asked, 187, null);
		waitUntil(() -> remarks().size() == 3);
		assertEquals("新开的泳池不错", remarks().get(0));
		assertEquals("(3)", text(reviews, R.id.textView_total_appraise));
		// The row built at position 2 must show the new review's two photos.
		GridView shown = (GridView) list.getAdapter().getView(2, null, list).findViewById(R.id.gridview);
		assertEquals(2, shown.getAdapter().getCount());
	}

	@Test
	public void reviewNeedsTextAndStars() {
		RadiumEvaluationActivity write = write();
		// With empty text, the text check fires before the star check.
		write.findViewById(R.id.sentAppraiseBtn).performClick();
		assertEquals("请输入场馆评语", ShadowToast.getTextOfLatestToast());
		((EditText) write.findViewById(R.id.edittext_radium_evaluation)).setText("还行");
		write.findViewById(R.id.sentAppraiseBtn).performClick();
		assertEquals("请选择场馆星级", ShadowToast.getTextOfLatestToast());
		// Neither refused tap adds a row to venuereviews, which stays at 3.
		assertEquals(3, rule.server.table("venuereviews").size());
	}
}
