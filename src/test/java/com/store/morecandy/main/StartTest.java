/*
 * Covers the first launch: the consent dialog, what happens when it is refused, and the permission
 * prompt, with the work that follows a granted permission. The static enter helper is reused by
 * other tests to reach MainActivity as a new user. The tests check the stored "showDialog" flag
 * and the dialogs and toasts that are shown. They also check what the local server records for the
 * real-name check, which runs only after permissions are granted.
 */
package com.store.morecandy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.store.morecandy.AppTestSupport;
import com.store.morecandy.R;
import com.store.morecandy.activity.main.MainActivity;
import com.store.morecandy.activity.main.SplashActivity;
import com.store.morecandy.base.IdConfig;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import lib.frame.utils.SpHelper;
import localserver.LocalServer;

/** A1-A3: the consent on the first launch, its refusal, and the permissions with the SDK's init behind them. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        AppTestSupport.finish();
    }

    /** A cold launch as a new user: agree to the consent, then MainActivity, its permission prompt answered. */
    static MainActivity enter(boolean allowPermissions) throws Exception {
        // The second argument is null, so the splash starts with no extras.
        SplashActivity splash = AppTestSupport.launch(SplashActivity.class, null);
        // Agreeing on the latest dialog is what lets the splash move on to MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_splash_agree).performClick();
        MainActivity main = AppTestSupport.next(splash, MainActivity.class);
        AppTestSupport.answerPermissions(main, allowPermissions);
        return main;
    }

    @Test
    public void agreeingOpensTheHomeTabAndTheNextLaunchSkipsTheConsent() throws Exception {
        AppTestSupport.start();
        SplashActivity splash = AppTestSupport.launch(SplashActivity.class, null);
        Dialog consent = ShadowDialog.getLatestDialog();
        // Back does not dismiss the consent dialog.
        consent.onBackPressed();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.dialog_splash_agree).performClick();
        assertTrue(splash.isFinishing());
        MainActivity main = AppTestSupport.next(splash, MainActivity.class);
        AppTestSupport.answerPermissions(main, false);
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.shows(main, "蓝牙耳机")));
        // Agreeing stores true under "showDialog".
        assertTrue(SpHelper.getInstance(main).getBoolean("showDialog", false));

        SplashActivity again = AppTestSupport.launch(SplashActivity.class, null);
        // The same dialog is still the latest one, which shows that the second launch opened no
        // consent dialog.
        assertSame(consent, ShadowDialog.getLatestDialog());
        // After 2900 ms nothing has started; 100 ms later MainActivity starts, so the delay is
        // 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(again).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingWarnsAndEitherQuitsOrGoesBackToTheConsent() {
        AppTestSupport.start();
        SplashActivity splash = AppTestSupport.launch(SplashActivity.class, null);
        Dialog consent = ShadowDialog.getLatestDialog();
        // Disagreeing opens a warning dialog on top of the consent dialog.
        consent.findViewById(R.id.dialog_splash_disagree).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.a_splash_dialog_message),
                ((TextView) warning.findViewById(R.id.dialog_warning_message)).getText().toString());
        // Cancelling the warning returns to the consent dialog, which is still showing.
        warning.findViewById(R.id.dialog_warning_cancel).performClick();
        assertFalse(warning.isShowing());
        assertTrue(consent.isShowing());

        consent.findViewById(R.id.dialog_splash_disagree).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // Confirming the refusal exits with status 0, stores no consent and starts no activity.
        assertEquals(Integer.valueOf(0), AppTestSupport.exitStatus(() -> again.findViewById(R.id.dialog_warning_determine).performClick()));
        assertFalse(SpHelper.getInstance(splash).getBoolean("showDialog", false));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void refusedPermissionsStopTheSdksGrantedOnesInitThemAndTheRealNameCheck() throws Exception {
        LocalServer server = AppTestSupport.start();
        // Refused permissions give a toast, and the real-name dialog never appears because the
        // step that triggers it does not run.
        enter(false);
        assertEquals("请手动打开权限.", ShadowToast.getTextOfLatestToast());
        assertFalse(AppTestSupport.waitFor(() -> realNameDialog() != null));

        // the user opens the app again and allows: the SDK's init, whose server tells this new uid to verify
        MainActivity main = enter(true);
        assertTrue(AppTestSupport.waitFor(() -> realNameDialog() != null));
        Dialog realName = realNameDialog();
        ((TextView) realName.findViewById(id(main, "edt_name"))).setText("韩梅梅");
        ((TextView) realName.findViewById(id(main, "edt_code"))).setText("310104198806121232");
        // Submitting makes the server store a real-name entry whose value is 1.
        realName.findViewById(id(main, "btn_sure")).performClick();
        assertTrue(AppTestSupport.waitFor(() -> !realName.isShowing()));
        assertTrue(server.realNames.containsValue(1));
        assertTrue(UMConfigure.isInit());
        // The channel constant is also checked here.
        assertEquals("morecandy", IdConfig.CHANNEL);
    }

    /**
     * Takes the real-name dialog to be the latest dialog when that dialog is showing and contains
     * an "edt_code" view; otherwise the result is null.
     */
    private static Dialog realNameDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(id(d.getContext(), "edt_code")) != null ? d : null;
    }

    /**
     * Resolves a view id by name at run time instead of through R; getIdentifier returns 0 when no
     * such name exists.
     */
    private static int id(android.content.Context c, String name) {
        return c.getResources().getIdentifier(name, "id", c.getPackageName());
    }
}
