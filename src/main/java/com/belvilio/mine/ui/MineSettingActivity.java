/*
 * Builds the settings screen: a header view plus four list rows, a back button and a logout
 * button. initElement also sets up a Umeng share controller with share content for each platform
 * and registers SSO handlers; their authorization replies come back through onActivityResult. Row
 * clicks open the join and complaint screens, show a confirm dialog that deletes files under an
 * external cache folder, or ask Umeng's update agent for a new version. onCreate runs the setup
 * steps in a fixed order because the adapter and click handling rely on views and lists created
 * earlier.
 */
package com.belvilio.mine.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvilio.common.BaseActivity;
import com.belvilio.main.ui.R;
import com.belvilio.mine.adapter.MineSettingListViewAdapter;
import com.belvilio.mine.adapter.MineSettingListViewData;
import com.belvilio.tools.VipUserCache;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.File;
import java.util.ArrayList;

public class MineSettingActivity extends BaseActivity implements View.OnClickListener{
	
	private ListView mListView;
	private MineSettingListViewAdapter mAdapter;
	private LayoutInflater mInflater;
	private ImageView mImageViewReturn;
	private ArrayList<MineSettingListViewData> mArrayListlist;
	
	private TextView mButtonSetting;
	/**
	 * Preferences file "person_info", opened in initElement and wiped through editor on logout.
	 */
	private SharedPreferences sps;
	private SharedPreferences.Editor editor;
	
	private View headView;
	
	
	/**
	 * Named list positions for the row-click switch. The header sits at position 0, so ONE through
	 * FOUR map to the four rows in the order initData adds them.
	 */
	private static final int ZERO = 0;
	private static final int ONE = 1;
	private static final int TWO = 2;
	private static final int THREE = 3;
	private static final int FOUR = 4;
	private static final int FIVE = 5;
	
	
	 /**
	  * One controller, keyed "com.umeng.share", holds every platform's share content;
	  * onActivityResult also uses it to find SSO handlers.
	  */
	 private UMSocialService mController ;
	 /**
	  * Credentials passed to both UMWXHandler instances: the plain one and the circle one.
	  */
	 String appID = "YOUR_WECHAT_APP_ID";
	String appSecret = "YOUR_WECHAT_APP_SECRET"; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters. initElement creates the list and the empty row list, initData fills
		// that list, setMoreAction wraps it in the adapter, and setListeners attaches row clicks
		// last.
		super.onCreate(savedInstanceState);
		setContentView();
		initElement();
		initData();
		setMoreAction();
		setListeners();
	}
	@Override
	protected void setContentView() {
		setContentView(R.layout.mine_setting_activity);
	}
	@Override
	protected void initElement() {
		// Mode 0 is Context.MODE_PRIVATE.
		sps = getSharedPreferences("person_info", 0);
		editor = sps.edit();
		mInflater = getLayoutInflater();
		// Inflated with no parent; setMoreAction adds it to the list as a non-selectable header.
		headView = mInflater.inflate(R.layout.mine_setting_head_view, null);
		mListView = (ListView)findViewById(R.id.fragment_my_setting);
		mArrayListlist = new ArrayList<MineSettingListViewData>();
		
		mImageViewReturn = (ImageView)findViewById(R.id.fan_hui_more);
		mImageViewReturn.setOnClickListener(this);
		
		
		mButtonSetting = (TextView)findViewById(R.id.mine_setting_exit);
		mButtonSetting.setOnClickListener(this);
		
		
		// 配置需要分享的相关平台
		mController  = UMServiceFactory.getUMSocialService("com.umeng.share");
		// Removes TENCENT from the share config, and setPlatformOrder then fixes the order of the
		// remaining platforms.
		mController.getConfig().removePlatform( SHARE_MEDIA.TENCENT);
		
		
		mController.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN, 
				SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, 
				SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA, 
				SHARE_MEDIA.EMAIL, SHARE_MEDIA.SMS);
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(this, appID, appSecret);
		wxHandler.addToSocialSDK();

		WeiXinShareContent weiXinShareContent = new WeiXinShareContent();
		weiXinShareContent.setShareContent("考虑到安全问题，现在分享点击的链接是百度地址，后期会改成APP的下载地址");
		weiXinShareContent.setTitle("这是标题");
		weiXinShareContent.setTargetUrl("https://www.baidu.com/");
		weiXinShareContent.setShareImage(new UMImage(MineSettingActivity.this,"http://pic14.nipic.com/20110522/7411759_164157418126_2.jpg"));
		mController.setShareMedia(weiXinShareContent);
		
		// 添加微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(this,appID, appSecret);
		//添加文字到朋分享平台
		CircleShareContent circleShareContent = new CircleShareContent();
		circleShareContent.setShareContent("考虑到安全问题，现在分享点击的链接是百度地址，后期会改成APP的下载地址");
		circleShareContent.setTitle("这是标题");
		circleShareContent.setShareImage(new UMImage(MineSettingActivity.this,"http://pic14.nipic.com/20110522/7411759_164157418126_2.jpg"));
		circleShareContent.setTargetUrl("https://www.baidu.com/");
		mController.setShareMedia(circleShareContent);
		// The circle handler differs from the plain one only by setToCircle(true), which is set
		// before the handler is added.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
		//		 添加监听
		mSnsPostListener = new SocializeListeners.SnsPostListener() {

			@Override
			public void onComplete(SHARE_MEDIA platform, int stCode,
					SocializeEntity entity) {
		        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {

		            if (stCode == 200) {

		            	showToastForShort("分享微信成功");
		            } else {
		            	showToastForShort("取消分享微信");
		            }
		        }
			}

			@Override
			public void onStart() {
				Toast.makeText(MineSettingActivity.this, "开始分享", Toast.LENGTH_SHORT).show();
			}
		};
		 
