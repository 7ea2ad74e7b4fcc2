/*
 * Follows one phone-number player through SMS login against the local server. The help link and
 * user agreement each point to a signed server page, and input checks reject a short number and an
 * unticked agreement. The login answer carries the unverified level and the daily limit. After the
 * game reports the login, the SDK shows the remaining-time tip and a welcome bar, saves the user,
 * and begins reporting play to the server. Advancing the looper clock with played minutes near the
 * limit ends play, and logging out from that alert clears the saved user.
 */
package com.galtetec.lrloginsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.galtetec.SdkFlow;
import com.galtetec.lrloginsdk.db.UserDao;
import com.galtetec.lrloginsdk.dialog.WelcomeBar;
import com.galtetec.lrsmallsdk.LrSmallApi;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import localserver.SdkApi;

/** S8, S9, S13, S14, S15: phone + SMS login, the login response with its play-time limit, quick login, logout. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    /**
     * Only code 0 answers are kept.
     */
    private final List<JSONObject> logins = new ArrayList<>();
    private final List<String> logouts = new ArrayList<>();

    @Test
    public void smsLoginPlayTimeRunsOutAndLogsOut() throws Exception {
        Activity activity = SdkFlow.inited();
        SdkApi sdk = SdkApi.of(SdkFlow.server);
        login(activity);

        SdkFlow.click("login_index_bottom_text");
        // The help link is opened through an intent; its URL is read from the next started
        // Activity.
        String help = shadowOf(activity).getNextStartedActivity().getDataString();
        // The lr.sdk.host system property holds the local server's base URL, which appid 1001 and
        // a sign parameter follow.
        assertTrue(help, help.startsWith(System.getProperty("lr.sdk.host") + "/v1/help?appid=1001&sign="));
        // The server answers the signed link with ret "1".
        assertEquals("1", page(help));

        // A seven-digit number is rejected with a toast and the page stays.
        SdkFlow.type("item_phone_num", "1380013");
        SdkFlow.click("next_step");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        SdkFlow.type("item_phone_num", "13800138000");
        SdkFlow.click("next_step");
        SdkFlow.await(() -> SdkFlow.view(null, "item_code") != null);
        SdkFlow.click(SdkFlow.view("item_agreement", "protocol_text"));
        // The agreement loads in a WebView in a dialog; the shadow gives the URL it last loaded.
        String agreement = shadowOf(SdkFlow.<WebView>view(null, "webview")).getLastLoadedUrl();
        assertTrue(agreement, agreement.startsWith(System.getProperty("lr.sdk.host") + "/user_agreement.html?appid=1001&sign="));
        assertEquals("1", page(agreement));
        // back_image closes the agreement so that the code dialog is on top again.
        SdkFlow.click("back_image");
        SdkFlow.type("item_code", sdk.codes.get("login:13800138000"));
        // Submitting before ticking the agreement only shows a toast.
        SdkFlow.click("common_submit");
        assertEquals("请同意勾选：阅读并同意接受《服务条款》与《隐私协议》", ShadowToast.getTextOfLatestToast());
        SdkFlow.click(SdkFlow.view("item_agreement", "agreement_btn"));
        SdkFlow.click("common_submit");
        // not verified: the real-name prompt, put off
        SdkFlow.await(() -> SdkFlow.view(null, "btn_negative") != null);
        SdkFlow.click("btn_negative");
        SdkFlow.await(() -> logins.size() == 1);
        String openId = logins.get(0).getString("openId");
        // Level U with the full DAILY_MINUTES limit is an unverified player.
        assertEquals("U", logins.get(0).getString("level"));
        assertEquals(SdkApi.DAILY_MINUTES, logins.get(0).getInt("limit"));
        // The server no longer holds the code once it has been used.
        assertNull(sdk.codes.get("login:13800138000"));

        // the game reports its login: limit tip, heartbeat, welcome bar, saved user
        JsonObject account = sdk.accounts.get(openId);
        LrSmallApi.onLoginRsp(activity, account.get("token").getAsString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您今日的剩余游戏时长还有60分钟", SdkFlow.<TextView>view(null, "text_tip1").getText().toString());
        // The welcome bar is one of the shown dialogs and greets the phone number.
        Dialog bar = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof WelcomeBar).findFirst().get();
        assertEquals("亲爱的13800138000，欢迎回来！", ((TextView) bar.findViewById(SdkFlow.id("welcome_text"))).getText().toString());
        String today = openId + ":" + LocalDate.now();
        // An entry for today appears once the SDK's first play report reaches the server.
        SdkFlow.await(() -> sdk.played.containsKey(today));
        assertEquals(openId, UserDao.getInstance(activity).getCurUser().getOpenid());
        SdkFlow.await(() -> SdkFlow.server.events.contains("common:4"));

        // quick login with the saved user
        login(activity);
        // The real-name prompt shows again for this unverified user and is put off.
        SdkFlow.await(() -> SdkFlow.view(null, "btn_negative") != null);
        SdkFlow.click("btn_negative");
        SdkFlow.await(() -> logins.size() == 2);
        assertEquals(openId, logins.get(1).getString("openId"));

        // the limit stays in force: once the day's time is used up the heartbeat ends play
        sdk.played.put(today, SdkApi.DAILY_MINUTES - 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        SdkFlow.await(() -> SdkFlow.view(null, "alertdialog_message") != null
                && "体验时间已到期".equals(SdkFlow.<TextView>view(null, "alertdialog_message").getText().toString()));
        // Logging out from the alert fires the logout callback exactly once.
        SdkFlow.click("btn_negative"); // log out
        assertEquals(1, logouts.size());
        assertNull(UserDao.getInstance(activity).getCurUser());
    }

    /**
     * The \A delimiter reads the whole body as one token, and the ret field of that JSON is
     * returned as a string.
     */
    private static String page(String url) throws Exception {
        return JsonParser.parseString(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next())
                .getAsJsonObject().get("ret").getAsString();
    }

    private void login(Activity activity) {
        LrSmallApi.login(activity, (code, data) -> {
            if (code == 0) {
                logins.add(data);
            }
        }, (code, data) -> logouts.add(code + " " + data));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
