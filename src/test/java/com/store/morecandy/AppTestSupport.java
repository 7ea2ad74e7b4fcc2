package com.store.morecandy;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.store.morecandy.base.App;
import com.store.morecandy.bean.UserInfo;

import org.robolectric.Robolectric;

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
        ObjectBoxTestSupport.openStore(App.getInstance());
        return server;
    }

    /** As {@link #start()}, with the seed user of this token logged in as the app keeps it. */
    public static LocalServer startLoggedIn(String token) {
        LocalServer server = start();
        UserInfo user = new UserInfo();
        user.setToken(token);
        App.getInstance().setUserInfo(user);
        return server;
    }

    /** Closes and deletes the store, so the next test starts as a new user. */
    public static void finish() {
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

    /** Runs the main looper until the condition holds (the replies come on okhttp's threads), ten seconds at most. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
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