//		 添加QQ支持,并且设置QQ分享内容的target url
		 UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this,
		 "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		 qqSsoHandler.addToSocialSDK();
		 
		 QQShareContent qqShareContent = new QQShareContent();
			qqShareContent.setShareContent("考虑到安全问题，现在分享点击的链接是百度地址，后期会改成APP的下载地址");
			qqShareContent.setTitle("这是标题");
			qqShareContent.setTargetUrl("https://www.baidu.com/");
			qqShareContent.setShareImage(new UMImage(MineSettingActivity.this,"http://pic14.nipic.com/20110522/7411759_164157418126_2.jpg"));
			mController.setShareMedia(qqShareContent);
//		 添加QQ空间支持, 并且设置qq分享内容的target url
		 		 QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(
		 	 	 this,"YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY");
		 qZoneSsoHandler.addToSocialSDK();		
		 		 QZoneShareContent qZoneShareContent = new QZoneShareContent();
		 	 	 qZoneShareContent.setTitle("这是title");
		 qZoneShareContent.setShareContent("考虑到安全问题，现在分享点击的链接是百度地址，后期会改成APP的下载地址");
		 qZoneShareContent.setShareImage(new UMImage(MineSettingActivity.this,"http://pic14.nipic.com/20110522/7411759_164157418126_2.jpg"));
		 qZoneShareContent.setTargetUrl("https://www.baidu.com/");
		 mController.setShareMedia(qZoneShareContent);
		 
		 
