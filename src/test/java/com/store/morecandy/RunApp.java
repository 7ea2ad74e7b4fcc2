/*
 * Drives the whole first-run flow once and records every screen it passes. It starts at the
 * package's launch intent, agrees to the consent dialog, grants MainActivity's permissions, and
 * fills and submits the real-name dialog the server asks for. It then visits the four tabs,
 * backing out of the login screen that the third tab opens. Each stop is passed to show(), which
 * prints the visible texts of the activity and of its top dialog and saves a numbered PNG of both
 * drawn together.
 */
package com.store.morecandy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.store.morecandy.activity.login.LoginActivity;
import com.store.morecandy.activity.main.MainActivity;
import com.store.morecandy.activity.main.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import localserver.LocalServer;

/**
 * The run command (README): starts the local server, launches the launcher activity through App as a new user would,
 * accepts the consent, lets MainActivity ask for its permissions and init the SDK, opens the four tabs, prints the
 * texts of each screen and writes a PNG of it to target/screens/. Kept out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w375dp-h812dp-xhdpi")
public class RunApp {

    /**
     * Numbers the screenshots so the files sort in the order taken: 01-consent.png,
     * 02-real-name.png, and so on.
     */
    private int shots;

    @After
    public void tearDown() {
        AppTestSupport.finish();
    }

    @Test
    public void run() throws Exception {
        LocalServer server = AppTestSupport.start();
        Application app = RuntimeEnvironment.getApplication();
        // The package's own launch intent is used, so the activity started is the one the manifest
        // marks as launcher.
        Activity splash = AppTestSupport.launch(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show(splash, "consent");
        // Agreeing is what makes the splash start MainActivity, which next() then picks up.
        topDialog(splash).findViewById(R.id.dialog_splash_agree).performClick();
        MainActivity main = AppTestSupport.next(splash, MainActivity.class);
        AppTestSupport.answerPermissions(main, true);
        // the SDK's init: the server tells this new device's uid to verify its real name
        AppTestSupport.waitFor(() -> topDialog(main) != null && topDialog(main).findViewById(id("edt_code")) != null);
        Dialog realName = topDialog(main);
        ((TextView) realName.findViewById(id("edt_name"))).setText("李雷");
        ((TextView) realName.findViewById(id("edt_code"))).setText("310104198806121232");
        show(main, "real-name");
        realName.findViewById(id("btn_sure")).performClick();
        // The server's realNames holding the value 1 is taken as the submitted name being
        // recorded, and the dialog must also have closed.
        AppTestSupport.waitFor(() -> server.realNames.containsValue(1) && !realName.isShowing());
        // The condition is always false, so this idles the main looper for the full thirty seconds
        // and lets the home screen's requests and images settle before the shot.
        AppTestSupport.waitFor(() -> false);
        show(main, "home");
        ViewGroup tabs = main.findViewById(R.id.a_main_tab);
        tabs.getChildAt(1).performClick();
        AppTestSupport.waitFor(() -> false);
        show(main, "act");
        tabs.getChildAt(2).performClick();
        // With no one logged in, the third tab starts LoginActivity, and next() fails the run if
        // nothing was started.
        Activity login = AppTestSupport.next(main, LoginActivity.class);
        show(login, "mission-login");
        login.onBackPressed();
        // Hands MainActivity a cancelled result for the login it started for a result, as if the
        // user had backed out, before moving on to the last tab.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        tabs.getChildAt(3).performClick();
        AppTestSupport.waitFor(() -> false);
        show(main, "personal");
    }

    private static int id(String name) {
        Application app = RuntimeEnvironment.getApplication();
        // Looks the id up by name among the app package's resources and returns 0 when no such id
        // exists.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** The last dialog showing over the activity. */
    private static Dialog topDialog(Activity activity) {
        Dialog top = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            // A dialog's context may be a wrapper around the activity, so the chain is unwrapped
            // to the first Activity and then compared by identity.
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            // Later matches overwrite earlier ones, so the last showing dialog of this activity in
            // the shown list wins, and null means none.
            top = d.isShowing() && c == activity ? d : top;
        }
        return top;
    }

    /** Prints the texts on screen (the activity, then a dialog over it) and writes the screen as a PNG. */
    private void show(Activity activity, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Dialog dialog = topDialog(activity);
        System.out.println("==== " + name + " (" + activity.getClass().getSimpleName() + ")");
        print(screen);
        // createBitmap rejects zero sizes, so a window that has not been laid out still gives a
        // 1x1 image; with w375dp at xhdpi the window is 750x1624 pixels.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            System.out.println("---- dialog " + dialog.getClass().getSimpleName());
            print(d);
            // Black at 0x99 alpha dims the screen behind the dialog, as the system's scrim would.
            canvas.drawColor(0x99000000);
            // Centres the dialog: a 600 px wide dialog on a 750 px screen is drawn from x = 75.
            canvas.translate((bitmap.getWidth() - d.getWidth()) / 2f, (bitmap.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        File dir = new File("target/screens");
        // Writes relative to the working directory, and the folder is created on the first shot.
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shots, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View v) {
        // An invisible or gone view hides its whole subtree, so none of its children are printed.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Newlines are flattened so each text stays on one output line.
            System.out.println("  " + ((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
