/*
 * Main screen with four tabs. On creation it sets the layout, starts the push and update agents
 * and registers itself for login callbacks. If the cache says the user is logged in, it signs in
 * again with the stored name and password. The radio group listener saves the chosen tab number
 * and calls changeFragment, which hides the current fragment and then shows or creates the target,
 * tracking the visible one in nowFragmentName. setMoreAction reopens the saved tab by checking a
 * button, which reaches changeFragment through the group's listener once that listener is set.
 */
package com.belvilio.main.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.MyApplication;
import com.belvilio.common.util.ReflectUtil;
import com.belvilio.common.util.SharedPreferencesHelper;
import com.belvilio.main.fragment.EquipmentFragment;
import com.belvilio.main.fragment.MineFragment;
import com.belvilio.main.fragment.RadiumFragment;
import com.belvilio.mine.ui.LoginMainActivity;
import com.belvilio.tools.VipUserCache;
import com.belvilio.waibao.AllFragment;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.umeng.update.UmengUpdateAgent;
import com.quadano.impl.ILoginCallback;
import com.quadano.impl.JniUserInfo;

/**
 * Hosts four tabs whose fragments are swapped inside R.id.body. It also receives login callbacks
 * and passes them to the main thread through handler.
 */
public class MainActivity extends BaseActivity implements ILoginCallback{
	/**
	 * Number of the last chosen tab (1, 2, 3 or 4). It is saved as a string through vip and read back
	 * in setMoreAction to reopen that tab.
	 */
	private int EXIT=0;
	/**
	 * Tag of the fragment currently shown, which is its fully qualified class name, or null before
	 * the first switch. Because it is static, every instance of this activity shares it.
	 */
	private static String nowFragmentName;
	private FragmentManager fragmentManager;
	
	/**
	 * Filled by ViewUtils.inject in initElement, so it is null before that call.
	 */
	@ViewInject(R.id.radioGroup_main)
	private RadioGroup radioGroup_main;
	/**
	 * Looked up in initElement and used only by setMoreAction to restore a tab. The equipment
	 * button has no field, so that tab is restored through radioGroup_main.check instead.
	 */
	private RadioButton radioButton_radium;
	private RadioButton radioButton_find;
	private RadioButton radioButton_mine;
	private SharedPreferencesHelper sph;
	/**
	 * Created in setContentView and used by the tab listener and by setMoreAction.
	 */
	private VipUserCache vip;
	
	/**
	 * Back needs two presses within 2 s: the first shows a hint and sets isExit, and the second
	 * logs out and ends the program. It returns false for every key and never calls super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if(!isExit){
					isExit=true;
					
					toast=Toast.makeText(self, "再按一次退出程序！", Toast.LENGTH_SHORT);
			        toast.setGravity(Gravity.CENTER, 0, 0);
			        toast.show();
					
					// The window closes after 2000 ms; it is armed again on each first press.
					handler.postDelayed(new Runnable() {
						public void run() {
							isExit = false;
						}
					}, 2000);
				}else{
					// Logs out before the activity and the program are torn down.
					JniUserInfo.getInstance().LoginOut();
					finish();
					MyApplication.finishProgram();
				}
			}
		return false;
	}

	/**
	 * Static, so it outlives a single activity instance. It is cleared only by the delayed
	 * runnable posted on the first press.
	 */
	private static Boolean isExit = false;
	
