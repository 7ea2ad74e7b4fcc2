/*
 * Tests the profile screen reached from the personal tab with a seed user logged in. That covers
 * logging out, saving a nickname that earns a reward, replacing the avatar through the system
 * picker and crop, and linking WeChat. profile() waits until the /user-info reply has filled the
 * screen. returnTo() hands a finished profile's result back to MainActivity, which Robolectric
 * does not do on its own. The avatar test uses Screens.held to stall the upload until the crop's
 * file exists.
 */
package com.store.morecandy.account;

import static com.store.morecandy.account.Screens.personalTab;
import static com.store.morecandy.account.Screens.tap;
import static com.store.morecandy.account.Screens.tapTo;
import static com.store.morecandy.account.Screens.toasted;
import static com.store.morecandy.account.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.store.morecandy.AppTestSupport;
import com.store.morecandy.R;
import com.store.morecandy.activity.login.LoginActivity;
import com.store.morecandy.activity.main.MainActivity;
import com.store.morecandy.activity.main.MissionActivity;
import com.store.morecandy.activity.personal.PersonalInfoActivity;
import com.store.morecandy.base.App;
import com.store.morecandy.bean.UserInfo;
import com.store.morecandy.db.LogicDB;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.CountDownLatch;
import java.nio.file.Files;

import localserver.AccountApi;
import localserver.LocalServer;

