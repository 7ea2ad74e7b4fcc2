/*
 * Drives EngineAdapter as a game engine does: each call takes a JSON string and answers through an
 * EngineCallBack. The callback is a dynamic proxy that records each call as the method name, a
 * space and its first argument. take removes the first matching record, so repeated answers of one
 * method are read in order. startEngine runs before each test: it does the application step,
 * grants permissions, starts an Activity, calls initEngine with the proxy, and then calls sdkInit
 * twice. The first sdkInit shows a numeric version is refused; the second shows a string version
 * returns code 1 and the uid.
 */
package com.galtetec.lrsmallsdk.sdk;

import static com.galtetec.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Vibrator;

import com.galtetec.lrsmallsdk.small.SmallManager;
import com.galtetec.lrsmallsdk.utils.DeviceInfoManager;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;
import localserver.SdkGameApi;
import localserver.TestServer;

/** S37–S41: the engine bridge, called as a game engine calls it (JSON strings in, EngineCallBack out). */
@RunWith(RobolectricTestRunner.class)
public class EngineAdapterTest {

    /** Every EngineCallBack call as "method json". */
    private final List<String> calls = new ArrayList<>();
    private ActivityController<Activity> controller;
    private Activity activity;
    /**
     * A singleton, so its state carries over from test to test within the process.
     */
    private final EngineAdapter engine = EngineAdapter.getInstance();

    /** The JSON of the first call of method not yet taken, waiting for it ("null" when the bridge gave null). */
    private JSONObject take(String method) throws Exception {
        // The proxy may add records from other threads, so the wait and the read each lock calls;
        // the wait keeps polling until a matching record exists.
        await(() -> {
            synchronized (calls) {
                return calls.stream().anyMatch(c -> c.startsWith(method + " "));
            }
        });
        synchronized (calls) {
            for (String c : calls) {
                if (c.startsWith(method + " ")) {
                    // Removing inside the for-each loop does not disturb it, because the method
                    // returns straight after the removal.
                    calls.remove(c);
                    // The text after "method " is the argument; a null argument was stored as
                    // "null", which is returned as null.
                    String json = c.substring(method.length() + 1);
                    return json.equals("null") ? null : new JSONObject(json);
                }
            }
        }
        // Reached only if no matching record is left by the time the read runs.
        throw new AssertionError(method);
    }

