/*
 * Prepares a live broadcast. The user picks a cover image from the gallery, a category from
 * LivePrepareTypeDialog and a title, then taps start. Starting shows a loading dialog and, on a
 * new thread, re-encodes the cover as JPEG and posts it as a multipart upload. A JSON reply with
 * success true yields an image name, which is passed with the user name, category and title to
 * JniMediaManage.ApplyVideo. The native manager answers through OnApplyVedioRes, which stores
 * videoID and posts to handler; handler closes the dialog and either opens LiveShowActivity with
 * that id or shows a toast.
 */
package com.belvilio.other;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvilio.common.picture.util.PathUtil;
import com.belvilio.common.picture.util.PictureHelper;
import com.belvilio.common.picture.util.SDDataUtil;
import com.belvilio.main.ui.R;
import com.belvilio.tools.VipUserCache;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quadano.impl.IMediaCallback;
import com.quadano.impl.JniMediaManage;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

//直播准备页面
public class LivePrepareActivity extends Activity implements View.OnClickListener,
		IMediaCallback {

	/* 瑜伽、舞蹈、操课、徒手健身、 器械健身、格斗、形态、 */

	private ImageView tv_livepre_back;
	private ImageView iv_livepre_add;
	private EditText et_livepre_name;
	private TextView tv_livepre_ctype;
	private Button btn_livepre_start;
	private TextView tv_livepre_addpict;
	/**
	 * Path of the chosen cover image; only onActivityResult changes it, and only when the picked
	 * file exists on disk; uploadFile reads it.
	 */
	private String imageUrl = "NULL";
	/**
	 * Request code that onActivityResult matches against the gallery pick started by getPicture.
	 */
	private final static int INTENT_ACTION_PICTURE = 0; // 选择图片

	/**
	 * Built once by initLoadingView from initView; showLoading and closeLoading only show and hide
	 * it, so initView must run before either is called.
	 */
	private Dialog loadingDialog;
	private View loadingView;
	private TextView loadBodyTextView;

	/**
	 * Written by OnApplyVedioRes just before it posts to handler, so the OPENSUCCESS branch passes
	 * on the id from that same response.
	 */
	private String videoID = "";
	
	/**
	 * Upload endpoint for the cover; the request body carries the image under the field "file",
	 * and the JSON reply has a boolean "success" and a "data" string.
	 */
	public static final String UpUrl ="http://203.0.113.10:8090/hosapro/hsvenue/saveVideoCover";
	
    /**
     * Overwritten with the category text view's content just before ApplyVideo is called, so the
     * dialog's last choice is the value sent.
     */
    private String TYPE = "瑜伽";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_liveprepare);
		initView();
	}

	private void initView() {
		tv_livepre_back = (ImageView) findViewById(R.id.tv_livepre_back);
		tv_livepre_back.setOnClickListener(this);
		iv_livepre_add = (ImageView) findViewById(R.id.iv_livepre_add);
		iv_livepre_add.setOnClickListener(this);
		et_livepre_name = (EditText) findViewById(R.id.et_livepre_name);
		tv_livepre_ctype = (TextView) findViewById(R.id.tv_livepre_ctype);
		tv_livepre_ctype.setOnClickListener(this);
		btn_livepre_start = (Button) findViewById(R.id.btn_livepre_start);
		btn_livepre_start.setOnClickListener(this);
		tv_livepre_addpict = (TextView) findViewById(R.id.tv_livepre_addpict);
		tv_livepre_addpict.setOnClickListener(this);

		initLoadingView();
	}

	protected void onResume() {
		super.onResume();
		// Unregistering before registering makes this activity the callback target each time it
		// returns to the foreground, so ApplyVideo results reach OnApplyVedioRes here.
		JniMediaManage.getInstance().UnRegistMediaCallback();
		JniMediaManage.getInstance().RegistMediaCallback(
				(IMediaCallback) LivePrepareActivity.this);
	}

	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful pick that returned an Intent is handled; cancelling leaves imageUrl
		// and the preview as they were.
		if (requestCode == INTENT_ACTION_PICTURE && resultCode == RESULT_OK
				&& null != data) {
			Cursor c = getContentResolver().query(data.getData(), null, null,
					null, null);
			String path = null;
			if (c != null) {
				// The media store "_data" column holds the file path; if the cursor is null, has
				// no row or lacks the column, path stays null and the method returns with nothing
				// changed.
				int idx = c.getColumnIndex("_data");
				if (c.moveToNext() && idx >= 0) {
					path = c.getString(idx);
				}
				c.close();
			}
			System.out.println("onActivityResult == " + path);
			if (path == null) {
				return;
			}
			File f = new File(path);
			// A path whose file is missing is ignored, so imageUrl keeps its earlier value.
			if (f.exists()) {
				System.out.println("onActivityResult == " + path + " == exist");
				imageUrl = path;
				// The preview shows a downsampled copy, while imageUrl keeps the full-size path
				// that uploadFile encodes.
				iv_livepre_add.setImageBitmap(compressImageFromFile(path));
			}
		}
	}

	private void getPicture() {
		// Picks from the external images collection; the result arrives in onActivityResult under
		// INTENT_ACTION_PICTURE.
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setType("image/*");
		intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, INTENT_ACTION_PICTURE);
	}

	// 压缩图片
	private Bitmap compressImageFromFile(String srcPath) {
		// Decodes in two passes: first only the dimensions, then the pixels with inSampleSize set
		// from those dimensions to reduce memory use.
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		newOpts.inJustDecodeBounds = true;// 只读边,不读内容
		// With inJustDecodeBounds set, this call only fills outWidth and outHeight and returns no
		// pixels, so this bitmap is not used.
		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);

		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh = 800f;
		float ww = 480f;
		int be = 1;

		// Scale is the whole-number ratio of the longer side to 480 (landscape) or 800 (portrait).
		// For example, 3000x2000 gives 3000/480 = 6.25, so 6, and 1080x1920 gives 1920/800 = 2.4,
		// so 2. Square images are scaled by their width against 480.
		if (w >= h && w > ww) {
			be = (int) (newOpts.outWidth / ww);
		} else if (w < h && h > hh) {
			be = (int) (newOpts.outHeight / hh);
		}
		// Keeps the sample size at least 1, which decodes at full size, for example for a 400x300
		// image that matches neither branch.
		if (be <= 0)
			be = 1;
		newOpts.inSampleSize = be;// 设置采样率
		newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;// 该模式是默认的,可不设
		newOpts.inPurgeable = true;// 同时设置才会有效
		newOpts.inInputShareable = true;// 当系统内存不够时候图片自动被回收
		// BitmapFactory returns null if the file cannot be decoded, and that null is handed to
		// setImageBitmap.
		bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
		return bitmap;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_livepre_back:
			finish();
			break;
		// Both the cover image and its caption open the gallery picker.
		case R.id.iv_livepre_add://选择封面
		case R.id.tv_livepre_addpict:
			new Thread() {
				public void run() {
					getPicture();
				}
			}.start();
			
			break;
		case R.id.tv_livepre_ctype://选择类型
			// The dialog hands back the chosen category text, which is only displayed here;
			// uploadFile later reads it back from this view into TYPE.
			LivePrepareTypeDialog dialog = new LivePrepareTypeDialog(this,
					new LivePrepareTypeDialog.LiveTypeCallBack() {
						@Override
						public void getType(String type) {
							tv_livepre_ctype.setText(type);
						}
					});
			dialog.show();
			break;
		case R.id.btn_livepre_start://开始直播
			// Trimming makes a title of only spaces count as empty, which shows the toast instead
			// of starting.
			final String name = et_livepre_name.getText().toString().trim();
			if (name != null && !"".equals(name)) {
				// The loading dialog stays up until handler or one of uploadFile's failure paths
				// closes it.
				showLoading("开启中...");
				new Thread() {
					public void run() {
						// The upload, including the JPEG re-encode, runs off the main thread.
						uploadFile(name);
					}
				}.start();
			} else {
				Toast.makeText(this, "直播标题不能为空", Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void OnClearDraw(int nIndex) {

	}

	@Override
	public void OnDrawPonit(String userid, int nIndex, int nWidth, int nHeight,
			String strJsonPoint) {

	}

	@Override
	public void OnChangeVideoType(int nType) {

	}

	@Override
	public void OnApplyVideoTalkback(String strUserid, String strUserName,
			String strType) {

	}

	@Override
	public void OnAgreeVideoTalkback(String strUserid, String strUserName,
			String strType) {

	}

	@Override
	public void OnDisconnectVideoTalkback(String strUserid, String strUserName,
			String strType) {

	}

	@Override
	public void OnBusySignalVideoTalkback(String strUserid, String strUserName,
			String strType) {

	}

	@Override
	public void OnNotOnlineVideoTalkback(String strUserid, String strUserName,
			String strType) {

	}

	@Override
	public void OnApplyVedioRes(int IsSuccess, String strUrl, String videoid) {
		// Maps the native result code to a handler message: 1 opens the show screen, 2 reports
		// failure, 3 reports missing permission. Any other code leaves what at its default 0,
		// which equals OPENERROR, so it also shows the failure toast.
		System.out.println("111aaaIsSuccess=" + IsSuccess);
		Message message = new Message();
		if (IsSuccess == 1) {
			message.what = OPENSUCCESS;
		} else if (IsSuccess == 2) {
			message.what = OPENERROR;
		} else if (IsSuccess == 3) {
			message.what = -20;
		}
		videoID = videoid;
		message.obj = strUrl;
		handler.sendMessage(message);

	}

	@Override
	public void OnFinishVedioRes(int IsSuccess) {

	}

	@Override
	public void OnCloseVedioRes(int IsSuccess) {

	}

	@Override
	public void OnAddLiveVedio(String strUserID, String strVedioID,
			String strVedioType, String strVedioCover, String strVedioName,
			String strUrl, int devType, int manNum) {
	}

	@Override
	public void OnEndLiveVedio(String strVedioID) {

	}

	@Override
	public void OnSendAdvanceNoticeRes(int IsSuccess) {

	}

	@Override
	public void OnViewerGetIn(String strUserID, String strUserName) {

	}

	@Override
	public void OnViewerGetOut(String strUserID, String strUserName) {

	}

	@Override
	public void OnGetLiveList(String json, int pageNum, int pageSize,
			int type, int total) {
	}

	@Override
	public void OnGetInRoomMList(String json, int pageNum, int pageSize,
			int total) {

	}

	@Override
	public void OnRecvAdvanceNotice(String strVedioID, String strMassege) {

	}

	@Override
	public void OnOPenVedioRes(int IsSuccess, int nViewerNum, int nPraiseNum) {
	}

	@Override
	public void OnGetHotVedioList(String json) {

	}

	/**
	 * Message codes for handler; the missing-permission case uses -20 inline.
	 */
	public final static int OPENSUCCESS = 1;
	public final static int OPENERROR = 0;

	/**
	 * Created on the main thread with the activity, so handleMessage runs there and the UI work
	 * triggered by the native callback is done on that thread; every message first closes the
	 * loading dialog.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			closeLoading();
			switch (msg.what) {
			case OPENSUCCESS:
				Intent intent = new Intent(LivePrepareActivity.this,
						LiveShowActivity.class);
				intent.putExtra("videoID", videoID);
				startActivity(intent);
				// Finishing here takes this preparation screen off the back stack once the show
				// screen starts.
				finish();
				break;
			case OPENERROR:
				Toast.makeText(LivePrepareActivity.this, "打开直播失败", 0).show();
				break;
			case -20:
				Toast.makeText(LivePrepareActivity.this, "您还没有开直播的权限", 0)
						.show();
				break;
			}

		}

	};
	
	@Override
	public void OnGetAddConcernUserRes(String strUserID, int IsSuccess) {
	}

	@Override
	public void OnGetDelConcernUserRes(String strUserID, int IsSuccess) {
	}

	@Override
	public void OnGetConcernUserRes(String Jsonlist, int pageNum, int pageSize,
			int total) {
	}

	@Override
	public void OnGetConcernUserVedioList(String strData, String userid,
			int pageNum, int pageSize, int type, int total) {
	}

	  
    private void uploadFile(final String videoName) {
    	 // The chosen image is re-encoded as JPEG by PictureHelper and saved to the path PathUtil
    	 // gives, and that saved file, not the original, is what gets uploaded.
    	 final Bitmap bitmap1 = PictureHelper.getImage(imageUrl,  true, Bitmap.CompressFormat.JPEG);
    	 String toPath1 = PathUtil.getInstence("HoSa").getPicturePath(LivePrepareActivity.this);
    	 SDDataUtil.saveBitmap(toPath1,bitmap1, Bitmap.CompressFormat.JPEG);
    	 RequestParams params = new RequestParams(); 
    	 params.addBodyParameter("file", new File(toPath1));
    	HttpUtils http = new HttpUtils();
         http.send(HttpRequest.HttpMethod.POST,
        		 UpUrl, params, 
        		 new RequestCallBack<String>() {
					@Override
					public void onStart() {
					}
					
					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}
					
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						System.out.println("reply: " + responseInfo.result);
						try {
							JSONObject object = new JSONObject(responseInfo.result);
							// A false "success" shows the upload-failed toast; a body that is not
							// JSON or lacks the keys throws JSONException and ends the same way.
							boolean flag = object.getBoolean("success");
							if (flag) {
								String imgpath = object.getString("data");
								System.out.println("图片上传成功。图片名：" + imgpath);
								// The user name sent with the application comes from VipUserCache.
								VipUserCache vip = new VipUserCache(getApplicationContext());
								final String name = vip.getUserName();
								TYPE = tv_livepre_ctype.getText().toString();
								// The result of ApplyVideo comes back later through
								// OnApplyVedioRes, so the loading dialog is left open here.
								JniMediaManage.getInstance().ApplyVideo(name, TYPE, imgpath, videoName);
							} else {
								closeLoading();
								Toast.makeText(LivePrepareActivity.this, "封面上传失败", Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							closeLoading();
							Toast.makeText(LivePrepareActivity.this, "封面上传失败", Toast.LENGTH_SHORT).show();
						}
					}
					
					@Override
					public void onFailure(HttpException error, String msg) {
						// Network or HTTP failures close the dialog and show the same toast as a
						// rejected upload.
						closeLoading();
						Toast.makeText(LivePrepareActivity.this, "封面上传失败", Toast.LENGTH_SHORT).show();
					}
				});
    }

    /**
	 * 初始化加载条，只需初始化1次，不必每次调用或激活
	 */
	private void initLoadingView() {
		// The loading image's drawable is cast to AnimationDrawable and started once here, so the
		// layout must supply an animation drawable.
		loadingView = View.inflate(this, R.layout.include_loading, null);
		ImageView loadImageView = (ImageView) loadingView
				.findViewById(R.id.include_imageview_loading_img);
		AnimationDrawable drawable = (AnimationDrawable) loadImageView
				.getDrawable();
		drawable.start();
		loadBodyTextView = (TextView) loadingView
				.findViewById(R.id.include_textview_loading_message);
		// A translucent, title-less dialog whose content fills the whole window covers the screen
		// while loading.
		loadingDialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar);
		loadingDialog.addContentView(loadingView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	}

	/**
	 * 显示正在加载
	 */
	public void showLoading(String message) {
		loadBodyTextView.setText(message);
		loadingDialog.show();
	}

	/**
	 * 关闭正在加载
	 */
	public void closeLoading() {
		// Checking isShowing lets every failure path call this even when the dialog is already
		// closed or was never shown.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

}
