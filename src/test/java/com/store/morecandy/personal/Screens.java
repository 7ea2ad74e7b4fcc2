/*
 * Gives the personal-centre tests user-level steps on Robolectric activities and a direct line to
 * the local server. Screen reading is a depth-first walk of the visible views that collects
 * TextView texts, and waitText polls it through AppTestSupport.waitFor. all walks the same tree to
 * find views, such as list rows, by id. call bypasses the app and POSTs form fields with the seed
 * user's token, so tests can compare the screen with the server's state.
 */
package com.store.morecandy.personal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.store.morecandy.AppTestSupport;
import com.store.morecandy.activity.main.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import localserver.TestServer;

/** What the personal-centre tests do as a user: open the 我的 tab, tap, read the screen; and ask the server. */
public final class Screens {

    /**
     * Token of the seed user; call sends it as the token header, and tests use it to start the app
     * logged in.
     */
    static final String TOKEN = "tok-1001";

    private Screens() {
    }

    /** MainActivity with the 我的 tab (position 3) shown. */
    static MainActivity personalTab() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        ViewGroup tabs = main.findViewById(com.store.morecandy.R.id.a_main_tab);
        // Child 3 of the tab bar is the personal tab; the wait below ends once its fragment has
        // inflated the address entry.
        tabs.getChildAt(3).performClick();
        AppTestSupport.waitFor(() -> main.findViewById(com.store.morecandy.R.id.f_personal_address) != null);
        return main;
    }

    /** Taps the view and returns the activity that the tap started. */
    static <T extends Activity> T tapTo(Activity from, View v, Class<T> cls) throws ClassNotFoundException {
        v.performClick();
        return AppTestSupport.next(from, cls);
    }

    /** All texts of the visible views under root, one a line. */
    static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // An invisible or gone view hides its whole subtree, so its children are skipped too.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            // Buttons and EditTexts extend TextView, so their labels and typed text are collected
            // as well.
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The views with this id under root, in layout order (e.g. one per list row). */
    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        // Pre-order and depth-first: a view comes before its descendants, which keeps rows in
        // layout order. Hidden views are included here, unlike in texts.
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** Waits for the text on the activity's screen. */
    static void waitText(Activity a, String text) {
        // On timeout, the failure message carries the whole current screen dump.
        assertTrue("screen lacks " + text + ":\n" + screen(a), AppTestSupport.waitFor(() -> screen(a).contains(text)));
    }

    /** Taps a button of the dialog shown last. */
    static void tapDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        // Runs the main looper so the button's click handler, and whatever it posts, finishes
        // before the caller continues.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Hands the result an activity set back to the activity that started it, as the system does on finish. */
    static void returnTo(Activity caller, Activity finished) {
        assertTrue("not finished", AppTestSupport.waitFor(finished::isFinishing));
        // Feeds the caller the finished activity's result code and result intent, with the
        // finished activity's own intent as the request.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** POSTs the fields to the local server as the seed user and returns the reply's data. */
    public static JsonObject call(String path, String... kv) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.base() + "/api-v2" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", TOKEN);
        StringBuilder body = new StringBuilder();
        // Reads kv as key, value pairs and drops a trailing key that has no value. For example,
        // (page, 1, limit, 10) gives page=1&limit=10. Only the values are URL-encoded.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        // HttpURLConnection throws an IOException here on an error status, so a failing request
        // surfaces as an exception from call.
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bo.write(buf, 0, n);
            }
        }
        // Returns the whole reply object; callers descend into data themselves.
        return JsonParser.parseString(new String(bo.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
