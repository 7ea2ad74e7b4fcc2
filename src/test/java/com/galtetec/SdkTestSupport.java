/*
 * Shared setup and waiting for SDK tests. startSdk brings up the local server, grants permissions,
 * runs the Application step, builds a resumed Activity and blocks until LrSmallApi.init reports 0.
 * Every wait goes through AppTestSupport.waitFor with a condition, and a false result becomes an
 * AssertionError here. The list helpers build on that wait for tests that collect callback data.
 */
package com.galtetec;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.galtetec.lrsmallsdk.LrSmallApi;
import com.galtetec.lrsmallsdk.LrSmallApplication;
import com.store.morecandy.AppTestSupport;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;
import localserver.TestServer;

/** Starts the SDK as a game does (Application step, then LrSmallApi.init from an Activity) against the local server. */
public final class SdkTestSupport {

    private SdkTestSupport() {
    }

    public static LocalServer server() {
        return TestServer.get();
    }

    /** A resumed Activity on which LrSmallApi.init has reported 0. */
    public static ActivityController<Activity> startSdk() {
        // The return value is ignored; the call only makes sure the server is running.
        TestServer.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new LrSmallApplication().init(RuntimeEnvironment.getApplication());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // An AtomicReference, because the callback may arrive on another thread; null means no
        // answer yet.
        AtomicReference<Integer> code = new AtomicReference<>();
        LrSmallApi.init(controller.get(), (c, data) -> code.set(c));
        await(() -> code.get() != null);
        // Unboxing is safe here because the await above ends only once code is non-null.
        if (code.get() != 0) {
            throw new AssertionError("init reported " + code.get());
        }
        return controller;
    }

    /** Idles the main looper until the condition holds (network answers arrive on okhttp threads); at most 30 s. */
    public static void await(BooleanSupplier done) {
        // waitFor returns false when the condition never held.
        if (!AppTestSupport.waitFor(done)) {
            throw new AssertionError("no callback within 30 s");
        }
    }

    public static void sleep(long ms) {
        try {
            // Rethrown unchecked so that callers need no throws clause.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the list holds n entries. */
    public static <T> List<T> await(List<T> got, int n) {
        // Uses >= rather than == so that entries arriving beyond n do not make the wait miss.
        await(() -> got.size() >= n);
        return got;
    }

    public static JSONObject last(List<JSONObject> got) {
        // Throws on an empty list, so call it after await(got, n) with n of at least 1.
        return got.get(got.size() - 1);
    }
}