	private Toast toast;
	/**
	 * tabTag serves both as the fragment tag and as the class name for reflection, e.g.
	 * MineFragment.class.getName(). If reflection fails, the error is printed, the transaction
	 * still commits with only the hide, and nowFragmentName still becomes tabTag.
	 */
	private void changeFragment(String tabTag) {
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		Fragment nowFragment = fragmentManager.findFragmentByTag(nowFragmentName);
		if(nowFragment != null) {
			fragmentTransaction.hide(nowFragment);
		}
		Fragment fragment = fragmentManager.findFragmentByTag(tabTag);
		if(fragment != null && fragment.isAdded()) {
			fragmentTransaction.show(fragment);
			// show only changes visibility, so onResume is called directly to let the fragment
			// refresh on each return.
			fragment.onResume();
		} else {
			try {
				// Needs a public no-argument constructor on the fragment class.
				fragment = (Fragment) ReflectUtil.getClass(tabTag).newInstance();
				fragmentTransaction.add(R.id.body, fragment, tabTag);
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		// A plain commit throws after the state has been saved, for example when this runs from
		// onActivityResult. This variant avoids that, at the risk of losing the change.
		fragmentTransaction.commitAllowingStateLoss();
		
		// Set after the commit so the next call hides this fragment.
		nowFragmentName = tabTag;
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_main);
		// Set here because changeFragment uses it, and setContentView runs before any tab switch.
		fragmentManager = this.getSupportFragmentManager();
		this.vip = new VipUserCache(getApplicationContext());
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.enable();
		PushAgent.getInstance(this).onAppStart();
		
		UmengRegistrar.getRegistrationId(this);
		UmengUpdateAgent.update(this);
		// Registered before LoginIn so the login results reach this activity's callbacks.
		JniUserInfo.getInstance().RegistLoginCallBack(this);
		// A local that shadows the vip field; it is used only for this automatic login check.
		VipUserCache vip=new VipUserCache(getApplicationContext());
		if(vip.getIsLogin()){
			String name = vip.getUserName();
			String pwd = vip.getUserPassword();
			
			// Signs in again with the cached credentials, a fixed server address and the value 1.
			JniUserInfo.getInstance().LoginIn(name, pwd, "203.0.113.10", 1); 
		}
		
	}

	@Override
	protected void initElement() {
		radioButton_radium = (RadioButton) findViewById(R.id.radioButton_radium);
		radioButton_find = (RadioButton) findViewById(R.id.radioButton_find);
		radioButton_mine = (RadioButton) findViewById(R.id.radioButton_mine);
		// Fills the @ViewInject fields, including radioGroup_main, which setListeners needs.
		ViewUtils.inject(this);
	}

	@Override
	protected void initData() {
		sph = new SharedPreferencesHelper(this);
		// Marks that the main screen has run; WelcomeActivity reads this flag to skip
		// GuideActivity on later launches.
		sph.putInt("isFirstRun", 1);
	}
	

	@Override
	protected void setListeners() {
		radioGroup_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The saved numbers do not follow the button order: radium is 1, find is 2, mine
				// is 3 and equipment is 4.
				switch (checkedId) {
				case R.id.radioButton_radium:
					
					EXIT=1;
					vip.setExitInstance(EXIT+"");
					changeFragment(RadiumFragment.class.getName());
					
					break;
				case R.id.radioButton_find:
					EXIT=2;
					vip.setExitInstance(EXIT+"");
					changeFragment(AllFragment.class.getName());
					
					break;
				case R.id.radioButton_equipment:
					EXIT=4;
					vip.setExitInstance(EXIT+"");
					changeFragment(EquipmentFragment.class.getName());
					break;
				case R.id.radioButton_mine:
					
					EXIT=3;
					vip.setExitInstance(EXIT+"");
					// When not logged in, LoginMainActivity opens with request code 111 instead of
					// switching. EXIT is already saved as 3, so the mine tab is restored next time
					// anyway.
					if(vip.getIsLogin()){
						changeFragment(MineFragment.class.getName());
					}else{
						Intent intentLoginMain=new Intent(getApplicationContext(), LoginMainActivity.class);
						startActivityForResult(intentLoginMain,111);
					}
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	protected void setMoreAction() {
		// Maps the saved tab number to a button. A null value or anything other than "1" to "4"
		// falls back to the radium tab.
		if(vip.getExitInstance()!=null){
			if(vip.getExitInstance().equals("1")){
				radioButton_radium.setChecked(true);
			}else if(vip.getExitInstance().equals("2")){
				radioButton_find.setChecked(true);
			}else if(vip.getExitInstance().equals("3")){
				radioButton_mine.setChecked(true);
			}else if(vip.getExitInstance().equals("4")){
				radioGroup_main.check(R.id.radioButton_equipment);
			}else{
				radioButton_radium.setChecked(true);
			}
		}else{
			radioButton_radium.setChecked(true);
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Either result code 333 or 444 shows MineFragment; requestCode is not checked, and any
		// other result leaves the current fragment in place.
		if(resultCode==333){
			changeFragment(MineFragment.class.getName());
		}else if(resultCode==444){
			changeFragment(MineFragment.class.getName());
		}
	} 


	@Override
	public void OnServerConnectStatus(int cs) {
		// Each callback only posts a Message, so its handling runs on the thread that created
		// handler. That is the main thread, since handler is a field initializer of the activity.
		Message message=new Message();
		message.what=CONNECT;
		message.arg1=cs;
		handler.sendMessage(message);
	}

	@Override
	public void OnLoginError(int nError) {
		// nError is dropped; only the message type is sent.
		Message message=new Message();
		message.what=ERROR;
		handler.sendMessage(message);
	}

	@Override
	public void OnLoginSucceed() {
		Message message=new Message();
		message.what=SUCCESS;
		handler.sendMessage(message);
	}

	@Override
	public void NetCongestionReconnection() {

	}

	@Override
	public void DisconnectToServer() {
		
	}

	@Override
	public void ConnectingToServer() {

	}

	@Override
	public void ReconnectionSuccess() {

	}

	@Override
	public void ConnectionToServerFails() {

	}

	/**
	 * Also used by onKeyDown to post the reset of the back-press window. ERROR and SUCCESS are
	 * received but do nothing.
	 */
	Handler handler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case ERROR:
				break;
			case SUCCESS:
				break;
			case CONNECT:
				System.out.println("CONNECT="+msg.arg1);
				// Only status 1 shows the failure toast; a duration of 0 equals
				// Toast.LENGTH_SHORT.
				if(msg.arg1==1){
					Toast.makeText(MainActivity.this, "连接失败", 0).show();
				}
				break;
				
			default:
				break;
			}
		};
	};
	
	/**
	 * Values of Message.what sent by the login callbacks to handler.
	 */
	public static final int ERROR=0;
	public static final int SUCCESS=1;
	public static final int CONNECT=2;

	@Override
	protected void onResume() {
		super.onResume();
		// Registers again on each resume because onPause unregisters.
		JniUserInfo.getInstance().RegistLoginCallBack(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// No login callbacks reach this activity while it is paused.
		JniUserInfo.getInstance().UnRegistLoginCallBack();
	}
	
}
