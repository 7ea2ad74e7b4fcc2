package com.store.morecandy.shop;

import static com.store.morecandy.shop.StoreTest.await;
import static com.store.morecandy.shop.StoreTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.store.morecandy.AppTestSupport;
import com.store.morecandy.R;
import com.store.morecandy.activity.goods.GoodsDetailActivity;
import com.store.morecandy.activity.personal.MyLotteryActivity;
import com.store.morecandy.dialog.WelfareDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import lib.frame.base.BaseFrameActivity;
import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void tearDown() {
        AppTestSupport.finish();
    }

    /**
     * A16: the gift list of the home page's new-user icon, the gift's detail, the claim; a second claim is refused.
     * The dialog is opened on a plain host and its pick sent on as HomeFragment sends it, because MainActivity does
     * not start on this branch (LrSmallApi's channel is not loaded).
     */
    @Test
    public void newUserGiftOnce() throws Exception {
        LocalServer server = StoreTest.login();
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        WelfareDialog list = new WelfareDialog(main);
        List<Object> picked = new ArrayList<>();
        list.setCallback((type, datas) -> picked.add(datas[0]));
        list.show();
        assertTrue(await(() -> texts(list.getWindow().getDecorView()).contains("新人糖果礼包")));
        List<View> rows = new ArrayList<>();
        StoreTest.collect(list.getWindow().getDecorView(), R.id.item_welfare_dialog, rows);
        rows.get(0).performClick();
        GoodsDetailActivity detail = AppTestSupport.launch(GoodsDetailActivity.class,
                BaseFrameActivity.buildIntent(main, GoodsDetailActivity.class, "", new Object[]{picked.get(0)}, 0));
        assertTrue(await(() -> texts(detail.getWindow().getDecorView()).contains("立即投注")));

        claim(detail);
        assertEquals(MyLotteryActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, server.user("tok-1001").get("is_new").getAsInt());
        assertEquals(1, server.user("tok-1001").getAsJsonArray("prizes").size());

        claim(detail);
        assertTrue(await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(detail.getString(R.string.has_receive_new_user_reward))));
        assertEquals(1, server.user("tok-1001").getAsJsonArray("prizes").size());
    }

    private static void claim(GoodsDetailActivity detail) {
        detail.findViewById(R.id.block_detail_bottom_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bet_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_lottery_result_btn).performClick();
        AppTestSupport.waitFor(() -> false);
    }
}
