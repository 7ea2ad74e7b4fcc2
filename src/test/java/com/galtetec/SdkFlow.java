/*
 * Static helpers that drive the SDK's dialogs the way a player would. They start the local server,
 * run the Application step and LrSmallApi.init, then find views by resource id name in
 * Robolectric's shown dialogs, type into them and tap them. State lives in static fields, so
 * server and initData are set only after activity() and init() have run. lastClick spaces taps
 * across calls and across tests in the same JVM. All waiting goes to SdkTestSupport.await, which
 * idles the main looper until a condition holds.
 */
package com.galtetec;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galtetec.lrsmallsdk.LrSmallApi;
import com.galtetec.lrsmallsdk.LrSmallApplication;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

import localserver.LocalServer;
import localserver.TestServer;

/** What a caller of the SDK does in these tests: the local server, the Application step, an Activity and init. */
public final class SdkFlow {

    /**
     * Set by activity(); null until that has run.
     */
    public static LocalServer server;
    /**
     * Data from the most recent init callback, overwritten on every init.
     */
    public static JSONObject initData;

    private SdkFlow() {
    }

    /** Starts the server, runs the Application step (S1) and returns a resumed Activity. */
    public static Activity activity() {
        server = TestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the Application step so that step finds both permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new LrSmallApplication().init(app);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** LrSmallApi.init (S2) from the activity, waiting for its callback, which must report 0. */
    public static Activity inited() throws Exception {
        return init(activity());
    }

    public static Activity init(Activity activity) throws Exception {
        // Integer.MIN_VALUE marks "no callback yet", because every real code, 0 included, differs
        // from it.
        final int[] code = {Integer.MIN_VALUE};
        LrSmallApi.init(activity, (c, data) -> {
            code[0] = c;
            initData = data;
        });
        await(() -> code[0] != Integer.MIN_VALUE);
        assertTrue("init code " + code[0], code[0] == 0);
        return activity;
    }

    /** The view of that id name (inside the row of that id name when row is not null) in the topmost showing dialog holding one. */
    public static <T extends View> T view(String row, String name) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog backwards so that a dialog stacked on top wins; hidden
        // dialogs are skipped.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? shown.get(i).getWindow().getDecorView() : null;
            // With a row name the search first narrows to that row. For example,
            // view("item_agreement", "agreement_btn") finds the button inside the agreement row
            // and not one with the same id elsewhere.
            v = v != null && row != null ? v.findViewById(id(row)) : v;
            if (v != null && v.findViewById(id(name)) != null) {
                return v.findViewById(id(name));
            }
        }
        // Null when no showing dialog holds the view; the await conditions poll for exactly this.
        return null;
    }

    public static int id(String name) {
        Application app = RuntimeEnvironment.getApplication();
        // Resolved at run time in the app's package. An unknown name gives 0, and findViewById(0)
        // then finds nothing.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    public static void type(String row, String text) {
        // Each input row keeps its text field under the shared id name et_content, so the row name
        // picks which field is typed into.
        SdkFlow.<TextView>view(row, "et_content").setText(text);
    }

    private static long lastClick;

    /** A tap, at least a second after the one before (the SDK drops faster taps). */
    public static void click(View v) throws Exception {
        // Example: last tap at t=1000 ms and now t=1500 ms gives wait = 1000+1100-1500 = 600 ms of
        // sleep. The extra 100 ms is a margin over the one second.
        long wait = lastClick + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        lastClick = System.currentTimeMillis();
        // performClick returns false when no click listener is set, so this catches a tap on a
        // dead view.
        assertTrue(v.performClick());
        // Runs whatever the click posted before the next step reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(String name) throws Exception {
        click(view(null, name));
    }

    /** Idles the main looper until done holds (network answers arrive on okhttp threads), at most 30 s. */
    public static void await(Callable<Boolean> done) throws Exception {
        SdkTestSupport.await(() -> {
            try {
                return done.call();
            } catch (Exception e) {
                // Wrapped unchecked because the BooleanSupplier overload of await cannot throw
                // checked exceptions.
                throw new IllegalStateException(e);
            }
        });
    }
}
