/*
 * Runs the whole start in one test. It does the application step and permissions, then makes a
 * paid, undelivered order on the server for this uid and device. A first init fails because
 * /v1/initial throws once, and then a full init runs through SdkFlow. After it the order must be
 * delivered and reported once to the repair listener, a reward ad must load, and the real-name
 * dialog that init showed must accept an adult ID number. Each step depends on the ones before it,
 * so their order matters.
 */
package com.galtetec.lrsmallsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.galtetec.SdkFlow;
import com.galtetec.lradsdk.api.LrAdApi;
import com.galtetec.lradsdk.api.StatusCode;
import com.galtetec.lrsmallsdk.sdk.QdSDK;
import com.galtetec.lrsmallsdk.small.SmallManager;
import com.galtetec.lrsmallsdk.utils.DeviceInfoManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;

/** S1, S2, S4, S22 and S42 as the start runs them: the Application step (App), init from an Activity. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void initRepairsPaidOrdersStartsAdsAndVerifiesAnAdult() throws Exception {
        Activity activity = SdkFlow.activity();
        // an order paid in an earlier session of this device, not yet delivered
        QdSDK.getInstance().applicationCreate(RuntimeEnvironment.getApplication());
        QdSDK.getInstance().onRequestRunPermission(activity, new ArrayList<String>(), (c, d) -> { });
        String uid = SmallManager.getInstance().getUid();
        // The order exists before init so that the repair run by init can find it.
        String sn = SdkFlow.server.payOrder(uid, DeviceInfoManager.getInstance().getDeviceUUID(), "gem60", "cp-1", 600);
        List<JSONObject> repaired = new ArrayList<>();
        LrSmallApi.setOnRepairListener(activity, (c, d) -> repaired.add(d));

        // the server fails the first /v1/initial once: init reports the failure and a retry runs it whole
        Field routes = LocalServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        LocalServer.Route initial = ((Map<String, LocalServer.Route>) routes.get(SdkFlow.server)).get("/v1/initial");
        // The replacement puts the original route back first and then throws, so only the first
        // request fails and the retry gets the real answer.
        SdkFlow.server.route("/v1/initial", r -> {
            SdkFlow.server.route("/v1/initial", initial);
            throw new IllegalStateException("server down once");
        });
        int[] failed = {0};
        // The listener keeps the last code; the wait ends when init reports -1.
        LrSmallApi.init(activity, (c, d) -> failed[0] = c);
        SdkFlow.await(() -> failed[0] == -1);

        // This second init runs against the restored route and must keep the same uid.
        SdkFlow.init(activity);
        assertEquals(uid, SdkFlow.initData.getString("uid"));
        SdkFlow.await(() -> SdkFlow.server.orders.get(sn).get("delivered").getAsBoolean());
        // One repair callback carrying this order's number and money shows the order was handed
        // back once.
        assertEquals(1, repaired.size());
        assertEquals(sn, repaired.get(0).getString("pay_oid"));
        assertEquals(600, repaired.get(0).getInt("money"));

        // TopOn is up: an ad loads
        List<Integer> codes = new ArrayList<>();
        LrAdApi.loadRewardVideoAd(activity, "reward_place", "", (code, json) -> codes.add(code));
        // Running pending main-looper tasks lets the load callback arrive before codes is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StatusCode.STATUS_AD_LOADED, (int) codes.get(0));

        // the server told this new uid to verify: the real-name dialog is up
        SdkFlow.<TextView>view(null, "edt_name").setText("张三");
        SdkFlow.<TextView>view(null, "edt_code").setText("110105199003071239");
        SdkFlow.click("btn_sure");
        SdkFlow.await(() -> SdkFlow.server.realNames.containsKey(uid));
        assertEquals(1, (int) SdkFlow.server.realNames.get(uid));
        SdkFlow.await(() -> "实名认证成功。".equals(ShadowToast.getTextOfLatestToast()));
    }
}
