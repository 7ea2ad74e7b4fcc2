/*
 * Calls the game SDK straight through QdSDK from a Robolectric Activity. initAsAGame runs before
 * each test as a game would. It grants the phone and storage permissions and runs the application
 * step. It requests permissions, which answer at once with 1, inits with a version string, waits
 * for the second callback and clears both lists. Each test then calls one area with record as the
 * listener and checks codes and data by index. The areas are local and cloud saves, server time,
 * lifecycle reports, network state, vibration, download and ads. Saved data is checked both
 * through the SDK and in the stored file or server blob.
 */
package com.galtetec.lrsmallsdk.sdk;

import static com.galtetec.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Vibrator;

import com.galtetec.SdkTestSupport;
import com.galtetec.lrsmallsdk.small.Constant;
import com.galtetec.lrsmallsdk.small.SmallManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import localserver.LocalServer;
import localserver.SdkGameApi;
import localserver.TestServer;

/** S27–S36: the game SDK called directly through QdSDK from a game's Activity. */
@RunWith(RobolectricTestRunner.class)
public class QdSDKTest {

    /**
     * Callback codes in arrival order, paired by index with data; both are emptied at the end of
     * setup.
     */
    private final List<Integer> codes = new ArrayList<>();
    private final List<JSONObject> data = new ArrayList<>();
    private ActivityController<Activity> controller;
    private Activity activity;

    /**
     * Used as a method reference wherever a listener is needed, so every answer lands in codes and
     * data.
     */
    private void record(int code, JSONObject json) {
        codes.add(code);
        data.add(json);
    }

    /**
     * Looks up a string resource by name, so expected messages come from the app's own resources.
     */
    private String string(String name) {
        return activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
    }

    /** S27: the game starts the SDK itself: application step, permissions, then init with its version. */
    @Before
    public void initAsAGame() {
        TestServer.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        QdSDK sdk = QdSDK.getInstance();
        sdk.applicationCreate(activity.getApplicationContext());
        sdk.onRequestRunPermission(activity, new ArrayList<>(), this::record);
        // With no extra permissions asked, the answer arrives before the call returns.
        assertEquals(Collections.singletonList(1), codes);
        HashMap<String, Object> params = new HashMap<>();
        params.put("gameVersion", "2.0.1");
        sdk.init(activity, params, this::record);
        // Waits until codes holds two entries: the permission answer and init's.
        await(codes, 2);
        // Clearing here makes each test's indexes start at 0.
        codes.clear();
        data.clear();
    }

