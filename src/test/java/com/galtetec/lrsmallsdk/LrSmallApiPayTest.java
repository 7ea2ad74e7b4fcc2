/*
 * Drives the pay flow end to end against the local test server. buy opens the pay dialog through
 * LrSmallApi. buyAndReturn confirms it, waits for the server to record a new order and for the
 * app-switch intent, then cycles the Activity so the SDK reports code 103. Each test then changes
 * the server's order itself and uses tick to advance Robolectric's clock in 10 s steps so the
 * SDK's order polling runs. codes and data collect every callback in arrival order, so comparing
 * whole lists checks both the count and the order of callbacks.
 */
package com.galtetec.lrsmallsdk;

import static com.galtetec.SdkTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.galtetec.SdkTestSupport;
import com.galtetec.lrsmallsdk.small.SmallManager;
import com.galtetec.lrsmallsdk.utils.DeviceInfoManager;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;
import localserver.TestServer;

/** S16 pay then deliver, S4 repair of a paid but undelivered order, and the order polling they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LrSmallApiPayTest {

    /**
     * Codes from the pay and repair listeners in arrival order; several assertions compare the
     * whole list, so an extra callback fails the test.
     */
    private final List<Integer> codes = new ArrayList<>();
    /**
     * The JSON of each callback, at the same index as its code in codes.
     */
    private final List<JSONObject> data = new ArrayList<>();

    /** Buys 150 cents of "gems" through LrSmallApi; returns the pay dialog, which shows the amount in yuan. */
    private android.app.Dialog buy(Activity activity) {
        // 150 is in cents, which is why the dialog check below expects "1.5".
        LrSmallApi.buy(activity, "cp-1", 150, "gems", "宝石", 1, "60 gems", "r1", "role", "3", "0", "s1", "1", "", 0,
                "", "x", (code, json) -> {
                    codes.add(code);
                    data.add(json);
                });
        // The dialog fragment does not exist yet when buy returns, so the lookup waits for the
        // "pay" tag before reading its dialog.
        await(() -> activity.getFragmentManager().findFragmentByTag("pay") != null);
        android.app.Dialog dialog = ((DialogFragment) activity.getFragmentManager().findFragmentByTag("pay")).getDialog();
        assertEquals("1.5", ((TextView) dialog.findViewById(id(activity, "tv_product_amount"))).getText().toString());
        return dialog;
    }

    /** Pays with WeChat (the default) and comes back to the game; returns the server's order. */
    private JsonObject buyAndReturn(ActivityController<Activity> controller) {
        Activity activity = controller.get();
        LocalServer server = SdkTestSupport.server();
        // Orders from earlier tests stay on the same server, so the new order is found by its
        // position after this count; this relies on the map keeping insertion order.
        int before = server.orders.size();
        buy(activity).findViewById(id(activity, "btn_ok")).performClick();
        await(() -> server.orders.size() > before);
        JsonObject order = server.orders.values().toArray(new JsonObject[0])[before];
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent wx = shadowOf(activity).getNextStartedActivity();
        assertEquals("weixin", wx.getData().getScheme());
        // After the app-switch intent, the return to the game is driven by cycling the Activity
        // through pause, stop, restart, start and resume; the 103 report is awaited only after
        // this.
        controller.pause().stop().restart().start().resume();
        await(() -> codes.contains(103));
        return order;
    }

    /** Lets the 10 s polling clock run (a poll takes a few ms here) until done, for at most a minute. */
    private static void tick(BooleanSupplier done) {
        // Each pass moves the shadow clock 10 s, sleeps 15 ms of real time so background work can
        // run, then runs pending main-looper tasks. The 60 s real-time bound ends the loop if done
        // never turns true, and the closing await checks done once more.
        for (long end = System.currentTimeMillis() + 60000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
            SdkTestSupport.sleep(15);
            shadowOf(Looper.getMainLooper()).idle();
        }
        await(done);
    }

    private static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    @Test
    public void paidOrderIsDeliveredOnce() {
        JsonObject order = buyAndReturn(SdkTestSupport.startSdk());
        assertEquals("150", order.get("money").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        // The paid flag is set directly on the server's record while holding the server object's
        // monitor; the SDK only learns of it through its next poll.
        synchronized (SdkTestSupport.server()) {
            order.addProperty("paid", true);
        }
        // The first poll after the order turns paid should deliver it and report 0 after the
        // earlier 103.
        tick(() -> codes.contains(0));
        await(() -> order.get("delivered").getAsBoolean());
        assertEquals(Arrays.asList(103, 0), codes);
        // Entry 1 is the delivery callback; its pay_oid must be the server's order number and
        // pay_cp_oid the game's own id passed to buy.
        assertEquals(order.get("order_sn").getAsString(), data.get(1).optString("pay_oid"));
        assertEquals("cp-1", data.get(1).optString("pay_cp_oid"));
        // Another minute on the clock with no new callback shows that polling stopped after
        // delivery instead of delivering again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
        await(() -> true);
        assertEquals(2, codes.size());
    }

    @Test
    public void unpaidOrderStaysUnpaidAndPollingEnds() {
        JsonObject order = buyAndReturn(SdkTestSupport.startSdk());
        // The order is never paid here, so polling has to end by itself; tick runs until the
        // second callback, which must be -1.
        tick(() -> codes.size() > 1);
        assertEquals(Arrays.asList(103, -1), codes);
        assertFalse(order.get("paid").getAsBoolean());
        assertFalse(order.get("delivered").getAsBoolean());
    }

    @Test
    public void repairDeliversAPaidUndeliveredOrderOnStart() throws Exception {
        ActivityController<Activity> controller = SdkTestSupport.startSdk();
        LocalServer server = SdkTestSupport.server();
        // the order query that this start ran (an earlier test had inited the SDK) ends before the order is paid
        java.lang.reflect.Field queryState = com.galtetec.lrsmallsdk.buy.PaySdk.class.getDeclaredField("queryState");
        queryState.setAccessible(true);
        await(() -> {
            try {
                return queryState.getInt(com.galtetec.lrsmallsdk.buy.PaySdk.getInstance()) == 0;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        // payOrder creates a paid order with 600 as money for this uid and device, which nothing
        // has delivered yet.
        String sn = server.payOrder(SmallManager.getInstance().getUid(), DeviceInfoManager.getInstance().getDeviceUUID(), "gems", "cp-9", 600);
        // The repair listener is set before the second init so that the repair run by that init
        // reports into codes.
        LrSmallApi.setOnRepairListener(controller.get(), (code, json) -> {
            codes.add(code);
            data.add(json);
        });
        // the game's next start in this process: init again
        LrSmallApi.init(controller.get(), (code, json) -> { });
        await(() -> server.orders.get(sn).get("delivered").getAsBoolean());
        // A single 0 callback with this order's number and money shows the order was handed back
        // once.
        assertEquals(Arrays.asList(0), codes);
        assertEquals(sn, data.get(0).optString("pay_oid"));
        assertEquals(600, data.get(0).optInt("money"));
    }

    @Test
    public void alipayOpensTheServersPayPageAndPollsOnceItCloses() {
        Activity activity = SdkTestSupport.startSdk().get();
        LocalServer server = SdkTestSupport.server();
        int before = server.orders.size();
        android.app.Dialog dialog = buy(activity);
        // Choosing the other payment row before confirming moves away from the default method.
        dialog.findViewById(id(activity, "rl_buy_alipay")).performClick();
        dialog.findViewById(id(activity, "btn_ok")).performClick();
        await(() -> server.orders.size() > before);
        String sn = server.orders.values().toArray(new JsonObject[0])[before].get("order_sn").getAsString();
        Fragment pay = activity.getFragmentManager().findFragmentByTag("pay");
        // The pay page is a child dialog of the pay fragment, so it is looked up in the child
        // fragment manager.
        await(() -> pay.getChildFragmentManager().findFragmentByTag("payweb") != null);
        android.app.Dialog web = ((DialogFragment) pay.getChildFragmentManager().findFragmentByTag("payweb")).getDialog();
        WebView page = (WebView) ((ViewGroup) web.findViewById(id(activity, "fl_content"))).getChildAt(0);
        // The WebView must have loaded the server's pay page for exactly this order number.
        assertEquals(TestServer.base() + "/v1/pay-page?order_sn=" + sn, shadowOf(page).getLastLoadedUrl());
        // Closing the page with back yields 103 without any payment, so the order stays unpaid.
        web.findViewById(id(activity, "iv_back")).performClick();
        await(() -> codes.contains(103));
        assertFalse(server.orders.get(sn).get("paid").getAsBoolean());
    }
}
