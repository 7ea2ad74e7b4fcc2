/*
 * Tests the turntable against the local server's seed user. open resets today's spins, the next
 * prize slot and the user's prizes. It reaches the wheel through the missions tab row and waits
 * until the remaining chances show out of 4. spin taps the pointer and moves the main looper's
 * clock a second at a time until the result dialog shows. The tests then check the result dialog,
 * the server's spin counters and prizes, and the claim flows in the prize detail, one of which
 * picks an address. Several tests set is_wxbind to 1 on the shared user, and tearDown sets it back
 * to 0.
 */
package com.store.morecandy.welfare;

import static com.store.morecandy.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATSDK;
import com.galtetec.lradsdk.api.LrAdApi;
import com.google.gson.JsonObject;
import com.store.morecandy.AppTestSupport;
import com.store.morecandy.R;
import com.store.morecandy.activity.main.MainActivity;
import com.store.morecandy.activity.main.TurntableActivity;
import com.store.morecandy.activity.order.OrderDetailActivity;
import com.store.morecandy.activity.personal.MyAddressActivity;
import com.store.morecandy.base.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import localserver.LocalServer;
import localserver.TestServer;

/** The turntable: a free spin, a spin after a rewarded video, the result dialog and claiming a prize. */
@RunWith(RobolectricTestRunner.class)
public class TurntableTest {

    /**
     * Kept so tearDown can reset the shared server user. It stays null when a test never calls
     * open.
     */
    private JsonObject user;

    @After
    public void tearDown() {
        if (user != null) {
            // Reset before finish, so the next test sees the seed value whether or not this one
            // passed.
            user.addProperty("is_wxbind", 0);
        }
        AppTestSupport.finish();
    }

    /** A logged-in user with no spins today whose next prize is the wheel's slot {@code next}, on the turntable. */
    private TurntableActivity open(int next, int freeUsed) throws Exception {
        return open(next, freeUsed, 0);
    }

    private TurntableActivity open(int next, int freeUsed, int advUsed) throws Exception {
        LocalServer server = AppTestSupport.startLoggedIn("tok-1001");
        user = server.user("tok-1001");
        user.remove("prizes");
        user.remove("ad_clicks");
        JsonObject spins = new JsonObject();
        // Dated today, so the counts given here are the ones the server uses now. last is 0.
        spins.addProperty("day", java.time.LocalDate.now().toString());
        spins.addProperty("free", freeUsed);
        spins.addProperty("adv", advUsed);
        spins.addProperty("last", 0L);
        user.add("spins", spins);
        // spin_total is the slot the next spin lands on: 0 is 10 candy, 1 the earphones, 3 the
        // phone-credit coupon, 5 the goods prize used for address claims.
        user.addProperty("spin_total", next);
        MainActivity main = MissionTabTest.openTab(user, true);
        assertTrue(waitFor(() -> MissionTabTest.mission(main, "幸运转盘抽奖一次") != null));
        MissionTabTest.mission(main, "幸运转盘抽奖一次").performClick();
        TurntableActivity a = AppTestSupport.next(main, TurntableActivity.class);
        TextView chance = a.findViewById(R.id.a_turnable_chance);
        // The count shows only once the wheel's allowance has loaded from the server, so a tap
        // after this is not ignored.
        assertTrue(waitFor(() -> chance.getText().toString().endsWith("/4")));
        return a;
    }