    @Test
    public void initReportsTheUidAndAppId() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("gameVersion", "2.0.1");
        // A second init on the already-inited SDK still answers once, with 1, app id 1001 and the
        // same uid.
        QdSDK.getInstance().init(activity, params, this::record);
        await(codes, 1);
        assertEquals(Integer.valueOf(1), codes.get(0));
        assertEquals("1001", data.get(0).getString("app_id"));
        assertEquals(SmallManager.getInstance().getUid(), data.get(0).getString("uid"));
        assertTrue(data.get(0).getString("uid").startsWith("a"));
    }

    @Test
    public void gameDataIsSavedEncodedAndReadBack() throws Exception {
        // The empty string is refused with 0 and a resource message; the JSON string is saved with
        // 1, and both answers arrive before the asserts without any wait.
        QdSDK.getInstance().saveGameData("", this::record);
        QdSDK.getInstance().saveGameData("{\"level\":7}", this::record);
        assertEquals(Integer.valueOf(0), codes.get(0));
        assertEquals(string("tips_save_data_error_data_null"), data.get(0).getString("msg"));
        assertEquals(Integer.valueOf(1), codes.get(1));
        // The save goes under external storage at syncache, then the app id 1001, then the package
        // name.
        File saved = new File(Environment.getExternalStorageDirectory(), Constant.FILENAME_BASE + "/syncache/1001/" + activity.getPackageName());
        String file = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
        // The file must hold a record marked SYCVERSION 2 and not the plain data, so "level" must
        // not appear in it.
        assertTrue(file, file.contains("\"SYCVERSION\":2") && !file.contains("level"));

        QdSDK.getInstance().getGameData(this::record);
        await(codes, 3);
        assertEquals(Integer.valueOf(1), codes.get(2));
        // getGameData decodes the file back to the exact JSON text that was saved.
        assertEquals("{\"level\":7}", data.get(2).getString("data"));
    }

    @Test
    public void cloudSaveGoesToTheServerAndComesBack() throws Exception {
        LocalServer server = SdkTestSupport.server();
        String uid = SmallManager.getInstance().getUid();
        // Uploads under this uid and slot1; the server blob is then checked the same way as the
        // local file.
        QdSDK.getInstance().forceUpGameData(uid, "slot1", "{\"gold\":90}", this::record);
        await(codes, 1);
        assertEquals(Integer.valueOf(1), codes.get(0));
        assertEquals("上传持久化数据成功", data.get(0).getString("msg"));
        String blob = SdkGameApi.save(server, uid, "slot1");
        assertTrue(blob, blob.contains("\"SYCVERSION\":2") && !blob.contains("gold"));

        QdSDK.getInstance().getSerivceGameData(uid, "slot1", this::record);
        await(codes, 2);
        assertEquals(Integer.valueOf(1), codes.get(1));
        assertEquals("{\"gold\":90}", data.get(1).getString("data"));
    }

    @Test
    public void serverTimeIsTheServersClock() throws Exception {
        QdSDK.getInstance().sdkGetServiceTime(this::record);
        await(codes, 1);
        assertEquals(Integer.valueOf(1), codes.get(0));
        // Time is in seconds and must be within 5 s of this JVM's clock.
        assertEquals(System.currentTimeMillis() / 1000.0, data.get(0).getLong("time"), 5);
    }

    @Test
    public void leavingAndReturningReportsHomeAndOfflineTime() throws Exception {
        List<String> home = new ArrayList<>();
        QdSDK.getInstance().setOnSelectHomeListener((code, json) -> home.add(code + " " + json.optString("msg")));
        QdSDK.getInstance().setOnOfflineListener(this::record);
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // The process list is emptied before the stop and set to this package at foreground
        // importance before the resume, so the SDK sees the app leave and come back.
        shadowOf(am).setProcesses(new ArrayList<>());
        controller.pause().stop();
        QdSDK.getInstance().onPause(activity);
        QdSDK.getInstance().onStop(activity);
        ActivityManager.RunningAppProcessInfo self = new ActivityManager.RunningAppProcessInfo(activity.getPackageName(), 1, null);
        self.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(am).setProcesses(Collections.singletonList(self));
        controller.restart().start().resume();
        QdSDK.getInstance().onResume(activity);
        // The offline listener answers once on return, with 1 and a time of 0 or more.
        await(codes, 1);
        assertEquals(2, home.size());
        assertEquals("1 应用从前台进入后台", home.get(0));
        assertEquals("2 应用从后台回到前台", home.get(1));
        assertEquals(Integer.valueOf(1), codes.get(0));
        assertEquals("获取离线时间成功", data.get(0).getString("msg"));
        assertTrue(data.get(0).getLong("time") >= 0);
    }

    @Test
    public void networkStateFollowsTheDevice() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setBackgroundDataSetting(true);
        QdSDK.getInstance().sdkNetworkState(activity, this::record);
        // With no active network the second answer is "0"; both answers arrive synchronously.
        shadowOf(cm).setActiveNetworkInfo(null);
        QdSDK.getInstance().sdkNetworkState(activity, this::record);
        assertEquals("1", data.get(0).getString("state"));
        assertEquals("0", data.get(1).getString("state"));
    }

    @Test
    public void shakeVibratesForTheGivenTime() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // A time of 300 vibrates for 300 ms; a negative time gives 60 ms.
        QdSDK.getInstance().shake(300, "3");
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        QdSDK.getInstance().shake(-1, "9");
        assertEquals(60, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void downloadFetchesTheFileFromTheServer() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        // Without a url the download is refused at once with 0 and a message.
        QdSDK.getInstance().easyDownload(activity, params, this::record);
        assertEquals(Integer.valueOf(0), codes.get(0));
        assertEquals("获取下载链接失败，请检查数据是否正常", data.get(0).getString("msg"));
        params.put("url", TestServer.base() + "/api-v2/index/banner");
        QdSDK.getInstance().easyDownload(activity, params, this::record);
        // Code 3 marks the finished download, and the file is saved under update/ with the URL's
        // last path segment, "banner", as its name.
        await(() -> codes.contains(3));
        File file = new File(Environment.getExternalStorageDirectory(), Constant.FILENAME_BASE + "/update/banner");
        String got = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(got, got.contains("\"code\":0"));
        // None of the later callbacks may be 0, the refusal code seen above.
        assertFalse(codes.subList(1, codes.size()).contains(0));
    }

    @Test
    public void stubbedAdsRefuseAMissingAdPositionAndOtherwiseStayQuiet() throws Exception {
        // Without adpos_id the load is refused with 0; with one, load and show give no callback,
        // so codes keeps its single entry.
        QdSDK.getInstance().loadingAd(activity, new HashMap<>(), this::record);
        assertEquals(Integer.valueOf(0), codes.get(0));
        assertEquals(string("tips_adid_cannot_null"), data.get(0).getString("msg"));
        HashMap<String, Object> ad = new HashMap<>();
        ad.put("adpos_id", "p1");
        QdSDK.getInstance().loadingAd(activity, ad, this::record);
        QdSDK.getInstance().showAd(activity, ad, this::record);
        await(() -> true);
        assertEquals(1, codes.size());
    }
}
