/*
 * Exercises the LrSmallApi calls a game makes once the SDK is inited, against the local server and
 * Robolectric shadows. The first test posts events through both LrSmallApi and LrEventApi and
 * checks which reach the log server and with what payload. The second walks the exit dialog,
 * client info, the browser intent and the lifecycle hooks, writing every callback as text into got
 * so one list shows both order and count.
 */
package com.galtetec.lrsmallsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.galtetec.SdkFlow;
import com.galtetec.lrevent.LrEventApi;
import com.galtetec.lrsmallsdk.sdk.QdSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import localserver.SdkApi;

/** S3, S17, S18, S19, S20, S21: the other LrSmallApi calls a game makes after init. */
@RunWith(RobolectricTestRunner.class)
public class SdkCallsTest {

    /**
     * Text of every callback in the second test; later checks index into it, so entries 0 and 1
     * belong to exit and client info.
     */
    private final List<String> got = new ArrayList<>();

    @Test
    public void eventsReachTheLogServer() throws Exception {
        Activity activity = SdkFlow.inited();
        LrSmallApi.postEvent(activity, "level_up", "7");
        LrSmallApi.postEvent(activity, "shop_open");
        LrSmallApi.postEvent(activity, "buy_tap", Collections.<String, Object>singletonMap("item", "gem60"));
        LrEventApi.postEvent(activity, 100);
        LrEventApi.postEvent(activity, 101);
        // Events reach the server asynchronously, so the test waits until all four names appear
        // before checking the payloads.
        SdkFlow.await(() -> SdkFlow.server.events.containsAll(Arrays.asList(
                "common:level_up", "common:shop_open", "common:buy_tap", "common:101")));
        SdkApi sdk = SdkApi.of(SdkFlow.server);
        // A value or map given with an event arrives as JSON text keyed by the event name; an
        // event posted without one has no text stored.
        assertEquals("7", new JSONObject(sdk.eventTexts.get("level_up")).getString("value"));
        assertEquals("gem60", new JSONObject(sdk.eventTexts.get("buy_tap")).getString("item"));
        assertFalse(sdk.eventTexts.containsKey("shop_open"));
        // Of the two LrEventApi ids, only 101 is logged, as "common:101".
        assertFalse(SdkFlow.server.events.contains("common:100"));
    }

    @Test
    public void exitDialogClientInfoBrowserAndLifecycle() throws Exception {
        Activity activity = SdkFlow.inited();
        LrSmallApi.exit(activity, (code, data) -> got.add("exit " + code));
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button cancels the exit, so the exit callback must not run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(got.isEmpty());
        LrSmallApi.exit(activity, (code, data) -> got.add("exit " + code));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the second dialog, closed with the positive button, reports exit with code 0.
        assertEquals("[exit 0]", got.toString());

        // The answer is read from got.get(1) with no wait, so getClientInfo must call back before
        // it returns.
        LrSmallApi.getClientInfo((code, data) -> got.add(code + " " + data.optString("channel") + " " + data.optString("app_id")));
        assertEquals("0 local 1001", got.get(1));

        LrSmallApi.gotoBrowser(activity, "http://127.0.0.1/news");
        // gotoBrowser starts an ACTION_VIEW intent carrying the URL unchanged.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/news", view.getDataString());

        QdSDK.getInstance().setOnSelectHomeListener((state, data) -> got.add(state + " " + data.optString("msg")));
        LrSmallApi.onPause(activity);
        LrSmallApi.onStop(activity);
        LrSmallApi.onRestart(activity);
        LrSmallApi.onStart(activity);
        LrSmallApi.onResume(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // The home listener reports 1 on going to the background and 2 on coming back; subList
        // skips the exit and client-info entries.
        assertEquals("[1 应用从前台进入后台, 2 应用从后台回到前台]", got.subList(2, got.size()).toString());
    }
}
