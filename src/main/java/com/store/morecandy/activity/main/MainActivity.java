/*
 * Hosts four main tabs (home, activity, mission, personal) in one container, switching fragments
 * from the bottom bar. Opening the mission tab without a logged-in user sends the user to
 * LoginActivity instead. After initView builds the fragments, it requests storage and phone-state
 * permissions. Only once they are granted does LrSmallApi start, and only when that init reports
 * code 0 are analytics and LrAdApi set up. The static toMission flag decides which tab onNewIntent
 * shows.
 */
package com.store.morecandy.activity.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.galtetec.lradsdk.api.LrAdApi;
import com.galtetec.lrsmallsdk.LrSmallApi;
import com.meituan.android.walle.WalleChannelReader;
import com.qq.gdt.action.GDTAction;
import com.store.morecandy.R;
import com.store.morecandy.activity.login.LoginActivity;
import com.store.morecandy.base.App;
import com.store.morecandy.base.BaseActivity;
import com.store.morecandy.base.IdConfig;
import com.store.morecandy.fragment.main.ActFragment;
import com.store.morecandy.fragment.main.HomeFragment;
import com.store.morecandy.fragment.main.MissionFragment;
import com.store.morecandy.fragment.main.PersonalFragment;
import com.store.morecandy.permission.PermissionListener;
import com.store.morecandy.permission.PermissionUtils;
import com.store.morecandy.utils.AdConstants;
import com.store.morecandy.utils.UMEventUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import lib.frame.base.BaseFrameFragment;
import lib.frame.module.ui.BindView;
import lib.frame.utils.Log;
import lib.frame.utils.SpHelper;
import lib.frame.view.block.BottomImgOptionBar;

public class MainActivity extends BaseActivity {

	public static boolean toMission;
	@BindView(R.id.a_main_tab)
	private BottomImgOptionBar vTab;

	/**
	 * Labels and icons are index-aligned with fragments (0 home, 1 act, 2 mission, 3 personal), so
	 * one bar position indexes all of them.
	 */
	private int[] strs = { R.string.a_main_tab_home, R.string.a_main_tab_act, R.string.a_main_tab_mission,
			R.string.a_main_tab_personal };
	private int[] iconNormal = { R.mipmap.tab_btn_duotang_default, R.mipmap.tab_btn_huodong_default, R.mipmap.tab_btn_renwu_default,
			R.mipmap.tab_btn_wode_default };
	private int[] iconPress = { R.mipmap.tab_btn_duotang_pressed, R.mipmap.tab_btn_huodong_pressed, R.mipmap.tab_btn_renwu_pressed,
			R.mipmap.tab_btn_wode_pressed };

	private HomeFragment homeFragment;
	private PersonalFragment personalFragment;
	private MissionFragment missionFragment;
	private ActFragment actFragment;

	private BaseFrameFragment[] fragments;

	private static final int TASK_LOGIN = 100;

