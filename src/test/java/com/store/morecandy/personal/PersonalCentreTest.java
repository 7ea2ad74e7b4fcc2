/*
 * Drives the 我的 tab end to end under Robolectric, against a local server started with the seed
 * user logged in. Each test opens the tab through Screens, then taps into the address list, the
 * address editor or the collection page. It checks both the rendered text and the server's own
 * records, which it fetches with Screens.call. Activities are reached with tapTo. returnTo hands a
 * finished editor's result back to the list before the test waits for the list to show the change.
 * The tests rely on seed addresses for 张三 and 李四 and on at least one collected shop.
 */
package com.store.morecandy.personal;

import static com.store.morecandy.personal.Screens.TOKEN;
import static com.store.morecandy.personal.Screens.call;
import static com.store.morecandy.personal.Screens.screen;
import static com.store.morecandy.personal.Screens.tapTo;
import static com.store.morecandy.personal.Screens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.store.morecandy.AppTestSupport;
import com.store.morecandy.R;
import com.store.morecandy.base.App;
import com.store.morecandy.activity.main.MainActivity;
import com.store.morecandy.activity.personal.CollectionActivity;
import com.store.morecandy.activity.personal.EditAddressActivity;
import com.store.morecandy.activity.personal.MyAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import localserver.LocalServer;