/** A9-A12: the profile screen opened from the 我的 tab: log out, nickname and reward, avatar, WeChat binding. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @After
    public void tearDown() {
        Screens.close();
    }

    /** The profile screen of the logged-in user, once /user-info has filled it. */
    private static PersonalInfoActivity profile(MainActivity main) throws Exception {
        PersonalInfoActivity info = tapTo(main, R.id.f_personal_information, PersonalInfoActivity.class);
        // getPhone stays null until the /user-info reply fills the screen, so returning earlier
        // would race that reply.
        assertTrue(AppTestSupport.waitFor(() -> info.getPhone() != null));
        return info;
    }

    /** Hands the result a finished screen set to the screen that started it. */
    private static void returnTo(Activity caller, Activity finished) {
        assertTrue(AppTestSupport.waitFor(finished::isFinishing));
        // Passes the finished screen's intent, result code and result data to the caller's
        // onActivityResult.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // The condition is already true, so this only idles the main looper once for the caller's
        // reaction.
        AppTestSupport.waitFor(() -> true);
    }

    @Test
    public void logout_showsLoggedOutTab() throws Exception {
        Screens.loggedIn("tok-1001");
        MainActivity main = personalTab();
        PersonalInfoActivity info = profile(main);
        tap(info, R.id.a_personal_info_logout);
        // The profile screen sets 102 as its result on logout, and MainActivity acts on it only
        // once returnTo delivers it.
        assertEquals(102, shadowOf(info).getResultCode());
        returnTo(main, info);
        assertTrue(toasted("退出登录"));
        assertFalse(App.getInstance().isLogin());
        // Logging out also empties the stored UserInfo box.
        assertEquals(0, LogicDB.getBox(UserInfo.class).count());
        assertTrue(AppTestSupport.waitFor(() -> main.findViewById(R.id.f_personal_logout_tv1).isShown()));
        // While logged out, tapping the avatar must start LoginActivity, and tapTo asserts that.
        tapTo(main, R.id.f_personal_avatar, LoginActivity.class);
    }

    @Test
    public void saveNickname_completesProfileAndPaysReward() throws Exception {
        LocalServer server = Screens.loggedIn("tok-1002");
        MainActivity main = personalTab();
        PersonalInfoActivity info = profile(main);
        TextView banner = info.findViewById(R.id.complete_info_bg);
        assertTrue(AppTestSupport.waitFor(banner::isShown));
        // The banner's text mentions 50, the reward offered for completing the profile.
        assertTrue(banner.getText().toString().contains("50"));
        type(info, R.id.a_personal_info_nickname_et, "");
        tap(info, R.id.a_personal_info_btn_save);
        assertTrue(toasted(info.getString(R.string.a_personal_info_save_tips)));
        // Blank spaces give a different tip from an empty field.
        type(info, R.id.a_personal_info_nickname_et, "  ");
        tap(info, R.id.a_personal_info_btn_save);
        assertTrue(toasted(info.getString(R.string.a_personal_info_save_tips_2)));

        type(info, R.id.a_personal_info_nickname_et, "小糖");
        tap(info, R.id.a_personal_info_btn_save);
        assertTrue(toasted(info.getString(R.string.a_personal_info_save_success)));
        JsonObject user = server.user("tok-1002");
        assertEquals("小糖", user.get("nickname").getAsString());
        // The server records the nickname and a gold balance of 150 after the reward.
        assertEquals(150, user.get("gold").getAsInt());
        assertTrue(AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // The reward dialog's button leads to MissionActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_btn).performClick();
        assertEquals(MissionActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // The app's copy of the gold must match the server's.
        assertEquals(150, App.getInstance().getUserInfo().getGold());
    }

    @Test
    public void changeAvatar_uploadsCropAndSavesIt() throws Exception {
        LocalServer server = Screens.loggedIn("tok-1003");
        MainActivity main = personalTab();
        PersonalInfoActivity info = profile(main);
        // Granted up front, so the avatar tap goes straight to the picker without a prompt.
        shadowOf(info.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(info, R.id.a_personal_info_avatar_view);
        // the system picker returns a local image, the system crop writes its 320x320 result where it was asked to
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = new File(info.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), png(Color.BLUE));
        // The picker's result is a file Uri for the blue image.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(info).getNextStartedActivity();
        // The crop must be asked for the picked file.
        assertEquals(picked.getPath(), crop.getData().getPath());
        // Robolectric decodes an image file only through a stream, so the avatar reads the crop through the resolver
        // before the crop's file is written; the upload that reads the file waits until then.
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] png = png(Color.RED);
        shadowOf(info.getContentResolver()).registerInputStream(out, new ByteArrayInputStream(png));
        // From here on the app's requests block in the Screens interceptor, so the upload that the
        // crop result starts cannot read the file before it is written.
        Screens.held = new CountDownLatch(1);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        File cropped = new File(out.getPath());
        cropped.getParentFile().mkdirs();
        // The red image is written where the crop was asked to output, and only then are the
        // requests released.
        Files.write(cropped.toPath(), png);
        Screens.held.countDown();
        // Cleared so that later requests in this test pass straight through.
        Screens.held = null;
        ImageView avatar = info.findViewById(R.id.a_personal_info_avatar);
        Drawable shown = avatar.getDrawable();
        // A width of 320 shows that the drawable came from the crop's bytes.
        assertEquals(320, shown.getIntrinsicWidth());
        // once uploaded, the avatar is loaded back from the upload's url
        assertTrue(AppTestSupport.waitFor(() -> avatar.getDrawable() != shown));

        tap(info, R.id.a_personal_info_btn_save);
        assertTrue(AppTestSupport.waitFor(info::isFinishing));
        String path = server.user("tok-1003").get("avatar").getAsString();
        // The server stores the uploaded bytes under the path it gave the avatar, and they must
        // equal the red PNG exactly.
        assertArrayEquals(png, server.files.get(path));
        returnTo(main, info);
        assertTrue(AppTestSupport.waitFor(() -> path.equals(App.getInstance().getUserInfo().getAvatar())));
    }

    private static byte[] png(int color) {
        // Makes a real 320x320 PNG of one colour, the size the avatar assertions expect.
        Bitmap b = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void bindWechat_linksOpenidToAccount() throws Exception {
        LocalServer server = Screens.loggedIn("tok-1004");
        MainActivity main = personalTab();
        PersonalInfoActivity info = profile(main);
        TextView button = info.findViewById(R.id.a_personal_info_wechat_btn);
        // Before binding the button shows the unbind string, and after binding it shows the bind
        // string and is disabled.
        assertTrue(AppTestSupport.waitFor(() -> info.getString(R.string.unbind).contentEquals(button.getText())));
        tap(info, R.id.a_personal_info_wechat_btn);
        // WeChat's reply carries a grant for a new openid, which the app links to the logged-in
        // account.
        Screens.wechatReplies(BaseResp.ErrCode.ERR_OK, AccountApi.of(server).wechatGrant("openid-a12"));
        assertTrue(toasted(info.getString(R.string.bind_success)));
        assertEquals("tok-1004", AccountApi.of(server).wechatUser("openid-a12"));
        assertEquals(1, server.user("tok-1004").get("is_wxbind").getAsInt());
        assertEquals(1, App.getInstance().getUserInfo().getIs_wxbind());
        assertTrue(AppTestSupport.waitFor(() -> info.getString(R.string.bind).contentEquals(button.getText())));
        assertFalse(button.isEnabled());
    }
}
