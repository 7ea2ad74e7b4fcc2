/*
 * Tests the two ways into an account from the personal tab. One is phone plus SMS code, which
 * checks the client-side refusals, a wrong code, and then the server-side result of a correct one.
 * The other is a WeChat reply played into WXEntryActivity, after which the new account must bind a
 * phone on the same login screen. Each test starts the local server with no user, reads codes and
 * users back from it, and leaves cleanup to Screens.close().
 */
package com.store.morecandy.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.store.morecandy.AppTestSupport;
import com.store.morecandy.R;
import com.store.morecandy.activity.login.LoginActivity;
import com.store.morecandy.activity.main.MainActivity;
import com.store.morecandy.base.App;
import com.store.morecandy.view.widget.WgBackActionBar;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lib.frame.utils.SpHelper;
import localserver.AccountApi;
import localserver.LocalServer;

/** A6-A8: logging in from the 我的 tab with phone and SMS code, or with WeChat and then binding a phone. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @After
    public void tearDown() {
        Screens.close();
    }

    @Test
    public void phoneLogin_refusesWrongCode_thenLogsInNewUser() throws Exception {
        LocalServer server = AppTestSupport.start();
        MainActivity main = Screens.personalTab();
        LoginActivity login = Screens.tapTo(main, R.id.f_personal_logout_tv1, LoginActivity.class);
        // A seven-digit number is refused with the phone tip before any code is requested.
        Screens.type(login, R.id.a_login_input_phone, "1390000");
        Screens.tap(login, R.id.a_login_btn_getcode);
        assertTrue(Screens.toasted(login.getString(R.string.a_login_tip_phone)));
        String code = Screens.getCode(login, server, "13900000006");
        // A button label ending in "s" is taken as proof that the countdown started after the code
        // was sent.
        assertTrue(AppTestSupport.waitFor(() -> ((TextView) login.findViewById(R.id.a_login_btn_getcode)).getText().toString().endsWith("s")));
        // The checkbox is ticked before logging in, and the code checks below are made with it
        // ticked.
        Screens.tap(login, R.id.check_box_img);
        Screens.tap(login, R.id.a_login_btn_login);
        // Logging in with an empty code field gives the code tip.
        assertTrue(Screens.toasted(login.getString(R.string.a_login_tip_code)));
        // Picks a code that surely differs from the sent one: if the server sent 000000 the test
        // types 111111, otherwise 000000.
        Screens.type(login, R.id.a_login_input_code, code.equals("000000") ? "111111" : "000000");
        Screens.tap(login, R.id.a_login_btn_login);
        assertTrue(Screens.toasted("验证码错误"));
        // A refused code must leave the app logged out.
        assertTrue(!App.getInstance().isLogin());

        Screens.type(login, R.id.a_login_input_code, code);
        Screens.tap(login, R.id.a_login_btn_login);
        // The login screen finishing is the signal that the login went through.
        assertTrue(AppTestSupport.waitFor(login::isFinishing));
        String token = App.getInstance().getUserInfo().getToken();
        JsonObject user = server.user(token);
        assertNotNull(user);
        assertEquals("13900000006", user.get("mobile").getAsString());
        // The phone is also kept in SpHelper under "phone".
        assertEquals("13900000006", SpHelper.getInstance(login).getString("phone", ""));
        String anonymous = login.getString(R.string.anonymous_user);
        // A new phone user has no nickname of its own, so the app shows the anonymous-user string
        // both in its stored user and on the tab.
        assertEquals(anonymous, App.getInstance().getUserInfo().getNickName());
        assertTrue(AppTestSupport.waitFor(() -> anonymous.contentEquals(((TextView) main.findViewById(R.id.f_personal_nickname)).getText())));
    }

    /** A7 and A8: a new WeChat user has no phone, so the login screen asks to bind one before entering. */
    @Test
    public void wechatLogin_newUserBindsPhone() throws Exception {
        LocalServer server = AppTestSupport.start();
        MainActivity main = Screens.personalTab();
        LoginActivity login = Screens.tapTo(main, R.id.f_personal_logout_tv1, LoginActivity.class);
        Screens.tap(login, R.id.check_box_img);
        Screens.tap(login, R.id.a_login_wx);
        // A cancelled reply must not log anyone in.
        Screens.wechatReplies(BaseResp.ErrCode.ERR_USER_CANCEL, "");
        assertTrue(!App.getInstance().isLogin());
        // A grant code for this openid comes from the server, so the app's exchange of it
        // succeeds.
        Screens.wechatReplies(BaseResp.ErrCode.ERR_OK, AccountApi.of(server).wechatGrant("openid-a7"));
        assertTrue(AppTestSupport.waitFor(App.getInstance()::isLogin));
        String token = App.getInstance().getUserInfo().getToken();
        assertEquals(token, AccountApi.of(server).wechatUser("openid-a7"));
        // is_phone 0 on the server means no phone is bound, which is why the screen stays open to
        // bind one.
        assertEquals(0, server.user(token).get("is_phone").getAsInt());
        // The title switches to the bind string and the screen stays open instead of finishing.
        assertEquals(login.getString(R.string.a_login_bind), ((WgBackActionBar) login.findViewById(R.id.a_login_title)).getvTitle().getText().toString());
        assertTrue(!login.isFinishing());

        String code = Screens.getCode(login, server, "13900000008");
        Screens.type(login, R.id.a_login_input_code, code);
        Screens.tap(login, R.id.a_login_btn_login);
        // Binding under the same token then finishes the screen, with the server and the app both
        // showing the phone bound.
        assertTrue(AppTestSupport.waitFor(login::isFinishing));
        assertEquals("13900000008", server.user(token).get("mobile").getAsString());
        assertEquals(1, server.user(token).get("is_phone").getAsInt());
        assertEquals(1, App.getInstance().getUserInfo().getIs_phone());
        assertEquals(token, App.getInstance().getUserInfo().getToken());
    }
}