	/**
	 * Time of the back press that last showed the exit toast; onKeyUp compares the next press
	 * against it.
	 */
	private long backPressFirst;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(toMission){
			goToMissionFragment();
		}else{
			goToHomeFragment();
		}
	}

	@Override
	protected void loadData() {
		super.loadData();
		// Preloads a reward video ad for AdConstants.reward_video_id; the callback only logs the
		// returned code and value.
		LrAdApi.loadRewardVideoAd(this, AdConstants.reward_video_id, "", (i, v) -> {
			Log.i(TAG, i + " " + v.toString());
		});
	}

	@Override
	protected void setRootView() {
		super.setRootView();
		rootViewId = R.layout.a_main;

		setStatusColor(this, true);
	}

	@Override
	protected void initView() {
		super.initView();

		homeFragment = new HomeFragment();
		personalFragment = new PersonalFragment();
		missionFragment = new MissionFragment();
		actFragment = new ActFragment();
		fragments = new BaseFrameFragment[] { homeFragment, actFragment, missionFragment, personalFragment };
		vTab.initPressed(strs, iconPress, R.style.TEXT_THEME_20PX_100A);

		vTab.initNormal(strs, iconNormal, R.style.a_main_tab_normal);
		vTab.setDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.new_6px));
		vTab.setDrawableSize(getResources().getDimensionPixelOffset(R.dimen.new_48px));
		// Only the home fragment is added at start; the other tabs are switched in by goToFmNoAnim
		// when selected.
		addFm(R.id.a_main_body, fragments[0]);

		initSDK();

	}

	public void initSDK() {
		// All three permissions go through PermissionUtils; a denial only shows a toast and a log
		// line, so none of the setup below runs.
		PermissionUtils.dealPermission(this, new PermissionListener() {
			@Override
			public void permissionGranted(String[] permission) {
				LrSmallApi.init(MainActivity.this, (i, v) -> {
					if (i == 0) {
						LogUtils.i(TAG, "初始化成功");

						initMediaSDK();

						//初始化umeng统计
						initUmeng();

						LrAdApi.init(getApplicationContext());
					} else {
						LogUtils.i(TAG, "初始化失败");
					}
				});
			}

			@Override
			public void permissionDenied(String[] permission) {
				DisplayToast("请手动打开权限.");
				LogUtils.i("请手动打开权限.");
			}
		},  Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);

	}

	private void initMediaSDK() {
	}

	private void initGDT() {
		GDTAction.init(this, "YOUR_GDT_USER_ACTION_SET_ID", "YOUR_GDT_APP_SECRET_KEY", "moreCandy");
		GDTAction.logAction("START_APP");
	}

	private void initToutiao() {
		InitConfig config = new InitConfig("YOUR_TOUTIAO_APP_ID", "lrgame");
		config.setUriConfig(0);
		config.setLogger((message, tr) -> Log.d("TTSdkTest", message, tr));
		config.setEnablePlay(true);
		config.setAbEnable(false);
		//开始自动化日志埋点采集
		config.setAutoStart(true);
		AppLog.init(this, config);
		AppLog.onResume(this);
	}

	private void initKuaishou() {
		TurboConfig turboConfig = TurboConfig.TurboConfigBuilder.create(this)
				.setAppId("YOUR_KUAISHOU_APP_ID") //拿到的appId
				.setAppName("duotangshangcheng") //拿到的appName
				.setAppChannel("dt") //当前包的渠道号
				.setEnableDebug(true) //是否在本地打印log
				.build();
		TurboAgent.init(turboConfig);
	}

	//统计初始化
	private void initUmeng() {
		// The channel is cached in preferences under "channel". The APK is read only when nothing
		// is cached, with morecandy as the fallback channel, and the result is saved for later
		// launches.
		IdConfig.CHANNEL = SpHelper.getInstance(this).getString("channel", "");
		if (TextUtils.isEmpty(IdConfig.CHANNEL)) {
			IdConfig.CHANNEL = getChannelFromApk(this);
			SpHelper.getInstance(this).setString("channel", IdConfig.CHANNEL);
		}
		// UMConfigure logging follows App.DEBUG, and page collection is set to automatic.
		UMConfigure.init(this, "YOUR_UMENG_APP_KEY", IdConfig.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
		UMConfigure.setLogEnabled(App.DEBUG);
		MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
		android.util.Log.i(TAG, UMUtils.getAppSHA1Key(this));
	}

	/*
	 * 从apk中获取渠道名称
	 *
	 * @param context
	 *
	 * @return
	 */
	private static String getChannelFromApk(Context context) {
		return WalleChannelReader.getChannel(context.getApplicationContext(), "morecandy");
	}

	@Override
	protected void initListener() {
		super.initListener();
		vTab.setOnBottomOptionBarListener(position -> {
			// Position 2 needs a login: without one it opens LoginActivity for result with
			// isNeedLogin -1 and a position label, then returns before switching tabs. With a
			// login it reloads the mission data. Position 0 refreshes home messages only when
			// logged in, and positions 1 and 3 just report events before the switch.
			if (position == 2) {
				if (!mApp.isLogin()) {
					goToActivity(LoginActivity.class, "", new Object[] { -1, "任务" }, TASK_LOGIN);
					return;
				}
				if (missionFragment != null) {
					missionFragment.loadData();
				}
				UMEventUtil.report(mContext, "task001");
			}else if (position==0){
				if (mApp.isLogin()){
					homeFragment.loadMessage(false);
				}
			} else if (position == 1) {
				UMEventUtil.report(mContext, "activity001");
			} else if (position == 3) {
				UMEventUtil.report(mContext, "mine001");
			}
			goToFmNoAnim(R.id.a_main_body, fragments[position]);
		});

		LrAdApi.loadRewardVideoAd(this, AdConstants.reward_video_id, "", (i, v) -> {
			Log.i(TAG, i + " " + v.toString());
		});
	}

	public void goToHomeFragment() {
		// Bar position and fragment are switched together so the highlighted tab matches the body.
		vTab.setPosition(0);
		goToFm(R.id.a_main_body, homeFragment, true);
	}

	public void goToMissionFragment() {
		goToFm(R.id.a_main_body, fragments[2], false);
		vTab.setPosition(2);
	}

	public void goToActFragment() {
		goToFm(R.id.a_main_body, fragments[1], false);
		vTab.setPosition(1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any return from the login opened for the mission tab, whatever its result, shows the
		// home tab.
		if (requestCode == TASK_LOGIN) {
			//去到首页
			goToFm(R.id.a_main_body, fragments[0], true);
			vTab.setPosition(0);
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back needs two presses within 1000 ms. A press at 5000 ms shows the toast and is
		// recorded; a press at 5800 ms then exits the process, while one at 6200 ms shows the
		// toast again and starts a new window. Returning true consumes the first press.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long sencondPressBack = System.currentTimeMillis();
			if (sencondPressBack - backPressFirst > 1000) {
				DisplayToast("再按一次返回键退出应用");
				backPressFirst = sencondPressBack;
				return true;
			} else {
				System.exit(0);
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		UMEventUtil.report(mContext, "index001");
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Permission results are passed on to LrSmallApi.
		LrSmallApi.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}
}
