package com.store.morecandy.shop;

import static com.store.morecandy.shop.StoreTest.await;
import static com.store.morecandy.shop.StoreTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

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
        AppTestSupport.finish();
    }

    /** A22, A23: with a code held, watch a rewarded video, then share to WeChat, each for one more code. */
    @Test
    public void videoAndShareGiveCodes() throws Exception {
        LocalServer server = StoreTest.login();
        LrAdApi.init(App.getInstance()); // as MainActivity does once the SDK has started
        JsonObject goods = server.seed.getAsJsonArray("goods").get(3).getAsJsonObject();
        JsonArray held = new JsonArray();
        held.add("10000001");
        goods.getAsJsonObject("bets").add("1001", held);
        GoodsInfo row = new GoodsInfo();
        row.setId(4);
        GoodsDetailActivity detail = AppTestSupport.launch(GoodsDetailActivity.class,
                BaseFrameActivity.buildIntent(App.getInstance(), GoodsDetailActivity.class, "", new Object[]{row}, 0));
        assertTrue(await(() -> texts(detail.getWindow().getDecorView()).contains("增加中奖率")));

        detail.findViewById(R.id.block_detail_bottom_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.result_dialog_ad).performClick();
        assertTrue(await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("视频观看完成")));
        assertEquals(2, held.size());

        ShadowDialog.getLatestDialog().findViewById(R.id.result_dialog_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_wx).performClick();
        Robolectric.buildActivity(WXEntryActivity.class, wechatReply()).setup();
        assertTrue(await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("分享成功")));
        assertEquals("[\"10000001\",\"10000002\",\"10000003\"]", held.toString());
        assertEquals(1, server.user("tok-1001").getAsJsonArray("shares").size());
    }

    /** What WeChat sends back to the app after a share went through. */
    static Intent wechatReply() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String pkg = App.getInstance().getPackageName();
        Intent intent = new Intent(App.getInstance(), WXEntryActivity.class).putExtras(b);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT);
        intent.putExtra(ConstantsAPI.APP_PACKAGE, pkg);
        intent.putExtra(ConstantsAPI.CONTENT, "weixin://sendresp?appid=" + com.store.morecandy.logic.LogicShare.WX_APP_ID);
        intent.putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(intent.getStringExtra(ConstantsAPI.CONTENT), Build.SDK_INT, pkg));
        intent.putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX);
        return intent;
    }
}