    /** Taps the pointer, lets the wheel turn and returns the result dialog. */
    private static Dialog spin(TurntableActivity a) {
        a.findViewById(R.id.a_turnable_zhizhen).performClick();
        assertTrue(waitFor(() -> {
            // Each try moves the clock one second, so the wheel's turn ends in simulated time
            // rather than in waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        }));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void a46_a48_freeSpinWinsCandyAndTakesIt() throws Exception {
        TurntableActivity a = open(0, 0);
        int before = user.get("gold").getAsInt();
        Dialog d = spin(a);
        assertEquals("10糖豆", ((TextView) d.findViewById(R.id.dlg_turnable_result_title)).getText().toString());
        assertEquals(View.GONE, d.findViewById(R.id.dlg_turnable_result_cancel).getVisibility());
        // Four chances with none used leaves 3/4 after this free spin.
        assertEquals("剩余抽奖次数：3/4", ((TextView) a.findViewById(R.id.a_turnable_chance)).getText().toString());
        assertEquals(before + 10, user.get("gold").getAsInt());
        assertEquals(1, user.getAsJsonObject("spins").get("free").getAsInt());
        // the prize's cover, which the app loads as given, is a file of the local server
        String cover = user.getAsJsonArray("prizes").get(0).getAsJsonObject().get("cover").getAsString();
        // The cover must be a URL under the local server's base whose path is a key in its files
        // map.
        assertTrue(cover, cover.startsWith(TestServer.base() + "/")
                && TestServer.get().files.containsKey(cover.substring(TestServer.base().length() + 1)));
        // The pointer stays disabled while the result dialog is open.
        assertFalse(a.findViewById(R.id.a_turnable_zhizhen).isEnabled());
        d.findViewById(R.id.dlg_turnable_result_btn).performClick();
        assertEquals("恭喜获得10糖豆", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
    }

    @Test
    public void a47_a48_videoSpinWinsGoodsAndGivesThemUp() throws Exception {
        TurntableActivity a = open(1, 2, 1);
        // the video spin already used counts against the chances shown on opening
        assertEquals("剩余抽奖次数：1/4", ((TextView) a.findViewById(R.id.a_turnable_chance)).getText().toString());
        // a video that fails to load (none cached, the ad SDK without its app id) leaves the pointer to tap again
        View pointer = a.findViewById(R.id.a_turnable_zhizhen);
        LrAdApi.init(App.getInstance());
        // The ad SDK is started with empty ids, so the first tap's video fails. The pointer turns
        // enabled again and adv stays 1.
        ATSDK.init(a, "", "");
        pointer.performClick();
        assertTrue(waitFor(pointer::isEnabled));
        assertEquals(1, user.getAsJsonObject("spins").get("adv").getAsInt());
        // Starting LrAdApi again lets the next video spin go through, and adv becomes 2.
        LrAdApi.init(App.getInstance());
        Dialog d = spin(a);
        assertEquals("蓝牙耳机", ((TextView) d.findViewById(R.id.dlg_turnable_result_title)).getText().toString());
        assertEquals(2, user.getAsJsonObject("spins").get("adv").getAsInt());
        assertEquals(1, user.getAsJsonArray("prizes").size());
        d.findViewById(R.id.dlg_turnable_result_cancel).performClick();
        assertTrue(waitFor(() -> !d.isShowing()));
        // Cancelling gives the prize up, and the server's list ends empty.
        assertEquals(0, user.getAsJsonArray("prizes").size());
    }

    @Test
    public void a46_aTapBeforeTheWheelHasLoadedIsIgnored() throws Exception {
        LocalServer server = AppTestSupport.startLoggedIn("tok-1001");
        // With the wheel's allowance refused, the pointer must ignore a tap and still be enabled.
        LocalServer.Route allow = AppTestSupport.route(server, "/turntable/get-allow", r -> "{\"code\":2,\"msg\":\"服务器繁忙\",\"data\":null}");
        try {
            TurntableActivity a = AppTestSupport.launch(TurntableActivity.class, new Intent(RuntimeEnvironment.getApplication(), TurntableActivity.class));
            assertTrue(waitFor(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast())));
            a.findViewById(R.id.a_turnable_zhizhen).performClick();
            assertTrue(a.findViewById(R.id.a_turnable_zhizhen).isEnabled());
        } finally {
            AppTestSupport.route(server, "/turntable/get-allow", allow);
        }
    }

    @Test
    public void a46_aSpinTheServerRefusesLeavesThePointerToTapAgain() throws Exception {
        TurntableActivity a = open(0, 0);
        // the free spins were used up on another device meanwhile
        user.getAsJsonObject("spins").addProperty("free", 2);
        View pointer = a.findViewById(R.id.a_turnable_zhizhen);
        pointer.performClick();
        assertTrue(waitFor(() -> "今日抽奖次数已用完".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(pointer.isEnabled());
    }

    @Test
    public void a49_claimAVirtualPrizeFromMyPrizes() throws Exception {
        TurntableActivity a = open(3, 0);
        // Set only after opening; tearDown puts it back.
        user.addProperty("is_wxbind", 1);
        Dialog d = spin(a);
        assertEquals("10元话费券", ((TextView) d.findViewById(R.id.dlg_turnable_result_title)).getText().toString());
        OrderDetailActivity detail = myFirstPrize(a, d);
        detail.findViewById(R.id.a_order_detail_center_btn).performClick();
        // status turns 1 once the claim is accepted.
        assertTrue(waitFor(() -> user.getAsJsonArray("prizes").get(0).getAsJsonObject().get("status").getAsInt() == 1));
        // a virtual prize (type 1) is shown as already taken, so the page closes with the plain notice
        assertTrue(waitFor(detail::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void a49_goodsPrizeWithoutAddressIsRefusedAndDeleted() throws Exception {
        TurntableActivity a = open(5, 0);
        user.addProperty("is_wxbind", 1);
        OrderDetailActivity detail = myFirstPrize(a, spin(a));
        detail.findViewById(R.id.a_order_detail_center_btn).performClick();
        assertTrue(waitFor(() -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast())));
        // Without an address the claim is refused and the prize stays at status 0. Cancelling and
        // confirming the warning deletes it.
        assertEquals(0, user.getAsJsonArray("prizes").get(0).getAsJsonObject().get("status").getAsInt());
        detail.findViewById(R.id.a_order_detail_center_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_warning_determine).performClick();
        assertTrue(waitFor(detail::isFinishing));
        assertEquals(0, user.getAsJsonArray("prizes").size());
    }

    @Test
    public void a49_goodsPrizeClaimedWithAPickedAddress() throws Exception {
        TurntableActivity a = open(5, 0);
        user.addProperty("is_wxbind", 1);
        OrderDetailActivity detail = myFirstPrize(a, spin(a));
        detail.findViewById(R.id.a_order_detail_info).performClick();
        MyAddressActivity pick = AppTestSupport.next(detail, MyAddressActivity.class);
        assertTrue(waitFor(() -> pick.findViewById(R.id.item_address_receiver_name) != null
                && ((TextView) pick.findViewById(R.id.item_address_receiver_name)).length() > 0));
        View row = pick.findViewById(R.id.root_item_address);
        String name = ((TextView) row.findViewById(R.id.item_address_receiver_name)).getText().toString();
        row.performClick();
        assertTrue(waitFor(pick::isFinishing));
        // The picker's result code and intent are handed to the detail screen by hand with
        // receiveResult.
        shadowOf(detail).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        detail.findViewById(R.id.a_order_detail_center_btn).performClick();
        assertTrue(waitFor(detail::isFinishing));
        JsonObject prize = user.getAsJsonArray("prizes").get(0).getAsJsonObject();
        assertEquals(1, prize.get("status").getAsInt());
        // The claimed prize records the name of the address row picked.
        assertEquals(name, prize.get("receive_name").getAsString());
    }

    /** Closes the result dialog and opens the first row of "my prizes". */
    private OrderDetailActivity myFirstPrize(TurntableActivity a, Dialog d) throws Exception {
        // The title is read before dismissing, so it can be compared with the detail screen's.
        String title = ((TextView) d.findViewById(R.id.dlg_turnable_result_title)).getText().toString();
        d.dismiss();
        RecyclerView mine = a.findViewById(R.id.a_turnable_record_list);
        assertTrue(waitFor(() -> mine.getAdapter().getItemCount() == 1));
        // Measuring and laying out the list makes its first row a child that can be clicked.
        mine.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        mine.layout(0, 0, 1080, 2000);
        View row = mine.getChildAt(0);
        // Goes down first children to the innermost view and clicks that view.
        while (row instanceof android.view.ViewGroup) {
            row = ((android.view.ViewGroup) row).getChildAt(0);
        }
        row.performClick();
        OrderDetailActivity detail = AppTestSupport.next(a, OrderDetailActivity.class);
        assertTrue(waitFor(() -> title.equals(detail.getGoodsTitle())));
        return detail;
    }
}
