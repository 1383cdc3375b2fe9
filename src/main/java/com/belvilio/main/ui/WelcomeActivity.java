/*
 * Splash screen. After a delay of 3000 ms it opens MainActivity if the stored isFirstRun flag is
 * 1, otherwise GuideActivity, and then closes itself. setMoreAction starts MyService, and
 * onDestroy drops the pending message so a splash that has already closed does not launch
 * anything.
 */
package com.belvilio.main.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.MyService;
import com.belvilio.common.util.SharedPreferencesHelper;

public class WelcomeActivity extends BaseActivity {
	
	
	private Handler mHandler;
	private SharedPreferencesHelper sph;

	@Override
	protected void setContentView() {
		setContentView(R.layout.welcomeactivity);

	}

	@Override
	protected void initElement() {
		
	}

	@Override
	protected void initData() {
		sph=new SharedPreferencesHelper(this);
		// Each message code is posted at most once, from initData below.
		mHandler=new Handler(){
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 0:
					goActivity(MainActivity.class);
					break;
				case 1:
					goActivity(GuideActivity.class);
					break;

				default:
					break;
				}
			}
		};
		
		int isFirst=sph.getInt("isFirstRun");
		// MainActivity.initData writes 1 here, so only launches after the main screen has run go
		// straight to MainActivity.
		if(isFirst==1){
			mHandler.sendEmptyMessageDelayed(0, 3000);
		}else{
			mHandler.sendEmptyMessageDelayed(1, 3000);
		}
		
	}

	@Override
	protected void setListeners() {
		
	}

	@Override
	protected void setMoreAction() {
		Intent oneMyService = new Intent(self, MyService.class);  
		startService(oneMyService); 
	}

	/**
	 * activity跳转
	 * @param targetActivityClass 下一个页面
	 */
	protected void goActivity(Class<?> targetActivityClass) {
		Intent intent = new Intent(this, targetActivityClass);
		startActivity(intent);
		// Finishing removes the splash from the back stack, so Back does not return to it.
		finish();
	}

	@Override
	protected void onDestroy() {
		if (mHandler != null) {
			// Cancels the delayed jump if the splash is destroyed within the 3000 ms.
			mHandler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}
	
	
	
	

}
