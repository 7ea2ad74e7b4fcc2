/*
 * Acts for the account tests as the user and as WeChat. It launches screens through tracked
 * controllers, taps, types and waits for toasts, reads SMS codes from the server, and builds the
 * reply intent WeChat would send. A static interceptor added to HttpHelper's client makes every
 * request wait while held is set, so a test can finish an outside step before the app's request
 * proceeds. close() waits for running calls, destroys every tracked screen, and then hands over to
 * AppTestSupport.finish().
 */
package com.store.morecandy.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dtlr.and.wxapi.WXEntryActivity;
import com.store.morecandy.AppTestSupport;
import com.google.gson.Gson;
import com.store.morecandy.R;
import com.store.morecandy.activity.login.LoginActivity;
import com.store.morecandy.activity.main.MainActivity;
import com.store.morecandy.base.App;
import com.store.morecandy.bean.UserInfo;
import com.store.morecandy.logic.LogicShare;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import lib.frame.module.http.HttpHelper;
import localserver.AccountApi;
import localserver.LocalServer;

/** What the account tests do as a user, and as WeChat; the screens they open are destroyed after each test. */
final class Screens {

    /**
     * Holds every controller launched through this class, so close() can destroy each screen a
     * test opened.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();
    /** While set, the app's requests wait for it (what an outside app does meanwhile is finished first). */
    static volatile CountDownLatch held;

    private Screens() {
    }

    static {
        // while a test holds the app's requests, they wait
        HttpHelper.addInterceptor(chain -> {
            // Reading the field once means a test clearing it mid-request cannot cause an await on
            // null.
            CountDownLatch h = held;
            try {
                if (h != null) {
                    // The await's result is ignored, so after ten seconds the request goes on even
                    // if the latch is never released.
                    h.await(10, TimeUnit.SECONDS);
                }
            } catch (InterruptedException e) {
                // An interceptor may throw only IOException, so the interrupt is reported as an
                // interrupted I/O failure.
                throw new java.io.InterruptedIOException();
            }
            return chain.proceed(chain.request());
        });
    }

    static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        // Recorded before setup, so even a screen whose setup throws is still destroyed in
        // close().
        OPEN.add(c);
        return c.setup().get();
    }

    /** Destroys the screens (as the system does with finished ones), then closes the store. */
    static void close() {
        // replies still on their way are delivered to the screens that asked for them first
        AppTestSupport.waitFor(() -> HttpHelper.getClient().dispatcher().runningCallsCount() == 0);
        // Idles once more so callbacks posted by those last replies run while their screens still
        // exist.
        AppTestSupport.waitFor(() -> true);
        for (ActivityController<?> c : OPEN) {
            // Screens already destroyed are skipped, since destroying them again would fail.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        OPEN.clear();
        AppTestSupport.finish();
    }

    /** This stored user logged in as the app keeps it after a login: the profile with the token. */
    static LocalServer loggedIn(String token) {
        LocalServer server = AppTestSupport.startLoggedIn(token);
        // The server's user JSON is set as the app's user after startLoggedIn returns.
        App.getInstance().setUserInfo(new Gson().fromJson(server.user(token), UserInfo.class));
        return server;
    }

    /** MainActivity on the 我的 tab. */
    static MainActivity personalTab() {
        MainActivity main = launch(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.a_main_tab)).getChildAt(3).performClick();
        // The fourth tab counts as open once its nickname view is in the tree.
        assertTrue(AppTestSupport.waitFor(() -> main.findViewById(R.id.f_personal_nickname) != null));
        return main;
    }

    static <T extends Activity> T tapTo(Activity from, int id, Class<T> cls) throws ClassNotFoundException {
        from.findViewById(id).performClick();
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", sent);
        // Unlike AppTestSupport.next, the started class must equal cls, and the screen is tracked
        // for close().
        assertEquals(cls.getName(), sent.getComponent().getClassName());
        return launch(cls, sent);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idles the main looper once, so the click's posted work runs before the caller checks.
        AppTestSupport.waitFor(() -> true);
    }

    static boolean toasted(String text) {
        // Waits up to thirty seconds for the latest toast to read exactly this text.
        return AppTestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for a code for the typed phone and waits for the server to send it; returns the code. */
    static String getCode(LoginActivity login, LocalServer server, String phone) {
        type(login, R.id.a_login_input_phone, phone);
        tap(login, R.id.a_login_btn_getcode);
        // The server's SMS code for the phone stays null until the app's request reaches it.
        assertTrue(AppTestSupport.waitFor(() -> AccountApi.of(server).smsCode(phone) != null));
        return AccountApi.of(server).smsCode(phone);
    }

    /** Plays WeChat answering an auth request: starts WXEntryActivity with the reply as the OpenSDK carries it. */
    static void wechatReplies(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "morecandy";
        Bundle extras = new Bundle();
        // toBundle writes the response's fields into the extras, the form WXEntryActivity
        // receives.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + LogicShare.WX_APP_ID;
        int version = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        // The extras repeat what the OpenSDK puts on a reply intent: token, content with the app
        // id, SDK version, sender package, and a checksum built from that same content, version
        // and package.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, version)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"));
        launch(WXEntryActivity.class, intent);
        // Idles once so the entry activity's handling of the reply runs before the caller asserts.
        AppTestSupport.waitFor(() -> true);
    }

}
