/*
 * Drives the profile edit screen through Robolectric, starting it from the Mine tab and then
 * opening each row's child screen or dialog, filling it in and passing the child's result back by
 * hand. Each test changes values through the UI, then reads user 1's row from the rule's server to
 * check the saved fields, and where it matters passes the edit screen's result on to the main
 * activity to check the Mine tab header. The helpers share state: openEditData sets main and
 * editIntent, child sets childIntent, and back must follow the child call whose intent it answers,
 * because Robolectric does not route results between activities on its own.
 */
package com.belvilio.mine.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.belvilio.ServerRule;
import com.belvilio.main.ui.MainActivity;
import com.belvilio.main.ui.R;
import com.belvilio.tools.VipUserCache;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;

import static com.belvilio.ServerRule.text;
import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.main.fragment.MineFragmentTest.openMineTab;
import static com.belvilio.ServerRule.open;
import static com.belvilio.ServerRule.personInfo;
import static com.belvilio.mine.ui.RegistMainActivityTest.sentCode;
import static com.belvilio.mine.ui.RegistMainActivityTest.type;
import static com.belvilio.server.StubServer.str;
import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Editing the profile from the Mine tab: each change is saved on the stand-in and shown. */
@RunWith(RobolectricTestRunner.class)
public class MineEditDataActivityTest {
	/**
	 * Provides the server that user() and sentCode read from; user 1 already has a nickname and
	 * phone number before any edit, as the last test checks.
	 */
	@Rule
	public ServerRule rule = new ServerRule();
	private MainActivity main;
	/**
	 * Kept as fields so results can be passed back later: editIntent goes to main, childIntent to
	 * the edit screen, and each child call overwrites childIntent.
	 */
	private Intent editIntent, childIntent;

	/**
	 * Builds the activity the profile header started for a result, so the edit screen's result can
	 * later be handed to main together with editIntent.
	 */
	private Activity openEditData() throws Exception {
		main = openMineTab();
		main.findViewById(R.id.mine_photo_information).performClick();
		editIntent = shadowOf(main).getNextStartedActivityForResult().intent;
		return open(editIntent);
	}

	/** Taps a row of the edit screen and opens the screen it starts. */
	private Activity child(Activity edit, int row) throws Exception {
		edit.findViewById(row).performClick();
		// getNextStartedActivity takes the intent off the shadow's queue, so each row click needs
		// exactly one child call; rows that only show a dialog, such as sex or age, must not go
		// through child.
		childIntent = shadowOf(edit).getNextStartedActivity();
		return open(childIntent);
	}

