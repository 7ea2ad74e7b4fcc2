/*
 * Runs the store screens against the local server and checks the app's views against the server's
 * seed data. The main test goes from the price-sorted list to one goods' detail and collects and
 * uncollects it. It then bets three codes through the app's dialog and two more straight to the
 * server. It follows the drawn pool into the lottery records, the newest draws and the win notice.
 * Other tests check the bet dialog for a user with 50 candy and that a refused detail request is
 * not repeated. The shared helpers walk the view tree: collect finds views by id, texts reads
 * shown text, and rows and lotteryRow pick list rows.
 */
package com.store.morecandy.shop;

import static com.store.morecandy.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.store.morecandy.AppTestSupport;
import com.store.morecandy.R;
import com.store.morecandy.activity.goods.GoodsDetailActivity;
import com.store.morecandy.activity.main.RecentActivity;
import com.store.morecandy.activity.main.StoreActivity;
import com.store.morecandy.activity.personal.LotteryMessageActivity;
import com.store.morecandy.activity.personal.MyLotteryActivity;
import com.store.morecandy.base.App;
import com.store.morecandy.bean.GoodsInfo;
import com.store.morecandy.bean.UserInfo;
import com.store.morecandy.view.item.ItemLottery;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import lib.frame.base.BaseFrameActivity;
import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * Waits for running HTTP calls and closes the store, so replies and stored data do not reach
     * the next test.
     */
    @After
    public void tearDown() {
        AppTestSupport.finish();
    }

    /**
     * A19, A20, A24, A21, A55, A56: sort the store by price, open the cheapest goods, collect and uncollect it, bet 3 codes
     * (a record in 我的抽奖), then fill its pool (a win in 中奖记录, the newest of 最新揭晓 and a 中奖通知).
     */
    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    public void storeDetailCollectAndBet() throws Exception {
        // u is the server's own user object, so the gold it holds changes when the server charges
        // a bet.
        LocalServer server = AppTestSupport.startLoggedIn("tok-1001");
        JsonObject u = server.user("tok-1001");
        int gold = u.get("gold").getAsInt();
        StoreActivity store = AppTestSupport.launch(StoreActivity.class, null);
        // The first row's parent is read, so the check covers the texts beside the row as well as
        // the row itself.
        assertTrue(await(() -> !rows(store).isEmpty() && texts((View) rows(store).get(0).getParent()).contains("蓝牙耳机")));
        // the first category tab is the one of all goods
        android.view.ViewGroup tabs = store.findViewById(R.id.block_tab_list);
        assertTrue(await(() -> tabs.getChildCount() > 0 && texts(tabs.getChildAt(0)).contains("全部")));
        // After sorting by price, the first row becomes the goods whose title is checked next.
        store.findViewById(R.id.block_home_tab_price).performClick();
        assertTrue(await(() -> texts((View) rows(store).get(0).getParent()).contains("巧克力礼盒")));

        rows(store).get(0).performClick();
        GoodsDetailActivity detail = AppTestSupport.next(store, GoodsDetailActivity.class);
        assertTrue(await(() -> texts(detail.getWindow().getDecorView()).contains("第9期进行中")));
        assertEquals("立即投注", ((TextView) detail.findViewById(R.id.block_detail_bottom_btn)).getText().toString());

        detail.findViewById(R.id.a_goods_detail_collect_tv).performClick();
        assertTrue(await(() -> "已收藏".equals(((TextView) detail.findViewById(R.id.a_goods_detail_collect_tv)).getText().toString())));
        // One collection of goods 9 by user 1001 now exists on the server. The second tap below
        // removes it, giving 0.
        assertEquals(1, collected(server, 9));
        detail.findViewById(R.id.a_goods_detail_collect_tv).performClick();
        assertTrue(await(() -> "收藏".equals(((TextView) detail.findViewById(R.id.a_goods_detail_collect_tv)).getText().toString())));
        assertEquals(0, collected(server, 9));

        detail.findViewById(R.id.block_detail_bottom_btn).performClick();
        Dialog bet = ShadowDialog.getLatestDialog();
        // The dialog's bet button is tapped as the dialog opens, which bets three codes. 300 candy
        // for three codes is 100 per code: with gold 1000 the user keeps 700, both on the server
        // and in the app's user info.
        bet.findViewById(R.id.dialog_bet_btn).performClick();
        assertTrue(await(() -> texts(detail.getWindow().getDecorView()).contains("增加中奖率")));
        assertEquals(gold - 300, u.get("gold").getAsInt());
        assertEquals(gold - 300, App.getInstance().getUserInfo().getGold());
        // The bets of the ninth seed goods hold three consecutive codes under the user id 1001.
        assertEquals("[\"10000001\",\"10000002\",\"10000003\"]", server.seed.getAsJsonArray("goods").get(8).getAsJsonObject()
                .getAsJsonObject("bets").get("1001").toString());

        // the bet is a lottery record: 参与记录 lists it, not drawn, with its codes
        MyLotteryActivity lottery = AppTestSupport.launch(MyLotteryActivity.class, null);
        View mine = lotteryRow(lottery, "巧克力礼盒");
        // Tapping the code field reveals the codes, and the row must then show them with the
        // not-yet-drawn label.
        mine.findViewById(R.id.item_lottery_my_bet_code_tv).performClick();
        assertTrue(await(() -> texts(mine).containsAll(Arrays.asList("待开奖", "10000001", "10000002", "10000003"))));

        // two more codes fill the pool, which is drawn: the only player's record is a win to claim
        assertTrue(bet("9", "2", "9").contains("\"code\":0"));
        MyLotteryActivity wins = AppTestSupport.launch(MyLotteryActivity.class, null);
        // The wins header switches the freshly launched list to its win records.
        wins.findViewById(R.id.header_my_lottery_win).performClick();
        assertTrue(await(() -> texts(lotteryRow(wins, "巧克力礼盒")).containsAll(Arrays.asList(
                wins.getString(R.string.item_lottery_to_receive), wins.getString(R.string.item_lottery_wait_receive)))));

        // the draw is the newest in 最新揭晓, and the winner's 中奖通知 tells of it
        JsonArray draws = server.seed.getAsJsonArray("draws");
        // The draw just made is the last entry of the seed's draws, and its winning code must head
        // the newest-draws list.
        String code = draws.get(draws.size() - 1).getAsJsonObject().get("win_code").getAsString();
        RecentActivity recent = AppTestSupport.launch(RecentActivity.class, null);
        assertTrue(await(() -> {
            List<View> rows = new ArrayList<>();
            collect(recent.getWindow().getDecorView(), R.id.item_recent, rows);
            return !rows.isEmpty() && texts(rows.get(0)).containsAll(Arrays.asList("巧克力礼盒", code));
        }));
        LotteryMessageActivity news = AppTestSupport.launch(LotteryMessageActivity.class,
                BaseFrameActivity.buildIntent(store, LotteryMessageActivity.class, "", new Object[]{2}, 0));
        assertTrue(await(() -> AppTestSupport.shows(news, "恭喜您抽中巧克力礼盒第9期")));
    }

    /** The 我的抽奖 row of this goods, once the list shows it. */
    private static View lotteryRow(Activity a, String title) {
        // The wait collects the title views afresh on each try and keeps only shown ones that read
        // exactly the title. It succeeds only when exactly one is left, so a list that is still
        // loading or holds duplicates keeps it waiting.
        List<View> titles = new ArrayList<>();
        assertTrue(await(() -> {
            titles.clear();
            collect(a.getWindow().getDecorView(), R.id.item_lottery_title, titles);
            titles.removeIf(t -> !t.isShown() || !title.equals(((TextView) t).getText().toString()));
            return titles.size() == 1;
        }));
        View row = titles.get(0);
        // Climbs from the title view to its ItemLottery row, so the finds and clicks the caller
        // makes stay within that one record.
        while (!(row instanceof ItemLottery)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** A21 with less than 100 candy: the bet dialog offers no bet but a way to earn candy, and the server refuses one. */
    @Test
    public void tooLittleCandy() throws Exception {
        // The user is logged out here: the 50-gold copy is given to the app by hand below.
        LocalServer server = AppTestSupport.start();
        JsonObject u = server.user("tok-1001");
        int gold = u.get("gold").getAsInt();
        // The server's user is changed in place, so the server refuses on 50 gold as well as the
        // app.
        u.addProperty("gold", 50);
        try {
            App.getInstance().setUserInfo(new Gson().fromJson(u, UserInfo.class));
            StoreActivity store = AppTestSupport.launch(StoreActivity.class, null);
            assertTrue(await(() -> !rows(store).isEmpty() && texts((View) rows(store).get(0).getParent()).contains("蓝牙耳机")));
            rows(store).get(0).performClick();
            GoodsDetailActivity detail = AppTestSupport.next(store, GoodsDetailActivity.class);
            assertTrue(await(() -> texts(detail.getWindow().getDecorView()).contains("立即投注")));
            detail.findViewById(R.id.block_detail_bottom_btn).performClick();
            Dialog bet = ShadowDialog.getLatestDialog();
            assertTrue(await(() -> !bet.findViewById(R.id.dialog_bet_btn).isEnabled()
                    && "去赚糖豆".equals(((TextView) bet.findViewById(R.id.dialog_bet_candy_max_bet)).getText().toString())));
            // A bet of one code on goods 1, period 13, is refused with code 2, and the gold stays
            // at 50.
            assertTrue(bet("1", "1", "13").contains("\"code\":2"));
            assertEquals(50, u.get("gold").getAsInt());
        } finally {
            // The seed user object outlives this test, so its gold is put back even if an
            // assertion fails.
            u.addProperty("gold", gold);
        }
    }

    /** A goods detail that the server refuses is asked for once, not again after each refusal. */
    @Test
    public void aRefusedDetailIsNotAskedForAgain() throws Exception {
        LocalServer server = AppTestSupport.start();
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        // Every request to /good/detail is counted and refused with code 2 until the finally block
        // puts the old route back.
        LocalServer.Route detail = AppTestSupport.route(server, "/good/detail", r -> {
            asked.incrementAndGet();
            return "{\"code\":2,\"msg\":\"服务器繁忙\",\"data\":null}";
        });
        try {
            GoodsInfo goods = new GoodsInfo();
            goods.setId(9);
            AppTestSupport.launch(GoodsDetailActivity.class, BaseFrameActivity.buildIntent(
                    RuntimeEnvironment.getApplication(), GoodsDetailActivity.class, "", new Object[]{goods}, 0));
            assertTrue(await(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast())));
            // About a second of idling, in 50 steps of 20 ms, gives any retry time to reach the
            // route before the count is read.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(1, asked.get());
        } finally {
            server.route("/good/detail", detail);
        }
    }

    /** The server's reply to the seed user's bet of n codes on a goods' period, sent past the app. */
    private static String bet(String goods, String n, String period) throws java.io.IOException {
        // A fresh OkHttpClient and the seed token send the bet without touching the app's client
        // or user state. id, pool_num and period_get carry the goods, the number of codes and the
        // period.
        okhttp3.Request req = new okhttp3.Request.Builder().url(localserver.TestServer.base() + "/api-v2/good/goods-bet").header("token", "tok-1001")
                .post(new okhttp3.FormBody.Builder().add("id", goods).add("pool_num", n).add("period_get", period).build()).build();
        try (okhttp3.Response res = new okhttp3.OkHttpClient().newCall(req).execute()) {
            return res.body().string();
        }
    }

    /** Waits up to 30 s: the first screen of a test run loads slowly. */
    static boolean await(BooleanSupplier condition) {
        // Each waitFor gives up after its own thirty seconds, so the chain allows up to three of
        // those before it returns false.
        return waitFor(condition) || waitFor(condition) || waitFor(condition);
    }

    /** The goods rows of a list screen, in order. */
    static List<View> rows(Activity a) {
        List<View> out = new ArrayList<>();
        // Rows come in depth-first order of the view tree, hidden ones included, so index 0 is the
        // first row of the list.
        collect(a.getWindow().getDecorView(), R.id.item_goods, out);
        return out;
    }

    /**
     * Adds the view itself before its children, pre-order, whether shown or not.
     */
    static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** How many of the seed user's collections on the server are of this goods. */
    private static int collected(LocalServer server, int goods) {
        int n = 0;
        for (com.google.gson.JsonElement e : server.collections) {
            JsonObject c = e.getAsJsonObject();
            // A collection counts only if its user_id is 1001 and its shop_id is the goods.
            // Duplicates each add one.
            n += c.get("user_id").getAsInt() == 1001 && c.get("shop_id").getAsInt() == goods ? 1 : 0;
        }
        return n;
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Only shown text views count, so the text of a hidden tab or page is not read as on
        // screen.
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
