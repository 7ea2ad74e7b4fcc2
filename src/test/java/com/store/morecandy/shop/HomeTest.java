/*
 * Drives the home tab of MainActivity under Robolectric against a local server, and checks what
 * the tab shows and where its taps lead. main() launches the activity and drains the intents it
 * starts, so each later getNextStartedActivity call sees only what the test's own clicks caused.
 * clickable walks a view tree for tap targets. claim runs the bet dialog and then the result
 * dialog of a goods detail, in the order they appear. tearDown ends each test's app and server
 * state through AppTestSupport.
 */
package com.store.morecandy.shop;

import static com.store.morecandy.shop.StoreTest.await;
import static com.store.morecandy.shop.StoreTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.store.morecandy.AppTestSupport;
import com.store.morecandy.R;
import com.store.morecandy.activity.goods.GoodsDetailActivity;
import com.store.morecandy.activity.main.MainActivity;
import com.store.morecandy.activity.main.StoreActivity;
import com.store.morecandy.activity.order.OrderDetailActivity;
import com.store.morecandy.activity.personal.MyLotteryActivity;
import com.store.morecandy.personal.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void tearDown() {
        AppTestSupport.finish();
    }

    /** MainActivity on its home tab, the permission prompt it starts left unanswered. */
    static MainActivity main() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, null);
        // The loop condition pops each intent queued at launch, including the permission prompt's,
        // so the queue is empty when the test starts clicking; the empty body is all the loop
        // needs.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the prompt
        }
        return main;
    }

    /**
     * A13, A14: the home tab shows the sign-in reward, banners, categories, winners and recent draws; a banner opens
     * its link, the store shortcut opens the store.
     */
    @Test
    public void homePageAndShortcuts() throws Exception {
        AppTestSupport.startLoggedIn("tok-1001");
        MainActivity host = main();
        View home = host.getWindow().getDecorView();
        // The server's replies fill the page after launch, so await polls until all five strings
        // are among the shown texts.
        assertTrue(await(() -> texts(home).containsAll(Arrays.asList("+10", "幸运转盘", "糖豆商城", "恭喜 小红 获得 保温杯", "蓝牙耳机"))));

        List<View> pages = new ArrayList<>();
        // Banner views with click listeners are gathered in tree order, each parent before its
        // children, and the first one gathered is clicked as the first page.
        clickable(home.findViewById(R.id.block_home_banner), pages);
        pages.get(0).performClick();
        // The banner click must leave an ACTION_VIEW intent that carries the banner's link as its
        // data string.
        Intent link = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://shop.example/h5/dist/#/GoodsDetails?id=1", link.getDataString());

        List<View> shortcuts = new ArrayList<>();
        StoreTest.collect(home, R.id.item_category, shortcuts);
        // The home page has several category items; only the one whose texts include the store
        // label is clicked, so exactly one started activity is expected.
        for (View v : shortcuts) {
            if (texts(v).contains("糖豆商城")) {
                v.performClick();
            }
        }
        assertEquals(StoreActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Adds v and every descendant that has a click listener to out, depth first; a view without a
     * listener is skipped, but its children are still visited.
     */
    static void clickable(View v, List<View> out) {
        if (v.hasOnClickListeners()) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                clickable(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** A16: the gift list of the home page's new-user icon, the gift's detail, the claim; a second claim is refused. */
    @Test
    @Config(qualifiers = "w400dp-h4000dp") // the wins list shows every row
    public void newUserGiftOnce() throws Exception {
        LocalServer server = AppTestSupport.startLoggedIn("tok-1001");
        MainActivity main = main();
        View icon = main.findViewById(R.id.new_user_welfare);
        // The new-user icon is shown only after the user data arrives, so the test waits for it
        // before clicking.
        assertTrue(await(icon::isShown));
        icon.performClick();
        // The icon opens a dialog; as the latest dialog, its decor view holds the gift list.
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(await(() -> texts(list).contains("新人糖果礼包")));
        List<View> rows = new ArrayList<>();
        StoreTest.collect(list, R.id.item_welfare_dialog, rows);
        rows.get(0).performClick();
        GoodsDetailActivity detail = AppTestSupport.next(main, GoodsDetailActivity.class);
        assertTrue(await(() -> texts(detail.getWindow().getDecorView()).contains("立即投注")));

        claim(detail);
        MyLotteryActivity mine = AppTestSupport.next(detail, MyLotteryActivity.class);
        // After one claim, the server's own user record has is_new set to 0.
        assertEquals(0, server.user("tok-1001").get("is_new").getAsInt());
        // the gift is one of the user's wins, waiting to be claimed like any other
        mine.findViewById(R.id.header_my_lottery_win).performClick();
        List<View> wins = new ArrayList<>();
        // The list is collected again on every poll because it is rebuilt as data loads. Only
        // lottery rows whose parent shows both the gift title and the waiting-to-be-received label
        // are kept, and exactly one must remain.
        assertTrue(await(() -> {
            wins.clear();
            StoreTest.collect(mine.getWindow().getDecorView(), R.id.item_lottery_bg, wins);
            wins.removeIf(v -> !texts((View) v.getParent()).containsAll(Arrays.asList("新人糖果礼包", mine.getString(R.string.item_lottery_wait_receive))));
            return wins.size() == 1;
        }));
        wins.get(0).performClick();
        OrderDetailActivity order = AppTestSupport.next(mine, OrderDetailActivity.class);
        assertTrue(await(() -> texts(order.getWindow().getDecorView()).contains(order.getString(R.string.receive_award))));

        // The second claim is made from the same detail screen; the server now refuses it, and the
        // latest dialog carries the already-received message.
        claim(detail);
        assertTrue(await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(detail.getString(R.string.has_receive_new_user_reward))));
        // one gift among the seed user's wins on the server
        assertEquals(1, Screens.call("/record/all-record", "type", "2", "limit", "100").toString().split("新人糖果礼包", -1).length - 1);
    }

    /**
     * One claim: the bottom button opens the bet dialog, its button places the bet, and the result
     * dialog's button closes that dialog. Each button is looked up on the latest dialog, so the
     * steps must run in this order.
     */
    private static void claim(GoodsDetailActivity detail) {
        detail.findViewById(R.id.block_detail_bottom_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bet_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_lottery_result_btn).performClick();
        // The condition is never true, so this always waits out the whole of waitFor's wait, which
        // gives the claim's requests and the screen it opens time to finish before the caller
        // looks.
        AppTestSupport.waitFor(() -> false);
    }
}