//		 设置新浪SSO handler
		 SinaSsoHandler sinaSsoHandler = new SinaSsoHandler(this);
		 sinaSsoHandler.addToSocialSDK();
		 SinaShareContent shareContent = new SinaShareContent();
		 shareContent.setTitle("这是title");
		 shareContent.setShareContent("考虑到安全问题，现在分享点击的链接是百度地址，后期会改成APP的下载地址");
		 shareContent.setShareImage(new UMImage(MineSettingActivity.this,"http://pic14.nipic.com/20110522/7411759_164157418126_2.jpg"));
		 shareContent.setTargetUrl("https://www.baidu.com/");
		 mController.setShareMedia(shareContent);
		 // Sets a fresh SinaSsoHandler on the config; onActivityResult later looks SSO handlers up
		 // there by request code.
		 mController.getConfig().setSsoHandler(new SinaSsoHandler());
	}
	
	SocializeListeners.SnsPostListener mSnsPostListener;
	@Override
	protected void initData() {
		// Rows are added in display order, and that order fixes their list positions 1 to 4.
		MineSettingListViewData mDataMyCompanyJoin = new MineSettingListViewData("公司加盟", R.drawable.nextshen);
		mArrayListlist.add(mDataMyCompanyJoin);
		MineSettingListViewData mDataMySuggestion = new MineSettingListViewData("投诉建议", R.drawable.nextshen);
		mArrayListlist.add(mDataMySuggestion);
		MineSettingListViewData mDataMyClearCache = new MineSettingListViewData("清除缓存", R.drawable.nextshen);
		mArrayListlist.add(mDataMyClearCache);
		MineSettingListViewData mDataMyVersionUpdate = new MineSettingListViewData("版本更新", R.drawable.nextshen);
		mArrayListlist.add(mDataMyVersionUpdate);
	}
	@Override
	protected void setListeners() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// 位置0是列表头
				switch (position) {
				// Example: the cache row is index 2 in mArrayListlist, so with the header in front
				// it arrives as position THREE. The header was added as not selectable, so a tap
				// on position 0 falls to default and does nothing.
				case ONE:
					Intent mineCompanyJoinActivityIntent = new Intent(MineSettingActivity.this, MineCompanyJoinActivity.class);
					startActivity(mineCompanyJoinActivityIntent);
					// Slide transition for the new screen; onClick uses the mirrored pair when
					// leaving.
					overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
					break;
				case TWO:
					Intent mineComplainSuggestionIntent = new Intent(MineSettingActivity.this, MineComplaintSuggestionActivity.class);
					startActivity(mineComplainSuggestionIntent);
					overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
					break;
				case THREE:
					showDialog();
					break;
				case FOUR:
					// Automatic popup is turned off so the listener decides what to show. The
					// listener is set before update() so the check's result reaches it.
					UmengUpdateAgent.setUpdateAutoPopup(false);
					UmengUpdateAgent.setUpdateListener(new UmengUpdateListener(){

					    @Override
					    public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) {
					        switch (updateStatus) {
					        case 0: // has update
					            UmengUpdateAgent.showUpdateDialog(MineSettingActivity.this, updateInfo);
					            break;
					        case 1: // has no update
					            Toast.makeText(MineSettingActivity.this, "没有更新", Toast.LENGTH_SHORT)
					                    .show();
					            break;
					        case 2: // none wifi
					            Toast.makeText(MineSettingActivity.this, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT)
					                    .show();
					            break;
					        case 3: // time out
					            Toast.makeText(MineSettingActivity.this, "超时", Toast.LENGTH_SHORT)
					                    .show();
					            break;
					        }
					    }
					});

					// Starts the check; its outcome arrives later in onUpdateReturned.
					UmengUpdateAgent.update(MineSettingActivity.this);
					break;
					
				default:
					break;
				}
			}
			
		});
	}
	
	@Override
	protected void setMoreAction() {
		mAdapter = new MineSettingListViewAdapter(mInflater, this, mArrayListlist);
		// The header is added before setAdapter, which older Android versions require. Passing
		// false as isSelectable keeps it from being clickable.
		mListView.addHeaderView(headView, null, false);
		mListView.setAdapter(mAdapter);

	}
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.fan_hui_more:
			finish();
			overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
			break;
		case R.id.mine_setting_exit:
			// Logout clears the login flag and every key in "person_info". commit writes the
			// change synchronously, so it is stored before the login screen starts and this one
			// finishes.
			new VipUserCache(self).setIsLogin(false);//设置登录状态
			editor.clear();
			editor.commit();
			showToastForShort("您已退出登录！");
			Intent intent = new Intent(this,LoginMainActivity.class);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}
	
	
	/**
     * 点击分享到微信所有朋友
     */
	
	public void setShareWechatAllFrdsBtn(Context context,UMSocialService mController) {


		// Posts the controller's current content to WEIXIN_CIRCLE. Status 200 gives the success
		// toast and any other code gives the failure toast.
		mController.postShare(context, SHARE_MEDIA.WEIXIN_CIRCLE,
				new SocializeListeners.SnsPostListener() {

					@Override
					public void onStart() {
						showToastForShort("开始分享");
					}

					@Override
					public void onComplete(SHARE_MEDIA platform, int stCode,
							SocializeEntity entity) {
						if (stCode == 200) {
							showToastForShort("分享成功");
						} else {
							showToastForShort("分享失败");
						}
					}
				});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		/**使用SSO授权必须添加如下代码 */ 
		super.onActivityResult(requestCode, resultCode, data);
	     // getSsoHandler returns null when no handler is registered for the request code, so
	     // unrelated results are not forwarded.
	     UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode) ;
	     if(ssoHandler != null){
	        ssoHandler.authorizeCallBack(requestCode, resultCode, data);
	    }
	}
	
	/*
	 * 版本更新
	 */
	private void showVersionUpdateDialog(){
		final Dialog dialog = new Dialog(MineSettingActivity.this,R.style.style_dialog);
		dialog.setCancelable(true);
		LayoutInflater inflater = LayoutInflater.from(MineSettingActivity.this);
		View view = inflater.inflate(R.layout.mine_version_update, null);
		dialog.setContentView(view);
		/**
		 *获取对话框所在的窗体 
		 */
		Window dialogWindow = dialog.getWindow();
		WindowManager m = getWindowManager();
		/**
		 * 获取屏幕的宽高
		 */
		Display d = m.getDefaultDisplay();
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); 
		// Example: a 1920-tall, 1080-wide display gives a height of 576 and a width of 702.
		// dimAmount 0.5 dims the content behind the dialog halfway.
		p.height = (int) (d.getHeight() * 0.3); //高度设置为屏幕的0.3
		p.width = (int) (d.getWidth() * 0.65); //宽度设置为屏幕的0.65
		p.dimAmount = 0.5f;
		dialogWindow.setAttributes(p);
		dialog.show();
	}
	
	private void showDialog(){
		
		final Dialog dialog = new Dialog(this, R.style.style_dialog);
		// Not cancelable, so only the cancel and confirm buttons close it.
		dialog.setCancelable(false);
		View view = LayoutInflater.from(this).inflate(R.layout.mine_clear_cache_dialog, null);
		TextView textViewCancle = (TextView) view.findViewById(R.id.textview_cancle);
		TextView textViewSure = (TextView) view.findViewById(R.id.textview_sure);
		
		textViewCancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		textViewSure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String dir = Environment.getExternalStorageDirectory()
						.getAbsolutePath();
				// Example: with external storage at /storage/emulated/0, this is
				// /storage/emulated/0/HoSa/cache. The folder itself is kept; only its contents are
				// removed.
				String cachePath = dir + "/HoSa" + "/cache";
				File file = new File(cachePath);
				// Deletion runs on the UI thread, and the toast shows no matter how many files
				// were removed.
				deleteAllFiles(file);
				showToastForShort("缓存已清除");
				dialog.dismiss();
				
			}
		});

		dialog.setContentView(view);
		dialog.show();
		
	}
	private void deleteAllFiles(File root) {
		// listFiles returns null for a plain file or an unreadable path, which ends the recursion.
		File files[] = root.listFiles();
		if (files != null)
			for (File f : files) {
				if (f.isDirectory()) {
					// Children are removed first because File.delete cannot remove a directory
					// that still has entries.
					deleteAllFiles(f);
					try {
						f.delete();
					} catch (Exception e) {
					}
				} else {
					if (f.exists()) {
						// For a plain file this call gets null from listFiles and returns at once,
						// then the file is deleted. File.delete reports failure by returning
						// false, which is ignored, so a file that can't be removed stays and the
						// loop goes on.
						deleteAllFiles(f);
						try {
							f.delete();
						} catch (Exception e) {
						}
					}
				}
			}
	}
}
