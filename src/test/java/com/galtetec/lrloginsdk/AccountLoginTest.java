/*
 * One long scenario through the login dialogs against the local server. A phone-login account is
 * made first so the saved-user state is not empty. Then a guest registers, a picture of the
 * generated credentials is saved, and the same credentials log in by account and password.
 * Real-name registration with a 15-year-old's id number marks the account as a minor, and filling
 * that day's played minutes on the server makes the next login report no time left. Successful
 * logins collect in logins, so counts such as logins.size() == 3 mark each stage.
 */
package com.galtetec.lrloginsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.galtetec.SdkFlow;
import com.galtetec.lrloginsdk.db.UserDao;
import com.galtetec.lrsmallsdk.LrSmallApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;
import localserver.SdkApi;

/** S11, S14, S10, S12, S13: guest registration, logout, account + password login, real-name at login, a minor's limit. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    /**
     * Only code 0 answers are kept; each entry is the data passed to the login callback.
     */
    private final List<JSONObject> logins = new ArrayList<>();
    private final List<String> logouts = new ArrayList<>();

    @Test
    public void guestRegistersThenLogsInWithPasswordAndVerifiesAsMinor() throws Exception {
        // The guest picture goes to external storage, which must be reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = SdkFlow.inited();
        // SdkApi exposes the server's state that the test reads or changes: SMS codes, accounts
        // and played minutes.
        SdkApi sdk = SdkApi.of(SdkFlow.server);
        // a player logged in by phone first: that account has no user name
        login(activity);
        SdkFlow.type("item_phone_num", "13800138000");
        SdkFlow.click("next_step");
        SdkFlow.await(() -> SdkFlow.view(null, "item_code") != null);
        // The SMS code is read from the server under "login:" plus the number instead of from a
        // message.
        SdkFlow.type("item_code", sdk.codes.get("login:13800138000"));
        SdkFlow.click(SdkFlow.view("item_agreement", "agreement_btn"));
        SdkFlow.click("common_submit");
        SdkFlow.await(() -> SdkFlow.view(null, "btn_negative") != null);
        // btn_negative puts off the real-name prompt so that the login completes.
        SdkFlow.click("btn_negative");
        SdkFlow.await(() -> logins.size() == 1);
        // Logs the phone account out and clears both lists so the guest stage counts from zero.
        LrSmallApi.logout(activity);
        shadowOf(Looper.getMainLooper()).idle();
        logins.clear();
        logouts.clear();

        login(activity);
        SdkFlow.click("guest_login");
        SdkFlow.await(() -> SdkFlow.view(null, "btn_single") != null);
        // The guest dialog shows the account on its first line and the password on its second,
        // each after a fixed label; substring drops the label.
        String[] lines = SdkFlow.<TextView>view(null, "alertdialog_message").getText().toString().split("\n");
        String account = lines[0].substring("账号：".length());
        String password = lines[1].substring("密码：".length());
        assertTrue(account, account.startsWith("g"));
        SdkFlow.click("btn_single");
        assertEquals("账号信息截图已经存入相册", ShadowToast.getTextOfLatestToast());
        // A file longer than 0 bytes under DCIM/Camera, named after the account, shows the picture
        // was written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + account + ".png").length() > 0);
        SdkFlow.click("btn_negative"); // real name later
        SdkFlow.await(() -> logins.size() == 1);
        String openId = logins.get(0).getString("openId");
        // The openId from the callback maps to the server account whose user name is the guest
        // account.
        assertEquals(account, sdk.accounts.get(openId).get("username").getAsString());

        // Reports the login as a game would, then logs out. The logout callback gets code 0 with
        // null data, and the saved user is cleared.
        LrSmallApi.onLoginRsp(activity, sdk.accounts.get(openId).get("token").getAsString());
        shadowOf(Looper.getMainLooper()).idle();
        LrSmallApi.logout(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0 null", logouts.get(0));
        assertNull(UserDao.getInstance(activity).getCurUser());

        login(activity);
        SdkFlow.click("account_login");
        // Tapping login with empty fields only shows a toast.
        SdkFlow.click("btn_login");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        SdkFlow.type("item_username", account);
        SdkFlow.type("item_password", password);
        SdkFlow.click("btn_login");
        SdkFlow.await(() -> SdkFlow.view(null, "btn_positive") != null);
        SdkFlow.click("btn_positive"); // register the real name now
        SdkFlow.type("item_phone_with_btn", "13900139000");
        // Requests a code from the server; the wait below holds until it is stored under
        // "realname:" plus the phone number.
        SdkFlow.click(SdkFlow.view("item_code", "code_btn"));
        SdkFlow.await(() -> sdk.codes.containsKey("realname:13900139000"));
        SdkFlow.type("item_code", sdk.codes.get("realname:13900139000"));
        SdkFlow.type("item_reaName", "赵六");
        // This number fails the SDK's id check, which shows the toast asserted below.
        SdkFlow.type("item_idCard", "110105199003071230");
        SdkFlow.click("common_submit");
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        // The birth date is fifteen years before today as yyyyMMdd, so the holder is a minor
        // whenever the test runs.
        String born = LocalDate.now().minusYears(15).format(DateTimeFormatter.BASIC_ISO_DATE);
        SdkFlow.type("item_idCard", withCheck("110105" + born + "456"));
        SdkFlow.click("common_submit");
        SdkFlow.await(() -> logins.size() == 2);
        // The second login is the same account, and adult 0 on the server marks it as a minor.
        assertEquals(openId, logins.get(1).getString("openId"));
        assertEquals(0, sdk.accounts.get(openId).get("adult").getAsInt());

        // a minor who has played the day's time: quick login reports no time left and play is stopped
        LrSmallApi.onLoginRsp(activity, sdk.accounts.get(openId).get("token").getAsString());
        shadowOf(Looper.getMainLooper()).idle();
        // Setting today's played minutes to the daily limit leaves no time.
        sdk.played.put(openId + ":" + LocalDate.now(), SdkApi.DAILY_MINUTES);
        login(activity);
        // Waits for whichever comes first, the login answer or the real-name prompt.
        SdkFlow.await(() -> logins.size() == 3 || SdkFlow.view(null, "btn_negative") != null);
        SdkFlow.click("btn_negative");
        SdkFlow.await(() -> logins.size() == 3);
        // Level M with limit 0 is a minor with no minutes left.
        assertEquals("M", logins.get(2).getString("level"));
        assertEquals(0, logins.get(2).getInt("limit"));
        LrSmallApi.onLoginRsp(activity, sdk.accounts.get(openId).get("token").getAsString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("体验时间已到期", SdkFlow.<TextView>view(null, "alertdialog_message").getText().toString());
    }

    private void login(Activity activity) {
        LrSmallApi.login(activity, (code, data) -> {
            if (code == 0) {
                logins.add(data);
            }
        }, (code, data) -> logouts.add(code + " " + data));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Tries each possible last character and keeps the first one that LocalServer.idCardAge
     * accepts, where a negative age means rejected. Throws if none of the eleven fits.
     */
    private static String withCheck(String first17) {
        for (char c : "0123456789X".toCharArray()) {
            if (LocalServer.idCardAge(first17 + c) >= 0) {
                return first17 + c;
            }
        }
        throw new IllegalArgumentException(first17);
    }
}
