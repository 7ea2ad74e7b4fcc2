/*
 * Checks the ways a user earns extra lottery codes, and the WeChat sharing behind them, under
 * Robolectric with the local server. Shares are observed by swapping LogicShare's IWXAPI for a
 * recording proxy. WeChat's answer is faked by starting WXEntryActivity with a reply intent. The
 * seed data is changed in place through server.seed, and the codes the server hands out are read
 * back from that same array. The last test talks to the server directly to check its signature
 * rule.
 */
package com.store.morecandy.shop;

import static com.store.morecandy.shop.StoreTest.await;
import static com.store.morecandy.shop.StoreTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.JsonParser;
import com.store.morecandy.activity.main.MainActivity;
import com.store.morecandy.logic.LogicShare;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import localserver.TestServer;
import com.dtlr.and.wxapi.WXEntryActivity;
import com.galtetec.lradsdk.api.LrAdApi;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.store.morecandy.AppTestSupport;
import com.store.morecandy.R;
import com.store.morecandy.activity.goods.GoodsDetailActivity;
import com.store.morecandy.base.App;
import com.store.morecandy.bean.GoodsInfo;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import lib.frame.base.BaseFrameActivity;
import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class ExtraCodeTest {

    @After
    public void tearDown() {
        // Runs after each test, since each test starts the app itself.
        AppTestSupport.finish();
    }

    /** A22, A23: with a code held, watch a rewarded video, then share to WeChat, each for one more code. */
    @Test
    public void videoAndShareGiveCodes() throws Exception {
        LocalServer server = AppTestSupport.startLoggedIn("tok-1001");
        LrAdApi.init(App.getInstance()); // as MainActivity does once the SDK has started
        // The proxy must be in place before any share is triggered.
        List<BaseReq> sent = sentToWeChat();
        // Seed goods at index 6 is taken to be the goods with id 7 that the detail page opens for.
        JsonObject goods = server.seed.getAsJsonArray("goods").get(6).getAsJsonObject();
        JsonArray held = new JsonArray();
        held.add("10000001");
        // Gives user 1001 one held code for these goods. The test expects new codes to be appended
        // to this same array, which is why held.size() and held.toString() are asserted later.
        goods.getAsJsonObject("bets").add("1001", held);
        GoodsInfo row = new GoodsInfo();
        row.setId(7);
        // The detail activity gets its goods through buildIntent's argument array; only the id is
        // set on the row passed in.
        GoodsDetailActivity detail = AppTestSupport.launch(GoodsDetailActivity.class,
                BaseFrameActivity.buildIntent(App.getInstance(), GoodsDetailActivity.class, "", new Object[]{row}, 0));
        // The test waits for the page to show 增加中奖率 before tapping the bottom button.
        assertTrue(await(() -> texts(detail.getWindow().getDecorView()).contains("增加中奖率")));

        detail.findViewById(R.id.block_detail_bottom_btn).performClick();
        // Chooses the rewarded video in the result dialog. Once the dialog reports the video
        // finished, one new code makes two.
        ShadowDialog.getLatestDialog().findViewById(R.id.result_dialog_ad).performClick();
        assertTrue(await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("视频观看完成")));
        assertEquals(2, held.size());

        ShadowDialog.getLatestDialog().findViewById(R.id.result_dialog_share).performClick();
        // Shares from the newest dialog, then picks WeChat in the share chooser.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_wx).performClick();
        // A28: the goods' card, its cover fetched from the server, goes to WeChat
        assertTrue(await(() -> !sent.isEmpty()));
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // The mini-program path carries goods id 7, and the card's web URL must point at the local
        // server.
        assertEquals("pages/goodsDetails/goodsDetails?id=7", ((WXMiniProgramObject) req.message.mediaObject).path);
        assertTrue(((WXMiniProgramObject) req.message.mediaObject).webpageUrl.startsWith(TestServer.base()));
        assertTrue(req.message.title.contains(goods.get("title").getAsString()));
        // Starting WXEntryActivity with a success reply stands in for WeChat's answer. After it,
        // the user must hold a third code and have one recorded share.
        Robolectric.buildActivity(WXEntryActivity.class, wechatReply()).setup();
        assertTrue(await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("分享成功")));
        assertEquals("[\"10000001\",\"10000002\",\"10000003\"]", held.toString());
        assertEquals(1, server.user("tok-1001").getAsJsonArray("shares").size());
    }

    /** A28: the activities tab's share hands WeChat's OpenSDK a mini-program card of the activity page, or the default card. */
    @Test
    public void activityShareHandedToWeChat() throws Exception {
        AppTestSupport.start();
        List<BaseReq> sent = sentToWeChat();
        MainActivity host = AppTestSupport.launch(MainActivity.class, null);
        ((ViewGroup) host.findViewById(R.id.a_main_tab)).getChildAt(1).performClick();
        assertTrue(await(() -> host.findViewById(R.id.a_act_share) != null));
        host.findViewById(R.id.a_act_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_wx).performClick();
        assertTrue(await(() -> !sent.isEmpty()));
        WXMiniProgramObject card = (WXMiniProgramObject) ((SendMessageToWX.Req) sent.get(0)).message.mediaObject;
        assertEquals("pages/activity/activity", card.path);
        assertEquals(host.getString(R.string.share_welfare_title), ((SendMessageToWX.Req) sent.get(0)).message.title);
        // 朋友圈 has no goods to show for the activity page: the default card goes out
        host.findViewById(R.id.a_act_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_friend).performClick();
        assertTrue(await(() -> sent.size() == 2));
        assertEquals("pages/index/index", ((WXMiniProgramObject) ((SendMessageToWX.Req) sent.get(1)).message.mediaObject).path);
    }

    /** The requests the app sends through WeChat's OpenSDK from now on, each still passed on to it. */
    static List<BaseReq> sentToWeChat() throws Exception {
        // Replaces LogicShare's private api field with a dynamic proxy over IWXAPI. Every call
        // still goes to the real object, and sendReq arguments are also recorded in the returned
        // list, which tests poll with await.
        List<BaseReq> sent = new ArrayList<>();
        IWXAPI real = LogicShare.getInstance().getApi();
        Field api = LogicShare.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(LogicShare.getInstance(), Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, m, args) -> {
                    if (m.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                    }
                    // Forwarding every call, not only sendReq, leaves the app's handling of return
                    // values and of other IWXAPI methods unchanged.
                    return m.invoke(real, args);
                }));
        return sent;
    }

    /** The server refuses an extra-code order whose md5(yyyyMMdd + token + time) signature does not match. */
    @Test
    public void badSignatureRefused() throws Exception {
        AppTestSupport.start();
        String time = String.valueOf(System.currentTimeMillis());
        // Builds the expected signature: the lower-case hex MD5 of today's yyyyMMdd, the token and
        // the millisecond time, concatenated in that order.
        String ok = EncryptUtils.encryptMD5ToString(new SimpleDateFormat("yyyyMMdd").format(new Date()) + "tok-1001" + time).toLowerCase();
        // Appending one character breaks the signature, and the server must answer with code 2;
        // the unaltered signature gets code 0.
        assertEquals(2, order(time, ok + "0").get("code").getAsInt());
        assertEquals(0, order(time, ok).get("code").getAsInt());
    }

    private static JsonObject order(String time, String sign) throws Exception {
        // Posts the order form with okhttp and the seed token in the token header; only time and
        // sign vary between the two calls.
        okhttp3.Request req = new okhttp3.Request.Builder().url(TestServer.base() + "/api-v2/good/goodbet-order").header("token", "tok-1001")
                .post(new okhttp3.FormBody.Builder().add("time", time).add("sign", sign).add("id", "5").add("period_get", "2").add("type", "1").build()).build();
        // try-with-resources closes the response after its body has been read.
        try (okhttp3.Response res = new okhttp3.OkHttpClient().newCall(req).execute()) {
            return JsonParser.parseString(res.body().string()).getAsJsonObject();
        }
    }

    /** What WeChat sends back to the app after a share went through. */
    static Intent wechatReply() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // errCode 0 marks the share as successful.
        resp.errCode = 0;
        Bundle b = new Bundle();
        // The response's fields travel as bundle extras, alongside the token key, SDK version,
        // package, content, checksum and command type added below.
        resp.toBundle(b);
        String pkg = App.getInstance().getPackageName();
        Intent intent = new Intent(App.getInstance(), WXEntryActivity.class).putExtras(b);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT);
        intent.putExtra(ConstantsAPI.APP_PACKAGE, pkg);
        // The content names the app's WeChat id, and the checksum extra is computed from that
        // content, the SDK version and the package.
        intent.putExtra(ConstantsAPI.CONTENT, "weixin://sendresp?appid=" + com.store.morecandy.logic.LogicShare.WX_APP_ID);
        intent.putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(intent.getStringExtra(ConstantsAPI.CONTENT), Build.SDK_INT, pkg));
        // Marks the reply as answering a send-message request, matching the SendMessageToWX.Resp
        // packed above.
        intent.putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX);
        return intent;
    }
}
