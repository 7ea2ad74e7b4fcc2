package com.store.morecandy;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.store.morecandy.base.App;
import com.store.morecandy.bean.UserInfo;

import lib.frame.module.http.HttpHelper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;
import localserver.TestServer;

/**
 * The app's tests start here: the local server with every host pointed at it, the store (skipped where ObjectBox
 * cannot load), a seed user logged in or not, and activities started the way the app starts them.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the local server and opens an empty store; the user is logged out. */
    public static LocalServer start() {
        LocalServer server = TestServer.get();
        // utilcode keeps the first app it saw and starts activities from that app's top one: this test's app
        com.blankj.utilcode.util.Utils.init(App.getInstance());
        ObjectBoxTestSupport.openStore(App.getInstance());
        return server;
    }

    /** As {@link #start()}, with the seed user of this token logged in as the app keeps it. */
    public static LocalServer startLoggedIn(String token) {
        LocalServer server = start();
        // as after a login: the server's user (the app's keys; the server's own are not UserInfo fields)
        UserInfo user = new com.google.gson.Gson().fromJson(server.user(token), UserInfo.class);
        App.getInstance().setUserInfo(user);
        return server;
    }

    /** Puts {@code route} in place of the server's at {@code path}; returns the one replaced, for the test to put back. */
    @SuppressWarnings("unchecked")
    public static LocalServer.Route route(LocalServer server, String path, LocalServer.Route route) throws Exception {
        java.lang.reflect.Field routes = LocalServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        LocalServer.Route old = ((java.util.Map<String, LocalServer.Route>) routes.get(server)).get(path);
        server.route(path, route);
        return old;
    }

    /** Closes and deletes the store, so the next test starts as a new user. */
    public static void finish() {
        // replies still on their way are delivered in this test, not into the next one's main looper
        waitFor(() -> HttpHelper.getClient().dispatcher().runningCallsCount() == 0);
        // ObjectBox 3.7.1 frees the native store before it stops its query threads: let a running query end first
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ObjectBoxTestSupport.closeStore();
    }

    /** Starts an activity and runs it to resumed, as the system would. */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity that {@code from} started last, launched from the intent it sent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> cls) throws ClassNotFoundException {
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", sent);
        Class<?> started = Class.forName(sent.getComponent().getClassName());
        return (T) launch(started.asSubclass(Activity.class), sent);
    }

    /** Opens the permission prompt that {@code from} started last and answers it as the user would. */
    public static void answerPermissions(Activity from, boolean allow) throws ClassNotFoundException {
        Activity prompt = next(from, Activity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(prompt).getLastRequestedPermission();
        while (shadowOf(prompt).getNextStartedActivity() != null) {
            // the system's prompt, answered below
        }
        int[] results = new int[asked.requestedPermissions.length];
        if (allow) {
            shadowOf(prompt.getApplication()).grantPermissions(asked.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        prompt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a shown text view of the activity's window reads exactly this. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Runs what ends the process (System.exit) with the exit stopped; returns the status, null when none came. */
    @SuppressWarnings("removal")
    public static Integer exitStatus(Runnable action) {
        final Integer[] status = {null};
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            action.run();
        } catch (SecurityException e) {
            // the stopped exit
        } finally {
            System.setSecurityManager(old);
        }
        return status[0];
    }

    /** Runs the main looper until the condition holds (the replies come on okhttp's threads), thirty seconds at most. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }
}