    @Before
    public void startEngine() throws Exception {
        TestServer.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QdSDK.getInstance().applicationCreate(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        engine.initEngine(activity, (EngineCallBack) Proxy.newProxyInstance(EngineCallBack.class.getClassLoader(),
                new Class<?>[]{EngineCallBack.class}, (proxy, m, args) -> {
                    synchronized (calls) {
                        // args[0] is joined by string concatenation, so a JSON argument is kept as
                        // its text and a null as "null"; every proxied call returns null.
                        calls.add(m.getName() + " " + args[0]);
                    }
                    return null;
                }));
        // gameVersion given as a number gets a null answer; the same value as a string is accepted
        // below.
        engine.sdkInit("{\"gameVersion\":3}");
        assertNull(take("sdkInitCallBack"));
        engine.sdkInit("{\"gameVersion\":\"3.1\"}");
        JSONObject init = take("sdkInitCallBack");
        assertEquals(1, init.getInt("code"));
        assertEquals(SmallManager.getInstance().getUid(), init.getString("uid"));
    }

    @Test
    public void payOpensTheOrderUnpaidThenRepairDeliversItOncePaid() throws Exception {
        LocalServer server = TestServer.get();
        // Text that is not JSON gets a null answer, and no order is made for it.
        engine.sdkPay("not json");
        assertNull(take("sdkPayCallBack"));
        int before = server.orders.size();
        engine.sdkPay("{\"cp_order_id\":\"cp-e1\",\"amount\":600,\"product_name\":\"金币\",\"product_id\":\"coins\",\"role_id\":\"r2\"}");
        await(() -> activity.getFragmentManager().findFragmentByTag("pay") != null);
        ((DialogFragment) activity.getFragmentManager().findFragmentByTag("pay")).getDialog()
                .findViewById(activity.getResources().getIdentifier("btn_ok", "id", activity.getPackageName())).performClick();
        await(() -> server.orders.size() > before);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Cycling the Activity after the app-switch intent brings the pay answer with code 10,
        // while the order stays unpaid on the server.
        controller.pause().stop().restart().start().resume();
        assertEquals(10, take("sdkPayCallBack").getInt("code"));
        JsonObject order = server.orders.values().toArray(new JsonObject[0])[before];
        assertEquals("600", order.get("money").getAsString());
        assertFalse(order.get("paid").getAsBoolean());

        // paid outside the app (a test's own call), handed back by repair, delivered by the game
        String sn = server.payOrder(SmallManager.getInstance().getUid(), DeviceInfoManager.getInstance().getDeviceUUID(), "coins", "cp-e2", 600);
        // The repair answer has code 2 and lists paid, undelivered orders in datas; oId holds the
        // order number, which sdkSendProduct then passes back to have the order delivered.
        engine.setOnRepairListener();
        JSONObject repair = take("setOnRepairListenerCallBack");
        assertEquals(2, repair.getInt("code"));
        JSONArray orders = repair.getJSONArray("datas");
        assertEquals(1, orders.length());
        assertEquals(sn, orders.getJSONObject(0).getString("oId"));
        engine.sdkSendProduct(sn);
        await(() -> server.orders.get(sn).get("delivered").getAsBoolean());
    }

    @Test
    public void gameDataLocalAndInTheCloud() throws Exception {
        // A local save answers 1, and sdkGetData returns the saved JSON as text in data.
        engine.sdkSaveData("{\"hero\":5}");
        assertEquals(1, take("sdkSaveDataCallBack").getInt("code"));
        engine.sdkGetData();
        JSONObject got = take("sdkGetDataCallBack");
        assertEquals(1, got.getInt("code"));
        assertEquals(5, new JSONObject(got.getString("data")).getInt("hero"));

        // Without content the cloud upload gets a null answer; with it, code 1, and the server's
        // blob for app 1001 and uid p9 contains SYCVERSION.
        engine.sdkForceUpData("{\"uid\":\"p9\"}");
        assertNull(take("sdkForceUpDataCallBack"));
        engine.sdkForceUpData("{\"uid\":\"p9\",\"content\":\"castle=2\"}");
        assertEquals(1, take("sdkForceUpDataCallBack").getInt("code"));
        assertTrue(SdkGameApi.save(TestServer.get(), "1001", "p9").contains("SYCVERSION"));
        engine.sdkGetSerivceGameData("{\"uid\":\"p9\"}");
        got = take("sdkGetSerivceGameDataCallBack");
        assertEquals(1, got.getInt("code"));
        assertEquals("castle=2", got.getString("data"));
    }

    @Test
    public void deviceAndUtilityCalls() throws Exception {
        engine.sdkLoadingAd("{}");
        assertNull(take("sdkLoadingAdCallBack"));

        engine.sdkShake("{\"time\":\"250\",\"strength\":\"2\"}");
        // The vibration length follows the time field, which is given as a string.
        assertEquals(250, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setBackgroundDataSetting(true);
        engine.sdkNetworkState();
        // With background data on, the state comes back as the string "1".
        assertEquals("1", take("sdkNetworkStateCallBack").getString("state"));

        engine.sdkGetServiceTime();
        JSONObject time = take("sdkGetServiceTimeCallBack");
        assertEquals(1, time.getInt("code"));
        // Server time is in seconds and must be within 5 s of this JVM's clock.
        assertEquals(System.currentTimeMillis() / 1000.0, time.getLong("time"), 5);

        // Malformed JSON gets a null answer.
        engine.sdkDownload("{url");
        assertNull(take("sdkDownloadCallBack"));
        engine.sdkDownload("{\"url\":\"" + TestServer.base() + "/api-v2/index/get-category\"}");
        JSONObject done;
        // Download answers can arrive more than once; the loop reads them until one has code 3 or
        // 0, and the test expects 3.
        do {
            done = take("sdkDownloadCallBack");
        } while (done.getInt("code") != 3 && done.getInt("code") != 0);
        assertEquals(3, done.getInt("code"));
    }
}
