/*
 * Drives the main screen's tab bar and its Back handling through the app's test support, which
 * starts a local server and a logged-out or logged-in session. Each test enters MainActivity
 * through the consent flow with permissions refused. It then clicks the tab bar's children by
 * index and waits for the text that the opened page shows. The support's exitStatus reports
 * whether and how the process would have exited.
 */
package com.store.morecandy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.store.morecandy.AppTestSupport;
import com.store.morecandy.R;
import com.store.morecandy.activity.login.LoginActivity;
import com.store.morecandy.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A4 the four tabs, A5 the double Back. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @After
    public void tearDown() {
        AppTestSupport.finish();
    }

    @Test
    public void theTabsOpenAndMissionsSendALoggedOutUserToLogin() throws Exception {
        AppTestSupport.start();
        // Enters through the consent flow with permissions refused, for a new user.
        MainActivity main = StartTest.enter(false);
        ViewGroup tabs = main.findViewById(R.id.a_main_tab);
        tabs.getChildAt(1).performClick();
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.shows(main, "外卖红包")));

        tabs.getChildAt(2).performClick();
        // For a logged-out user the third tab starts LoginActivity for a result with request code
        // 100.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(100, login.requestCode);
        assertTrue(AppTestSupport.shows(main, "仅看已关注"));
        // Cancelling the login and idling the looper shows that the tab's page stays in place and
        // goes on loading.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppTestSupport.shows(main, "即将开奖"));

        tabs.getChildAt(3).performClick();
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.shows(main, "点击登录")));
    }

    @Test
    public void aLoggedInUserSeesTheServersMissionsAndAccount() throws Exception {
        AppTestSupport.startLoggedIn("tok-1001");
        MainActivity main = StartTest.enter(false);
        ViewGroup tabs = main.findViewById(R.id.a_main_tab);
        tabs.getChildAt(2).performClick();
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.shows(main, "每次奖励20糖豆")));
        tabs.getChildAt(3).performClick();
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.shows(main, "糖豆用户")));
    }

    @Test
    public void backQuitsOnlyWhenPressedTwiceWithinASecond() throws Exception {
        AppTestSupport.start();
        MainActivity main = StartTest.enter(false);
        // exitStatus returns null when the action does not exit; the first press only shows the
        // toast.
        assertNull(AppTestSupport.exitStatus(() -> back(main)));
        assertEquals("再按一次返回键退出应用", ShadowToast.getTextOfLatestToast());
        // Waiting 1100 ms goes past the one-second window, so the next press counts as a first
        // press again.
        Thread.sleep(1100);
        assertNull(AppTestSupport.exitStatus(() -> back(main)));
        // A second press inside the window exits with status 0.
        assertEquals(Integer.valueOf(0), AppTestSupport.exitStatus(() -> back(main)));
    }

    /**
     * Sends both the down and the up event, as a real key press does.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