/** A50-A54 and A65: the 我的 tab, shipping addresses and the collection, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

    /**
     * Handle returned by AppTestSupport.startLoggedIn; only the refresh test uses it, to change
     * the seed user's record on the server side.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test begins with the server running and the seed user's
        // token in place.
        server = AppTestSupport.startLoggedIn(Screens.TOKEN);
    }

    @After
    public void tearDown() throws InterruptedException {
        AppTestSupport.finish();
    }

    /**
     * Asks the server, not the screen, for up to 20 addresses of the seed user. The rows sit under
     * data.data, and tests match their toString form against literal JSON fragments.
     */
    private static JsonArray addresses() throws Exception {
        return call("/addr/list", "limit", "20").getAsJsonObject("data").getAsJsonArray("data");
    }

    @Test
    public void addAddress_isListedAfter() throws Exception {
        MainActivity main = Screens.personalTab();
        MyAddressActivity list = tapTo(main, main.findViewById(R.id.f_personal_address), MyAddressActivity.class);
        // 张三 is a seed address, so seeing it means the list has loaded before the footer button is
        // used.
        waitText(list, "张三");
        EditAddressActivity edit = tapTo(list, list.findViewById(R.id.footer_add_address_btn), EditAddressActivity.class);
        ((EditText) edit.findViewById(R.id.a_edit_address_receiver_name)).setText("王五");
        ((EditText) edit.findViewById(R.id.a_edit_address_receiver_mobile)).setText("13700000003");
        ((EditText) edit.findViewById(R.id.a_edit_address_receiver_detail)).setText("天河路1号");
        // Name, mobile and detail are filled but no region is picked yet, so the save button must
        // still be disabled.
        assertTrue(!edit.findViewById(R.id.a_edit_address_btn).isEnabled());
        // Opens the region chooser. The three pickFirst calls each take the first item of the
        // newest list dialog, and the later assertion expects 北京市 as the resulting province.
        edit.findViewById(R.id.a_edit_address_receiver_region).performClick();
        pickFirst();
        pickFirst();
        pickFirst();
        edit.findViewById(R.id.a_edit_address_btn).performClick();
        // Saving finishes the editor; waiting on isFinishing keeps the toast check from racing the
        // request.
        AppTestSupport.waitFor(edit::isFinishing);
        assertEquals(edit.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
        // Robolectric does not pass an activity's result back by itself, so the list gets the
        // editor's result here before the test waits for 王五.
        Screens.returnTo(list, edit);
        waitText(list, "王五");
        String last = addresses().toString();
        // The fragment is matched as one string, so it depends on receive_name, phone and
        // province_name appearing adjacent and in this order in the server's JSON.
        assertTrue(last, last.contains("\"receive_name\":\"王五\",\"phone\":\"13700000003\",\"province_name\":\"北京市\""));
    }

    @Test
    public void overview_pullToRefreshShowsTheServersCandy() throws Exception {
        MainActivity main = Screens.personalTab();
        waitText(main, "糖豆用户");
        // Changes the gold in the server's record for the seed user after the first load, so 4321
        // can only appear through a fresh fetch.
        server.user(TOKEN).addProperty("gold", 4321);
        SwipeRefreshLayout refresh = main.findViewById(R.id.fm_personal_refresh);
        // SwipeRefreshLayout has no public call that fires its listener, so the test reads the
        // private mListener field and calls onRefresh directly, as a pull gesture would.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(refresh)).onRefresh();
        waitText(main, "4321");
        // Besides the screen, the refreshed value must also reach the user info held by App.
        assertEquals(4321, App.getInstance().getUserInfo().getGold());
    }

    @Test
    public void addressList_showsTheUsersAddresses() throws Exception {
        MainActivity main = Screens.personalTab();
        MyAddressActivity list = tapTo(main, main.findViewById(R.id.f_personal_address), MyAddressActivity.class);
        JsonArray all = addresses();
        // Waits until the list renders one root_item_address row per address the server returns;
        // counting rows rather than names also catches duplicated rows.
        AppTestSupport.waitFor(() -> Screens.all(list.getWindow().getDecorView(), R.id.root_item_address).size() == all.size());
        for (JsonElement a : all) {
            waitText(list, a.getAsJsonObject().get("receive_name").getAsString());
        }
    }

    @Test
    public void editAddress_refusesABadPhoneThenSaves() throws Exception {
        MainActivity main = Screens.personalTab();
        MyAddressActivity list = tapTo(main, main.findViewById(R.id.f_personal_address), MyAddressActivity.class);
        waitText(list, "张三");
        // row finds the list item whose texts include 张三; tapping it opens the editor prefilled
        // with that address, as the next assertion checks.
        EditAddressActivity edit = tapTo(list, row(list, "张三"), EditAddressActivity.class);
        assertEquals("张三", ((EditText) edit.findViewById(R.id.a_edit_address_receiver_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.a_edit_address_receiver_mobile)).setText("1380000");
        // 1380000 has only seven digits. The editor must answer with the format toast, and the
        // server must still hold the seed number 13800000001.
        edit.findViewById(R.id.a_edit_address_btn).performClick();
        AppTestSupport.waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(addresses().toString().contains("13800000001"));
        ((EditText) edit.findViewById(R.id.a_edit_address_receiver_mobile)).setText("13600000009");
        ((EditText) edit.findViewById(R.id.a_edit_address_receiver_detail)).setText("建国路99号");
        edit.findViewById(R.id.a_edit_address_btn).performClick();
        AppTestSupport.waitFor(edit::isFinishing);
        assertEquals(edit.getString(R.string.edit_success), ShadowToast.getTextOfLatestToast());
        Screens.returnTo(list, edit);
        waitText(list, "13600000009");
        // Province, city and area stay as seeded while phone and street change, which shows that
        // the edit keeps the fields it did not touch.
        assertTrue(addresses().toString().contains("\"phone\":\"13600000009\",\"province_name\":\"北京市\",\"city_name\":\"北京市\",\"area_name\":\"朝阳区\",\"street\":\"建国路99号\""));
    }

    @Test
    public void deleteAddress_afterConfirming() throws Exception {
        MainActivity main = Screens.personalTab();
        MyAddressActivity list = tapTo(main, main.findViewById(R.id.f_personal_address), MyAddressActivity.class);
        waitText(list, "李四");
        EditAddressActivity edit = tapTo(list, row(list, "李四"), EditAddressActivity.class);
        edit.findViewById(R.id.a_edit_address_delete).performClick();
        // The delete button asks for confirmation first; tapDialog presses the confirm button of
        // the newest dialog.
        Screens.tapDialog(R.id.dialog_warning_determine);
        AppTestSupport.waitFor(edit::isFinishing);
        assertEquals(edit.getString(R.string.delete_address), ShadowToast.getTextOfLatestToast());
        Screens.returnTo(list, edit);
        // waitFor returns whether the condition came true, so its result is asserted; the test
        // fails if 李四 never leaves the screen.
        assertTrue(AppTestSupport.waitFor(() -> !screen(list).contains("李四")));
        assertTrue(!addresses().toString().contains("李四"));
    }

    @Test
    public void collection_starTogglesTheServersCollection() throws Exception {
        MainActivity main = Screens.personalTab();
        CollectionActivity page = tapTo(main, main.findViewById(R.id.f_personal_collection), CollectionActivity.class);
        // At least one collect star must be rendered before the server's list is read and the
        // first row is toggled.
        assertTrue(AppTestSupport.waitFor(() -> Screens.all(page.getWindow().getDecorView(), R.id.item_collection_collect).size() >= 1));
        String before = collection();
        // Assumes the first star on screen belongs to the first row the server lists. The match
        // text has no quotes around the id, which fits a numeric shop_id.
        String shopId = "\"shop_id\":" + shopOfFirstRow(before);
        // The first tap removes the shop from the server's collection; the second tap on the same
        // star adds it back.
        Screens.all(page.getWindow().getDecorView(), R.id.item_collection_collect).get(0).performClick();
        assertTrue(AppTestSupport.waitFor(() -> !collection().contains(shopId)));
        Screens.all(page.getWindow().getDecorView(), R.id.item_collection_collect).get(0).performClick();
        assertTrue(AppTestSupport.waitFor(() -> collection().contains(shopId)));
    }

    private static String shopOfFirstRow(String list) {
        return com.google.gson.JsonParser.parseString(list).getAsJsonArray().get(0).getAsJsonObject().get("shop_id").getAsString();
    }

    /**
     * Wraps call's checked exception so the lookup can run inside the lambdas passed to waitFor;
     * it asks for page 1 with ten rows.
     */
    private static String collection() {
        try {
            return call("/collect/collect-list", "page", "1", "limit", "10").getAsJsonObject("data").getAsJsonArray("data").toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The address row showing this receiver. */
    private static View row(MyAddressActivity list, String name) {
        for (View v : Screens.all(list.getWindow().getDecorView(), R.id.root_item_address)) {
            if (Screens.texts(v).contains(name)) {
                return v;
            }
        }
        // Fails the test outright when no rendered row holds the name.
        throw new AssertionError("no row for " + name);
    }

    private static void pickFirst() {
        android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        org.robolectric.Shadows.shadowOf(d).clickOnItem(0);
        // Idling the main looper runs the click's handler, so the next chooser dialog is showing
        // before the following pickFirst reads the latest one.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
