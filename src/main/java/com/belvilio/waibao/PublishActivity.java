/*
 * Lets the user compose a post of text plus up to nine images and send it. The setup hooks
 * inherited from BaseActivity build the screen around the static Constants.mDataList. That list
 * holds the chosen images and is shared with the grid adapter, the zoom screen and the album
 * picker. The cell after the last image opens a bottom popup for album or camera, and
 * onActivityResult appends whatever comes back. Sending first recompresses each image in an
 * AsyncTask_Upload, then posts text, location, user id and image paths from a worker thread. The
 * screen closes with result code 3 and a state flag.
 */
package com.belvilio.waibao;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.MyService;
import com.belvilio.common.picture.util.PathUtil;
import com.belvilio.common.picture.util.PictureHelper;
import com.belvilio.common.picture.util.SDDataUtil;
import com.belvilio.common.util.ReflectUtil;
import com.belvilio.main.ui.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishActivity extends BaseActivity implements
		ImgResultIisener {
	private TextView titleTv, sendTv,bottomView;
	private GridView mGridView;
	private EditText content;
	private ImageView title_left;
	private ImagePublishAdapter mAdapter;
	private String actionBro = "yaoyiyao_action";
	private String activity = "";
	private static final int ANIMATION_DURATION = 200;
	private RelativeLayout bestrow;
	
	private PopupWindow popUpWindow;

	private static final int TAKE_PICTURE = 0x000000;
	Vibrator mVibrator;
	private String path = "";
	protected void setContentView() {
		setContentView(R.layout.act_publish);
		// The handler is created here on the UI thread, so runInMainThread calls from the send
		// worker land back on it; it must exist before sendData runs.
		handler=new Handler();
		activity = this.getIntent().getStringExtra("activity");
		// The image list is static and outlives this screen, so it is emptied on entry; otherwise
		// a previous draft's images would reappear.
		if (Constants.mDataList != null && Constants.mDataList.size() > 0) {
			Constants.mDataList.clear();
		}
	}
	
	protected void initElement() {
		titleTv = (TextView) findViewById(R.id.title);
		titleTv.setText("发送动态");
		title_left=(ImageView)findViewById(R.id.title_left);
		mGridView = (GridView) findViewById(R.id.gridview);
		mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		content = (EditText) findViewById(R.id.content);
		sendTv = (TextView) findViewById(R.id.action);
		sendTv.setText("发送");
		bottomView=(TextView)findViewById(R.id.bottomView);
		bestrow = (RelativeLayout) findViewById(R.id.bestrow);
	}

	protected void initData() {
		mAdapter = new ImagePublishAdapter(PublishActivity.this, Constants.mDataList);
		mGridView.setAdapter(mAdapter);
		// This cap of nine feeds getAvailableSize and the camera check in onActivityResult.
		Constants.MAX_IMAGE_SIZE = 9;
	}

	protected void setListeners() {
		mGridView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// A position equal to the image count is the cell just past the last image: it
				// hides the keyboard and opens the picker popup. Any smaller position opens the
				// zoom view on that image.
				if (position == getDataSize()) {
					 View view1 =getWindow().peekDecorView();  
					 if (view1 != null) {    
						 InputMethodManager inputmanger = (InputMethodManager) PublishActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);    
						 inputmanger.hideSoftInputFromWindow(view1.getWindowToken(), 0);     
					   }            
					 chose(bottomView);
				} else {
					Intent intent = new Intent(PublishActivity.this,
							ImageZoomActivity.class);
					intent.putExtra("image_list",
							(Serializable) Constants.mDataList);
					intent.putExtra("type", "0");
					intent.putExtra("current_img_position", position);
					startActivityForResult(intent, 1);
				}
			}
		});
		sendTv.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The button is disabled at once to block double sends. The empty-input check and
				// the failure branches in sendData re-enable it.
				sendTv.setClickable(false);
				// Sending needs either non-blank text or at least one image; with neither, a toast
				// is shown and nothing is posted.
				if (ToolUtils.isEmpty(content.getText().toString().trim())
						&& (Constants.mDataList==null || Constants.mDataList.size() <= 0)) {
					UI_Helper.ToastMessage(self, "请填写需要发送文字内容或图片");
					sendTv.setClickable(true);
				} else {
					mapimgs();
				}
			}
		});
		title_left.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent();
				try {
					// If the class named by the activity extra cannot be resolved, the plain
					// intent is kept, so the result still carries state false.
					intent = new Intent(self, ReflectUtil.getClass(activity));
				} catch (Exception e) {
					e.printStackTrace();
				}
				intent.putExtra("state", false);
				setResult(3, intent);
				finish();
			}
		});
	}
	/**
	 * Builds a fresh popup on every call with album, camera and cancel buttons. The bestrow
	 * overlay fades in when the popup is shown and fades out on any dismissal, since the dismiss
	 * listener drives it.
	 */
	public void chose(View view){
		View customView = getLayoutInflater().inflate(R.layout.fabu_bottom_layout, null);
		Button btn_alums = (Button) customView.findViewById(R.id.btn_alums);
		Button btn_takeph = (Button) customView.findViewById(R.id.btn_takeph);
		Button fanhui = (Button) customView.findViewById(R.id.fanhui);
		fanhui.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popUpWindow.dismiss();

			}
		});

		btn_alums.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				Constants.MAX_IMAGE_SIZE =9;
				Intent intent = new Intent(PublishActivity.this, ImageBucketChooseActivity.class);
				// The picker is told how many more images fit; for example, with 4 already chosen
				// and a cap of 9 it may add 5.
				intent.putExtra("can_add_image_size", getAvailableSize());
				 intent.putExtra("type", "0");
				startActivityForResult(intent, 1);
				popUpWindow.dismiss();

			}
		});

		btn_takeph.setOnClickListener(new OnClickListener() {
			@SuppressLint({ "SdCardPath", "SdCardPath" })
			public void onClick(View arg0) {

				takePhoto();
				popUpWindow.dismiss();

			}
		});
		popUpWindow = new PopupWindow(customView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		popUpWindow.setBackgroundDrawable(new BitmapDrawable());
		popUpWindow.setFocusable(true);
		popUpWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		popUpWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popUpWindow.setOutsideTouchable(true);
		popUpWindow.setAnimationStyle(R.style.PopupAnimation);
		popUpWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		popUpWindow.update();
		alphaVisibleAnimation();
		popUpWindow
				.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						alphaGoneAnimation();
					}
				});
	}
	private void alphaVisibleAnimation() {
		bestrow.setVisibility(View.VISIBLE);
		ObjectAnimator ob = ObjectAnimator.ofFloat(bestrow, "alpha", 0.0f, 1.0f);
		ob.setDuration(ANIMATION_DURATION);
		ob.start();
	}

	private void alphaGoneAnimation() {
		bestrow.setVisibility(View.VISIBLE);
		ObjectAnimator ob = ObjectAnimator.ofFloat(bestrow, "alpha", 0.8f, 0.0f);
		ob.setDuration(ANIMATION_DURATION);
		ob.start();
	}
	protected void setMoreAction() {

	}

	/**
	 * Branches on the result code, not the request code. -1 (RESULT_OK) is treated as a camera
	 * capture and adds the file at path while under the cap. Code 3 is the reply from the picker
	 * or zoom screen, carrying a state flag and an image_list. The grid is refreshed in every
	 * case.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case -1:
			if (Constants.mDataList.size() < Constants.MAX_IMAGE_SIZE
					&& !TextUtils.isEmpty(path)) {
				ImageItem takePictureItem = new ImageItem();
				takePictureItem.sourcePath = path;
				Constants.mDataList.add(takePictureItem);
			}
			break;
		case 3:
			boolean isOK = data.getBooleanExtra("state", false);
			if (isOK) {
				List<ImageItem> incomingDataList = (List<ImageItem>) data.getSerializableExtra("image_list");
				if (incomingDataList != null) {
					Constants.mDataList.addAll(incomingDataList);
				}
			}
			break;
		default:
			break;
		}
		mAdapter.notifyDataSetChanged();
	}

	private int getDataSize() {
		return Constants.mDataList == null ? 0:Constants.mDataList.size();
	}

	private int getAvailableSize() {
		// Clamped at zero, so a list already over the cap never yields a negative count.
		int availSize = Constants.MAX_IMAGE_SIZE - Constants.mDataList.size();
		if (availSize < 0) {
			availSize = 0;
		}
		return availSize;
	}
	public String getString(String s) {
		String path = null;
		if (s == null) {
			path = "";
		} else {
			for (int i = s.length() - 1; i > 0; i--) {
				s.charAt(i);
			}
		}
		return path;
	}
	public void takePhoto() {
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The photo goes to a myimage folder on external storage under a millisecond-timestamp
		// name. path remembers it so onActivityResult can add it once the camera returns.
		File vFile = new File(android.os.Environment.getExternalStorageDirectory()+ "/myimage/",String.valueOf(System.currentTimeMillis()) + ".jpg");
		if (!vFile.exists()) {
			File vDirPath = vFile.getParentFile();
			vDirPath.mkdirs();
		} else {
			if (vFile.exists()) {
				vFile.delete();
			}
		}
		path = vFile.getPath();
		Uri cameraUri = Uri.fromFile(vFile);
		openCameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,cameraUri);
		startActivityForResult(openCameraIntent,TAKE_PICTURE);
	}
	/**
	 * Posts the form fields plus the image pairs from a plain thread. Each outcome is posted back
	 * through runInMainThread, because the loading dialog and the send button are touched on the
	 * UI thread.
	 */
	public void sendData(final List<NameValuePair> imgs) {
		final List<NameValuePair> params = mkCategoryQueryStringMap();
		showLoading("正在发送...");
		new Thread() {
			public void run() {
				try {
					final String result = JsonLoader.postJsonLoader(
							"http://203.0.113.10:8090/hosapro/sqdynamic/addDynamicInfo",params,
							null, imgs).getBodyString();
					if (!ToolUtils.isEmpty(result)) {
						runInMainThread(new Runnable() {
							public void run() {
								closeLoading();
								JSONObject json = null;
								try {
									json = new JSONObject(result);
									// optBoolean yields false when the key is missing. Only a true
									// flag closes the screen with result 3, state true and type 0;
									// anything else re-enables the button and keeps the draft.
									boolean success = json.optBoolean("success");
									if (success) {
										Intent intent = new Intent();
										try {
											intent = new Intent(self, ReflectUtil.getClass(activity));
										} catch (Exception e) {
											e.printStackTrace();
										}
										intent.putExtra("state", true);
										intent.putExtra("type", "0");
										setResult(3, intent);
										finish();
									} else {
										sendTv.setClickable(true);
									}
								} catch (JSONException e) {
									e.printStackTrace();
									closeLoading();
									sendTv.setClickable(true);
								}
							}
						});
					} else {
						// An empty body counts as a failure, just like a thrown exception below.
						runInMainThread(new Runnable() {
							public void run() {
								closeLoading();
								sendTv.setClickable(true);
							}
						});
					}

				} catch (Exception e) {
					e.printStackTrace();
					runInMainThread(new Runnable() {
						public void run() {
							closeLoading();
							sendTv.setClickable(true);
						}
					});
				}
			};
		}.start();
	}
	/**
	 * Location comes from MyService's static latitude and longitude fields, and visibility is
	 * always sent as 1.
	 */
	private List<NameValuePair> mkCategoryQueryStringMap() {
		List<NameValuePair> dataMap = new ArrayList<NameValuePair>();
		BasicNameValuePair para = new BasicNameValuePair("content",content.getText().toString().trim());
		dataMap.add(para);
		BasicNameValuePair para1 = new BasicNameValuePair("latitude",MyService.LATITUDE);
		dataMap.add(para1);
		BasicNameValuePair para2 = new BasicNameValuePair("longitude",MyService.LONGITUDE);
		dataMap.add(para2);
		BasicNameValuePair para3 = new BasicNameValuePair("loginid", userId);
		dataMap.add(para3);
		BasicNameValuePair para4 = new BasicNameValuePair("visibility","1");
		dataMap.add(para4);
		return dataMap;
	}
	/**
	 * With images, one upload task is started per index, and the task for the last index does the
	 * send. With none, sendData runs at once with an empty image list.
	 */
	private void mapimgs() {
		if (Constants.mDataList != null && Constants.mDataList.size() > 0) {
			for (int i=0;i<Constants.mDataList.size();i++){
				new AsyncTask_Upload(i).execute();
			}
		} else {
			ArrayList<NameValuePair> dataMap = new ArrayList<NameValuePair>();
			sendData(dataMap);
		}
	}
	private Handler handler;
	public void runInMainThread(Runnable runnable) {
		handler.post(runnable);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Back mirrors the title's left button: result 3 with state false, then the screen
			// closes.
			Intent intent = new Intent();
			try {
				intent = new Intent(self, ReflectUtil.getClass(activity));
			} catch (Exception e) {
				e.printStackTrace();
			}
			intent.putExtra("state", false);
			setResult(3, intent);
			finish();

		}
		return false;
	}
	@Override
	public void onresult(ImgResult myresult) {
		
	}
	// 压缩第 num 张图片并替换其路径，最后一张完成后统一发送
	private class AsyncTask_Upload extends AsyncTask<List<String>, List<String>, List<ImageItem>>{
		/**
		 * Index into Constants.mDataList of the image this task recompresses; it also decides
		 * whether this task triggers the send.
		 */
		private int num;
		public AsyncTask_Upload(int num) {
			super();
			this.num=num;
		}
				@Override
				protected synchronized void onPreExecute() {
					super.onPreExecute();
					// Every task shows and closes the loading indicator on its own.
					showLoading();
				}
				protected synchronized List<ImageItem> doInBackground(List<String>... params) {
					// When PictureHelper returns null, the entry keeps its original path and is
					// sent unchanged.
					Bitmap myBitmap=PictureHelper.getImage(Constants.mDataList.get(num).sourcePath,true,CompressFormat.JPEG);
					if (myBitmap != null) {
					// The compressed copy is written to a new picture path and the entry is
					// repointed at it, so the later send carries the new file's path.
					String toPath =  PathUtil.getInstence("HoSa").getPicturePath(self);
					SDDataUtil.saveBitmap(toPath, myBitmap,	CompressFormat.JPEG);
					ImageItem neigimg=Constants.mDataList.get(num);
					neigimg.sourcePath=toPath;
					Constants.mDataList.set(num, neigimg);
					}
					return Constants.mDataList;
				}
				protected synchronized void onPostExecute(List<ImageItem> result) {
					super.onPostExecute(result);
					closeLoading();
					
					// Only the task whose index is the last one builds the pairs, one image pair
					// per entry in list order; for example, three images give three pairs.
					if(num==Constants.mDataList.size()-1){
							List<NameValuePair> dataMap = new ArrayList<NameValuePair>();
							for (int i=0;i<Constants.mDataList.size();i++){
								BasicNameValuePair para = new BasicNameValuePair("image", Constants.mDataList.get(i).sourcePath);
								dataMap.add(para);
							}
							sendData(dataMap);
					}
				}
			}
}
