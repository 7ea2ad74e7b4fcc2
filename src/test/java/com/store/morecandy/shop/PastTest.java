/*
 * Follows a drawn period of a goods from the store's recent-draws list through its detail screen
 * and the screens that detail opens: sharing, the winners' history, users' sheets, the rule page
 * and the next period. Each step clicks a view, takes the started activity through
 * AppTestSupport.next, and polls with StoreTest.await until the text filled in from the server
 * appears. collectWeb finds the WebView the rule page renders into, so the test can read the HTML
 * data last loaded into it.
 */
package com.store.morecandy.shop;

import static com.store.morecandy.shop.StoreTest.await;
import static com.store.morecandy.shop.StoreTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.store.morecandy.AppTestSupport;
import com.store.morecandy.R;
import com.store.morecandy.activity.goods.GoodsDetailActivity;
import com.store.morecandy.activity.goods.HistoryWinActivity;
import com.store.morecandy.activity.goods.RuleActivity;
import com.store.morecandy.activity.goods.SheetActivity;
import com.store.morecandy.activity.main.RecentActivity;
import com.store.morecandy.activity.main.StoreActivity;
import com.store.morecandy.activity.personal.SheetDetailActivity;
import com.store.morecandy.bean.GoodsInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.frame.base.BaseFrameActivity;

@RunWith(RobolectricTestRunner.class)
public class PastTest {

    @After
    public void tearDown() {
        AppTestSupport.finish();
    }

    /**
     * A15, A25, A26, A27, A29: the recent draws, a past period the user joined and lost, its share, its winners, its sheets,
     * the lottery rule, and joining the next period.
     */
    @Test
    public void recentDrawHistorySheetsRuleAndNext() throws Exception {
        AppTestSupport.startLoggedIn("tok-1001");
        StoreActivity store = AppTestSupport.launch(StoreActivity.class, null);
        assertTrue(await(() -> texts(store.getWindow().getDecorView()).contains("保温杯")));
        // The more link of the store's recent block opens the full recent list.
        store.findViewById(R.id.block_store_recent_more_tv).performClick();
        RecentActivity recent = AppTestSupport.next(store, RecentActivity.class);
        List<android.view.View> rows = new ArrayList<>();
        // Rows are collected afresh on each poll; only rows showing both the goods name and its
        // announced period 12 are kept, and exactly one must be.
        assertTrue(await(() -> {
            rows.clear();
            StoreTest.collect(recent.getWindow().getDecorView(), R.id.item_recent, rows);
            rows.removeIf(v -> !texts(v).containsAll(Arrays.asList("蓝牙耳机", "第12期已揭晓")));
            return rows.size() == 1;
        }));
        rows.get(0).performClick();
        GoodsDetailActivity past = AppTestSupport.next(recent, GoodsDetailActivity.class);
        assertTrue(await(() -> texts(past.getWindow().getDecorView()).containsAll(Arrays.asList("第12期已开奖", "参与下一期"))));
        // Opening a past period also shows a dialog at once, and that dialog's shown text must
        // include the continue-betting label.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("继续投注"));
        // its share to a WeChat friend sends the past period's card
        List<BaseReq> sent = ExtraCodeTest.sentToWeChat();
        past.findViewById(R.id.block_detail_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_wx).performClick();
        assertTrue(await(() -> !sent.isEmpty()));
        // The first request carries a mini-program object whose path must point at the past-goods
        // page rather than the running one.
        assertTrue(((WXMiniProgramObject) ((SendMessageToWX.Req) sent.get(0)).message.mediaObject).path.startsWith("pages/goodsDetailsPast/"));

        // The winners tab is selected first, so the shared show-all button opens the winners'
        // history; after the sheet tab is chosen below, the same button opens the sheets instead.
        past.findViewById(R.id.block_detail_win_history).performClick();
        past.findViewById(R.id.block_detail_win_show_all).performClick();
        HistoryWinActivity winners = AppTestSupport.next(past, HistoryWinActivity.class);
        assertTrue(await(() -> texts(winners.getWindow().getDecorView()).containsAll(Arrays.asList("小明", "小红"))));

        past.findViewById(R.id.block_detail_win_show).performClick();
        past.findViewById(R.id.block_detail_win_show_all).performClick();
        SheetActivity sheets = AppTestSupport.next(past, SheetActivity.class);
        assertTrue(await(() -> texts(sheets.getWindow().getDecorView()).containsAll(Arrays.asList("音质很好，谢谢糖豆", "第一次中奖"))));
        // the newest sheet, previewed on the goods page, is the one its detail shows
        assertTrue(await(() -> texts(past.getWindow().getDecorView()).contains("音质很好，谢谢糖豆")));
        // Clicking the previewed sheet opens its detail, which must show the same text.
        past.findViewById(R.id.block_detail_win_show_content).performClick();
        SheetDetailActivity sheet = AppTestSupport.next(past, SheetDetailActivity.class);
        assertTrue(await(() -> texts(sheet.getWindow().getDecorView()).contains("音质很好，谢谢糖豆")));

        past.findViewById(R.id.a_goods_detail_rule_tv).performClick();
        RuleActivity rule = AppTestSupport.next(past, RuleActivity.class);
        List<android.view.View> webs = new ArrayList<>();
        // The rule page loads HTML through loadDataWithBaseURL. The poll waits until the first
        // WebView found holds loaded data containing the per-code price rule, and checks for null
        // first because nothing is recorded before the load.
        assertTrue(await(() -> {
            webs.clear();
            collectWeb(rule.getWindow().getDecorView(), webs);
            return shadowOf((WebView) webs.get(0)).getLastLoadDataWithBaseURL() != null
                    && shadowOf((WebView) webs.get(0)).getLastLoadDataWithBaseURL().data.contains("每个抽奖码100糖豆");
        }));

        // On a past period the bottom button joins the next period: it opens a new detail screen,
        // which must show period 13 as running.
        past.findViewById(R.id.block_detail_bottom_btn).performClick();
        GoodsDetailActivity next = AppTestSupport.next(past, GoodsDetailActivity.class);
        assertTrue(await(() -> texts(next.getWindow().getDecorView()).contains("第13期进行中")));
    }

    /**
     * Adds v and every WebView below it to out, depth first; out stays unchanged when the tree
     * holds none.
     */
    static void collectWeb(android.view.View v, List<android.view.View> out) {
        if (v instanceof WebView) {
            out.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collectWeb(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
