/*
 * Shows the profile stored in SharedPreferences "person_info" and edits it in three ways.
 * Nickname, signature, phone and email open separate screens for a result. Sex, birthday with age,
 * and region are picked here and posted by save to hscoustromer/edit. A camera or gallery image is
 * posted by upload as the avatar. Successful saves and uploads write the new values to the
 * preferences and redraw through showData, which onActivityResult also calls for every returning
 * screen. Clicks are bound by ViewUtils.inject from the @OnClick ids and by listeners on the
 * popup's buttons.
 */
package com.belvilio.mine.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.main.ui.R;
import com.belvilio.mine.parser.ParseServerData;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.event.OnClick;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Calendar;

/**
 * 编辑个人资料：显示"person_info"中的资料，打开修改昵称、个性签名、手机、邮箱和密码的页面，头像、性别、年龄和地区在本页修改。
 * 返回时以结果码88把头像、昵称、性别、年龄、地区交给个人中心。
 */
public class MineEditDataActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * These are request codes. onActivityResult acts only on CAMERA and ALBUM; the others just
	 * cause a redraw.
	 */
	private static final int NICKNAME = 4, GEXINGQIANMING = 8, PHONE = 10, EMAIL = 12, CAMERA = 1, ALBUM = 2;
	private SharedPreferences sps;
	/**
	 * Kept so that the popup's button handlers can dismiss it; it is replaced each time the avatar
	 * row is tapped.
	 */
	private AlertDialog popup;
	// 拍照或从相册选中的图片的路径
	private String photo;

	@Override
	protected void setContentView() {
		setContentView(R.layout.mine_edit_data);
		// Injection follows setContentView so that the annotated ids exist in the inflated layout.
		ViewUtils.inject(this);
	}

	@Override
	protected void initElement() {
		// sps must be set before showData runs, because every value() call reads it.
		sps = getSharedPreferences("person_info", MODE_PRIVATE);
	}

	@Override
	protected void initData() {
		showData();
	}

	@Override
	protected void setListeners() {
	}

	@Override
	protected void setMoreAction() {
	}

	// 显示本地保存的资料
	private void showData() {
		try {
			// A failed avatar load is only logged, and the text rows are still filled.
			MyBitmapUtils.getIntence(this).loadUrl(findViewById(R.id.imageview_touxiang_edit_data), value("headimgurl"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Each row reads "label：value", so a missing key shows the label with nothing after it.
		show(R.id.textview_nickname_edit_data, "昵称", value("nickname"));
		show(R.id.textview_account_edit_data, "账号", value("zhanghao"));
		show(R.id.textview_sex_edit_data, "性别", value("sex"));
		show(R.id.textview_age_edit_data, "年龄", value("age"));
		show(R.id.textview_area_edit_data, "所在地区", area());
		show(R.id.textview_gexingqianming_edit_data, "个性签名", value("gexingqianming"));
		show(R.id.textview_phone_edit_data, "手机", value("phone"));
		show(R.id.textview_email_edit_data, "邮箱", value("email"));
	}

	private void show(int id, String name, String value) {
		((TextView) findViewById(id)).setText(name + "：" + value);
	}

	private String value(String key) {
		String value = sps.getString(key, "");
		// Both a missing key and the literal text "null" come back as "".
		return "null".equals(value) ? "" : value;
	}

	// 个人中心只显示返回的地区，这里给出与其加载时相同的省市区
	private String area() {
		// Empty when no district is stored under "area"; otherwise province, city and district are
		// joined without separators, so A, B and C give "ABC".
		return "".equals(value("area")) ? "" : value("province") + value("city") + value("area");
	}

	@OnClick({ R.id.textView_back_edit_data, R.id.linear_touxiang_edit_data, R.id.textview_nickname_edit_data,
			R.id.textview_sex_edit_data, R.id.textview_age_edit_data, R.id.textview_area_edit_data,
			R.id.textview_gexingqianming_edit_data, R.id.textview_phone_edit_data, R.id.textview_email_edit_data,
			R.id.textview_password_edit_data })
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView_back_edit_data:
			onBackPressed();
			break;
		case R.id.linear_touxiang_edit_data:
			// The three buttons are looked up on the dialog after show, once its views exist, and
			// each routes back to this onClick.
			popup = new AlertDialog.Builder(this).setView(View.inflate(this, R.layout.mine_edit_data_popupwindow, null)).show();
			popup.findViewById(R.id.takePhotoId).setOnClickListener(this);
			popup.findViewById(R.id.fromGalleryId).setOnClickListener(this);
			popup.findViewById(R.id.cancleId).setOnClickListener(this);
			break;
		case R.id.takePhotoId:
			popup.dismiss();
			// 相机把照片写到EXTRA_OUTPUT给出的文件
			File file = new File(Environment.getExternalStorageDirectory() + "/HoSa/photos/", System.currentTimeMillis() + ".jpg");
			file.getParentFile().mkdirs();
			photo = file.getPath();
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file)), CAMERA);
			break;
		case R.id.fromGalleryId:
			popup.dismiss();
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), ALBUM);
			break;
		case R.id.cancleId:
			popup.dismiss();
			break;
		case R.id.textview_nickname_edit_data:
			startActivityForResult(new Intent(this, MineChangeNickname.class), NICKNAME);
			break;
		case R.id.textview_gexingqianming_edit_data:
			startActivityForResult(new Intent(this, MineChangeGexingqianming.class), GEXINGQIANMING);
			break;
		case R.id.textview_phone_edit_data:
			startActivityForResult(new Intent(this, MineBindPhoneActivity.class).putExtra("flag", "bingPhoneActivity"), PHONE);
			break;
		case R.id.textview_email_edit_data:
			startActivityForResult(new Intent(this, MineBindEmailActivity.class), EMAIL);
			break;
		case R.id.textview_password_edit_data:
			// Not started for a result, but its return still reaches onActivityResult only if
			// started that way, so nothing here redraws after it.
			startActivity(new Intent(this, MineChangePasswordActivity.class));
			break;
		case R.id.textview_sex_edit_data:
			final String[] sexes = { "男", "女" };
			new AlertDialog.Builder(this).setItems(sexes, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Saves at once; the row changes only after the server accepts the value.
					save("sex", sexes[which]);
				}
			}).show();
			break;
		case R.id.textview_age_edit_data:
			// 选择生日，按今天的日期算出年龄
			final Calendar now = Calendar.getInstance();
			DatePickerDialog birthday = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year, int month, int day) {
					// Age is the year difference, minus one when today's month and day come before
					// the birthday's, each compared as month*100+day. For example, today at month
					// index 2, day 5 gives 205 and a birthday at month index 3, day 10 gives 310;
					// 205 < 310, so one year is subtracted.
					int age = now.get(Calendar.YEAR) - year
							- (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH) < month * 100 + day ? 1 : 0);
					// DatePicker months start at 0, so month 3, day 9 is formatted as "-04-09"
					// after the year.
					save("birthday", String.format("%d-%02d-%02d", year, month + 1, day), "age", String.valueOf(age));
				}
			}, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
			birthday.setTitle(R.string.mine_edit_data_birthday);
			birthday.show();
			break;
		case R.id.textview_area_edit_data:
			// 与收货地址相同的地区列表，每项为"省 市 区"
			final String[] areas = getResources().getStringArray(R.array.shouhuo_areas);
			new AlertDialog.Builder(this).setItems(areas, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The text is split on single spaces, so every array item needs at least three
					// parts or pca[2] throws.
					String[] pca = areas[which].split(" ");
					// Sent to the server as "qu"; save stores it locally under "area".
					save("province", pca[0], "city", pca[1], "qu", pca[2]);
				}
			}).show();
			break;
		}
	}

	// 各修改页面保存成功后已把新值写入"person_info"；拍照或从相册选中的图片作为头像上传
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Gallery results carry a content Uri, and the file path is read from its "_data" column.
		// When there is no row or no such column, photo stays null and nothing is uploaded.
		if (requestCode == ALBUM && resultCode == RESULT_OK) {
			// 图片的路径在返回行的"_data"中
			Cursor c = getContentResolver().query(data.getData(), null, null, null, null);
			// Cleared first, so a failed lookup cannot upload the path left by an earlier camera
			// capture.
			photo = null;
			if (c != null) {
				try {
					int column = c.getColumnIndex("_data");
					// On a fresh cursor, moveToNext moves to the first row.
					if (c.moveToNext() && column >= 0) {
						photo = c.getString(column);
					}
				} finally {
					// The finally block closes the cursor even when reading it throws.
					c.close();
				}
			}
		}
		// For CAMERA, photo is the path set when the capture started; a cancelled capture returns
		// a non-OK code and uploads nothing.
		if ((requestCode == CAMERA || requestCode == ALBUM) && resultCode == RESULT_OK && photo != null) {
			upload(photo);
		}
		// Runs for every returning screen, including cancelled ones.
		showData();
	}

	// 以multipart文件上传头像，服务器保存后在data中返回其地址
	private void upload(String path) {
		RequestParams params = new RequestParams();
		// Both upload and save identify the user by the stored "id" value.
		params.addBodyParameter("id", value("id"));
		params.addBodyParameter("file", new File(path));
		showLoading("正在上传。");
		new HttpUtils().send(HttpRequest.HttpMethod.POST, "http://203.0.113.10:8090/hosapro/hscoustromer/headimg", params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				closeLoading();
				showToastForShort("上传失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				closeLoading();
				try {
					JSONObject object = new JSONObject(arg0.result);
					// A parse error or success false falls through to the failure toast below;
					// only a success stores data as the new avatar address and redraws.
					if (object.getBoolean("success")) {
						sps.edit().putString("headimgurl", object.getString("data")).commit();
						showData();
						showToastForShort("上传成功");
						return;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				showToastForShort("上传失败");
			}
		});
	}

	// 通过hscoustromer/edit保存资料（字段名与值依次给出），成功后写入"person_info"（qu存为area）并显示
	private void save(final String... kv) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", value("id"));
		// kv holds field and value pairs in turn, so an odd count throws at kv[i + 1]; save("sex",
		// "男") sends id and sex.
		for (int i = 0; i < kv.length; i += 2) {
			params.addBodyParameter(kv[i], kv[i + 1]);
		}
		showLoading("正在保存。");
		new HttpUtils().send(HttpRequest.HttpMethod.POST, "http://203.0.113.10:8090/hosapro/hscoustromer/edit", params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				closeLoading();
				showToastForShort("保存失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				closeLoading();
				// Only the exact string "true" from ParseServerData counts as success; on any
				// other result nothing is stored.
				if ("true".equals(ParseServerData.ParseServerData(arg0.result))) {
					SharedPreferences.Editor editor = sps.edit();
					for (int i = 0; i < kv.length; i += 2) {
						// save("province", "A", "city", "B", "qu", "C") stores province A, city B
						// and area C, which area() then shows as "ABC".
						editor.putString("qu".equals(kv[i]) ? "area" : kv[i], kv[i + 1]);
					}
					// commit applies the values before showData reads them back.
					editor.commit();
					showData();
					showToastForShort("保存成功");
				} else {
					showToastForShort("保存失败");
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Returns the current stored values on every back exit, whether or not anything changed;
		// area is the combined string from area().
		Intent intent = new Intent();
		intent.putExtra("headimgurl", value("headimgurl"));
		intent.putExtra("nickname", value("nickname"));
		intent.putExtra("sex", value("sex"));
		intent.putExtra("age", value("age"));
		intent.putExtra("area", area());
		setResult(88, intent);
		finish();
	}
}