	/** Waits for the child screen to finish and hands its result back. */
	private void back(Activity edit, Activity child) {
		// The child finishes only after its save completes, so its result code and data are read
		// once isFinishing turns true, not straight after the click.
		waitUntil(child::isFinishing);
		// The child's code and data reach the edit screen's onActivityResult only through this
		// call, paired with the intent that started the child.
		shadowOf(edit).receiveResult(childIntent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/**
	 * Looks user 1 up afresh on each call, so asserts see the last value the app saved.
	 */
	private JsonObject user() {
		return rule.server.findOne("users", "id", "1");
	}

	@Test
	public void nicknameSignatureAndSexAreSavedAndShownOnTheMineTab() throws Exception {
		Activity edit = openEditData();
		Activity nick = child(edit, R.id.textview_nickname_edit_data);
		type(nick, R.id.edittext_changenickname, "小张");
		nick.findViewById(R.id.button_change_nickname_mine).performClick();
		back(edit, nick);
		// The row shows the new nickname only after back has delivered the nickname screen's
		// result.
		assertEquals("昵称：小张", text(edit, R.id.textview_nickname_edit_data));
		Activity sign = child(edit, R.id.textview_gexingqianming_edit_data);
		type(sign, R.id.edittext_change_gexingqianming, "每天跑五公里");
		sign.findViewById(R.id.textview_change_gexingqianming_mine).performClick();
		back(edit, sign);
		assertEquals("个性签名：每天跑五公里", text(edit, R.id.textview_gexingqianming_edit_data));
		// Sex is picked in an alert dialog on the edit screen itself, with no child screen, so the
		// row text is polled until the save returns; item 1 is 女.
		edit.findViewById(R.id.textview_sex_edit_data).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		waitUntil(() -> "性别：女".equals(text(edit, R.id.textview_sex_edit_data)));
		assertEquals("小张", str(user(), "nickname"));
		assertEquals("每天跑五公里", str(user(), "qianming"));
		assertEquals("女", str(user(), "sex"));
		edit.findViewById(R.id.textView_back_edit_data).performClick();
		// The back button sets result code 88 before finishing; the test then feeds that same code
		// to main so its header shows the new values.
		assertEquals(88, shadowOf(edit).getResultCode());
		shadowOf(main).receiveResult(editIntent, 88, shadowOf(edit).getResultIntent());
		assertEquals("小张", text(main, R.id.mine_photo_name));
		// The sex icon is checked by the drawable resource the shadow records it was made from;
		// for 女 the header shows R.drawable.nv.
		assertEquals(R.drawable.nv, shadowOf(((android.widget.ImageView) main.findViewById(R.id.mine_photo_sex)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void photoAgeAndAreaAreSavedAndShownOnTheMineTab() throws Exception {
		Activity edit = openEditData();
		// 拍照: the camera writes the file it is handed
		edit.findViewById(R.id.linear_touxiang_edit_data).performClick();
		// The avatar row opens a dialog with a take-photo and a gallery choice; takePhotoId starts
		// a camera intent for a result.
		ShadowDialog.getLatestDialog().findViewById(R.id.takePhotoId).performClick();
		Intent shot = shadowOf(edit).getNextStartedActivityForResult().intent;
		// The camera intent carries an EXTRA_OUTPUT content Uri; querying it gives the file path
		// in the DATA column, which the test fills with a PNG so the app finds a picture when the
		// result comes back.
		Cursor taken = edit.getContentResolver().query((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT), null, null, null, null);
		taken.moveToNext();
		Files.copy(Paths.get("stubs/server/data/coach.png"), Paths.get(taken.getString(taken.getColumnIndex(MediaStore.Images.Media.DATA))), REPLACE_EXISTING);
		taken.close();
		// RESULT_OK with null data matches a camera that wrote its image to EXTRA_OUTPUT rather
		// than into the result.
		shadowOf(edit).receiveResult(shot, Activity.RESULT_OK, null);
		// The camera upload is done once the saved headimgurl ends in .jpg.
		waitUntil(() -> str(user(), "headimgurl").endsWith(".jpg"));
		// 相册里的一张照片
		File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/a.png");
		photo.getParentFile().mkdirs();
		// Files.copy without REPLACE_EXISTING fails if a.png is already there, so the test needs
		// empty external storage at this point.
		Files.copy(Paths.get("stubs/server/data/venue.png"), photo.toPath());
		ContentValues row = new ContentValues();
		row.put(MediaStore.Images.Media.DATA, photo.getPath());
		// Registering the file in MediaStore gives a content Uri that resolves back to its path,
		// the kind of Uri a gallery pick returns.
		Uri picked = edit.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
		edit.findViewById(R.id.linear_touxiang_edit_data).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.fromGalleryId).performClick();
		shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
		waitUntil(() -> str(user(), "headimgurl").endsWith("a.png"));
		String url = str(user(), "headimgurl");
		// The part of the saved URL from upload/ onward is the key of the server's stored files,
		// and the stored bytes must equal the picked file exactly.
		assertArrayEquals(Files.readAllBytes(photo.toPath()), rule.server.files.get(url.substring(url.indexOf("upload/"))));

		edit.findViewById(R.id.textview_age_edit_data).performClick();
		DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// updateDate then the positive button acts as a user's pick; months are zero-based, so 0
		// is January.
		birthday.updateDate(2000, 0, 1);
		birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The expected age is the current year minus the birth year; with January 1 as birthday
		// that plain difference is right for the whole year the test runs in.
		String age = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2000);
		waitUntil(() -> ("年龄：" + age).equals(text(edit, R.id.textview_age_edit_data)));
		edit.findViewById(R.id.textview_area_edit_data).performClick();
		// Item 5 of the area dialog is the district below; the row joins province, city and
		// district with no spaces while the server keeps them in three fields.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
		waitUntil(() -> "所在地区：广东省深圳市南山区".equals(text(edit, R.id.textview_area_edit_data)));
		assertEquals("2000-01-01 " + age + " 广东省 深圳市 南山区", str(user(), "birthday") + " " + str(user(), "age") + " "
				+ str(user(), "province") + " " + str(user(), "city") + " " + str(user(), "qu"));
		edit.findViewById(R.id.textView_back_edit_data).performClick();
		// The same result code 88 that the first test asserted is passed straight to main here.
		shadowOf(main).receiveResult(editIntent, 88, shadowOf(edit).getResultIntent());
		// The new avatar loads asynchronously; it is shown once the ImageView holds a
		// BitmapDrawable.
		waitUntil(() -> ((ImageView) main.findViewById(R.id.mine_photo_image)).getDrawable() instanceof BitmapDrawable);
		assertEquals(age + "岁 广东省深圳市南山区", text(main, R.id.mine_photo_age) + " " + text(main, R.id.mine_photo_location));
	}

	@Test
	public void phoneEmailAndPasswordAreChanged() throws Exception {
		Activity edit = openEditData();
		Activity phone = child(edit, R.id.textview_phone_edit_data);
		// The phone screen opens with a confirm dialog, which textview_sure closes before the
		// number is typed.
		ShadowDialog.getLatestDialog().findViewById(R.id.textview_sure).performClick();
		type(phone, R.id.editText_input_phone_bindphone, "13700137000");
		phone.findViewById(R.id.textView_sendcode_bindphone).performClick();
		// sentCode reads the code the server recorded for this number, so the send click must come
		// first.
		type(phone, R.id.editText_input_code_bindphone, sentCode(rule, "13700137000"));
		phone.findViewById(R.id.textview_bind_phone).performClick();
		back(edit, phone);
		assertEquals("手机：13700137000", text(edit, R.id.textview_phone_edit_data));
		Activity mail = child(edit, R.id.textview_email_edit_data);
		ShadowDialog.getLatestDialog().findViewById(R.id.textview_sure).performClick();
		type(mail, R.id.editText_input_email_bind_email, "xiaozhang@example.com");
		mail.findViewById(R.id.textView_sendcode_email_bind_email).performClick();
		type(mail, R.id.editText_input_code_bind_email, sentCode(rule, "xiaozhang@example.com"));
		mail.findViewById(R.id.button_regist_email_bind_email).performClick();
		back(edit, mail);
		assertEquals("邮箱：xiaozhang@example.com", text(edit, R.id.textview_email_edit_data));
		Activity pwd = child(edit, R.id.textview_password_edit_data);
		type(pwd, R.id.mine_change_input_old_password, "123456");
		type(pwd, R.id.mine_change_new_password_new, "abc12345");
		type(pwd, R.id.mine_change_new_password_again, "abc12345");
		pwd.findViewById(R.id.mine_change_new_password_commit).performClick();
		// The password screen is not passed back with back, since the edit screen shows no
		// password; only its finishing is awaited.
		waitUntil(pwd::isFinishing);
		assertEquals("13700137000", str(user(), "mobilenum"));
		assertEquals("xiaozhang@example.com", str(user(), "mailaddress"));
		assertEquals("abc12345", str(user(), "password"));
		// The new password must also be stored in personInfo and in VipUserCache, so the saved
		// login keeps working.
		assertEquals("abc12345", personInfo().getString("password", null));
		assertEquals("abc12345", new VipUserCache(pwd).getUserPassword()); // the next start's login
	}

	@Test
	public void emptyNicknameWrongOldPasswordOrWrongCodeSaveNothing() throws Exception {
		Activity edit = openEditData();
		Activity nick = child(edit, R.id.textview_nickname_edit_data);
		type(nick, R.id.edittext_changenickname, "");
		nick.findViewById(R.id.button_change_nickname_mine).performClick();
		// These checks run on the click itself, so the toast is already set and no wait is needed.
		assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
		Activity pwd = child(edit, R.id.textview_password_edit_data);
		// Only the old password is typed; its mismatch is reported even with both new fields
		// empty.
		type(pwd, R.id.mine_change_input_old_password, "654321");
		pwd.findViewById(R.id.mine_change_new_password_commit).performClick();
		assertEquals("原始密码与旧密码不相符", ShadowToast.getTextOfLatestToast());
		Activity phone = child(edit, R.id.textview_phone_edit_data);
		type(phone, R.id.editText_input_phone_bindphone, "13700137000");
		phone.findViewById(R.id.textView_sendcode_bindphone).performClick();
		// A digit put before the sent code makes it wrong; the toast for this case is 手机号码重复!, and
		// it comes after a server round trip, hence the wait.
		type(phone, R.id.editText_input_code_bindphone, "1" + sentCode(rule, "13700137000"));
		phone.findViewById(R.id.textview_bind_phone).performClick();
		waitUntil(() -> "手机号码重复!".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(phone.isFinishing());
		// The nickname and phone number still hold user 1's starting values.
		assertEquals("张三", str(user(), "nickname"));
		assertEquals("13800138000", str(user(), "mobilenum"));
	}
}
