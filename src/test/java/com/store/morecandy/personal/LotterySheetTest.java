/*
 * Walks the personal section against the local server: lottery records, claiming and confirming
 * prizes, deleting records, virtual prizes, posting review sheets, likes and comments. A screen
 * four thousand dp tall keeps long lists on screen, so every row is in the view tree without
 * scrolling. Helpers open screens through the personal tab and find rows by the text inside their
 * item view. Each expected count or value is read back from the server with call, so the checks
 * follow the server's data and not fixed numbers.
 */
package com.store.morecandy.personal;

import static com.store.morecandy.personal.Screens.all;
import static com.store.morecandy.personal.Screens.call;
import static com.store.morecandy.personal.Screens.tapTo;
import static com.store.morecandy.personal.Screens.texts;
import static com.store.morecandy.personal.Screens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.store.morecandy.AppTestSupport;
import com.store.morecandy.R;
import com.store.morecandy.activity.comment.CommentActivity;
import com.store.morecandy.activity.main.MainActivity;
import com.store.morecandy.activity.order.EditSheetActivity;
import com.store.morecandy.activity.order.OrderDetailActivity;
import com.store.morecandy.activity.personal.MyAddressActivity;
import com.store.morecandy.activity.personal.MyLotteryActivity;
import com.store.morecandy.activity.personal.MySheetActivity;
import com.store.morecandy.activity.personal.SheetDetailActivity;
import com.store.morecandy.dialog.LotteryResultDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A55-A64: my lottery records and won prizes, review sheets, likes and comments, against the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class LotterySheetTest {

    /**
     * Kept so that a test can read the uploaded files stored on the server.
     */
    private localserver.LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startLoggedIn(Screens.TOKEN);
    }

    @After
    public void tearDown() throws InterruptedException {
        AppTestSupport.finish();
    }

    /**
     * Counts the rows in the reply's data.data array; with page 1 and a limit of 10, the count is
     * at most 10.
     */
    private static int count(String path, String... kv) throws Exception {
        return call(path, kv).getAsJsonObject("data").getAsJsonArray("data").size();
    }

    private static JsonObject record(String id) throws Exception {
        return call("/record/winrecord-info", "id", id);
    }

    private static MyLotteryActivity lottery() throws Exception {
        MainActivity main = Screens.personalTab();
        return tapTo(main, main.findViewById(R.id.f_personal_lottery), MyLotteryActivity.class);
    }

    /**
     * Counts every view with this id under the decor view, so rows that are bound but scrolled out
     * would still count.
     */
    private static int rows(Activity a, int id) {
        return all(a.getWindow().getDecorView(), id).size();
    }

    /** The row (its item view) under which this text shows. */
    private static View row(Activity a, int id, String text) {
        // The wait only returns a boolean, so the view is looked up once more afterwards.
        assertTrue(AppTestSupport.waitFor(() -> find(a, id, text) != null));
        return find(a, id, text);
    }

    /**
     * For each view with the id, walks up to the nearest ItemBase ancestor and returns that id
     * view if the item's texts contain the text. The break means only the nearest item is checked;
     * null means no match.
     */
    private static View find(Activity a, int id, String text) {
        for (View v : all(a.getWindow().getDecorView(), id)) {
            for (View item = v; item.getParent() instanceof View; item = (View) item.getParent()) {
                if (item instanceof lib.frame.view.item.ItemBase) {
                    if (texts(item).contains(text)) {
                        return v;
                    }
                    break;
                }
            }
        }
        return null;
    }

    /** My lottery records with the wins tab loaded. */
    private static MyLotteryActivity wins(MyLotteryActivity list) throws Exception {
        // On the server, type 2 lists the wins and type 1 lists every participation.
        int wins = count("/record/all-record", "type", "2", "page", "1", "limit", "10");
        int all = count("/record/all-record", "type", "1", "page", "1", "limit", "10");
        lib.frame.view.recyclerView.WgList<?> l = list.findViewById(R.id.a_list_list);
        // Waits for the default tab to load first, so the check below sees the tab switch's reply
        // and not the first load.
        assertTrue(AppTestSupport.waitFor(() -> l.getList().size() == all));
        list.findViewById(R.id.header_my_lottery_win).performClick();
        // The first item's list type of 2 proves the rows came from the wins tab, even when both
        // tabs happen to have the same number of rows.
        assertTrue(AppTestSupport.waitFor(() -> l.getList().size() == wins && rows(list, R.id.item_lottery_bg) == wins
                && ((com.store.morecandy.bean.LotteryInfo) l.getList().get(0)).getListType() == 2));
        return list;
    }

    /** The wins tab of my lottery records, then the order of the win with this win code. */
    private static OrderDetailActivity order(String winCode) throws Exception {
        MyLotteryActivity list = wins(lottery());
        // The row is found by the win code it shows, and tapping it opens that win's order.
        return tapTo(list, row(list, R.id.item_lottery_bg, winCode), OrderDetailActivity.class);
    }

    @Test
    public void records_participationsAndWinsTabs() throws Exception {
        MyLotteryActivity list = lottery();
        int all = count("/record/all-record", "type", "1", "page", "1", "limit", "10");
        assertTrue(AppTestSupport.waitFor(() -> rows(list, R.id.item_lottery_bg) == all));
        // There are fewer wins than participations, so the wins check in wins() can tell the two
        // tabs apart.
        assertTrue(count("/record/all-record", "type", "2", "page", "1", "limit", "10") < all);
        wins(list);
    }

    @Test
    public void claimPrize_withAPickedAddress() throws Exception {
        OrderDetailActivity order = order("10000023");
        waitText(order, order.getString(R.string.receive_award));
        // the default address has loaded, so its reply cannot replace the pick
        waitText(order, "张三");
        MyAddressActivity pick = tapTo(order, order.findViewById(R.id.a_order_detail_info), MyAddressActivity.class);
        assertTrue(AppTestSupport.waitFor(() -> rows(pick, R.id.root_item_address) > 0));
        // The last address row is picked, and the first line of its text is taken as the
        // receiver's name.
        String name = texts(all(pick.getWindow().getDecorView(), R.id.root_item_address).get(rows(pick, R.id.root_item_address) - 1)).split("\n")[0];
        all(pick.getWindow().getDecorView(), R.id.root_item_address).get(rows(pick, R.id.root_item_address) - 1).performClick();
        // Returns the picked address to the order screen, which should then show it.
        Screens.returnTo(order, pick);
        waitText(order, name);
        order.findViewById(R.id.a_order_detail_center_btn).performClick();
        assertTrue(AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LotteryResultDialog));
        // The claimed win is record 11 on the server: its status becomes 2 and it keeps the picked
        // name.
        JsonObject data = record("11").getAsJsonObject("data");
        assertEquals(2, data.get("status").getAsInt());
        assertEquals(name, data.get("name").getAsString());
    }

    @Test
    public void confirmReceipt_completesTheRecord() throws Exception {
        OrderDetailActivity order = order("10000011");
        waitText(order, order.getString(R.string.item_lottery_determine));
        // 立即兑换 belongs to a virtual prize's card block, not to a goods order
        assertFalse(order.findViewById(R.id.a_order_detail_exchange_now).isShown());
        // Confirming receipt finishes the screen and sets record 12 to status 3.
        order.findViewById(R.id.a_order_detail_bottom_btn).performClick();
        assertTrue(AppTestSupport.waitFor(order::isFinishing));
        assertEquals(order.getString(R.string.control_success), ShadowToast.getTextOfLatestToast());
        assertEquals(3, record("12").getAsJsonObject("data").get("status").getAsInt());
    }

    @Test
    public void deleteFinishedRecord_afterConfirming() throws Exception {
        OrderDetailActivity order = order("10000016");
        waitText(order, order.getString(R.string.item_lottery_delete));
        order.findViewById(R.id.a_order_detail_bottom_btn).performClick();
        // Deleting needs a second tap in the warning dialog.
        Screens.tapDialog(R.id.dialog_warning_determine);
        assertTrue(AppTestSupport.waitFor(order::isFinishing));
        assertEquals(order.getString(R.string.control_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, record("13").get("code").getAsInt());
    }

    @Test
    public void virtualPrize_copyCardAndOpenLink() throws Exception {
        OrderDetailActivity order = order("10000007");
        waitText(order, "VIP-8823-1157");
        // Copying puts the card code on the clipboard and shows a toast.
        order.findViewById(R.id.a_order_detail_copy).performClick();
        ClipboardManager clip = (ClipboardManager) order.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("VIP-8823-1157", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(order.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
        assertTrue(order.findViewById(R.id.a_order_detail_exchange_now).isShown());
        order.findViewById(R.id.a_order_detail_exchange_now).performClick();
        Intent view = shadowOf(order).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The exchange link opens a VIEW intent for the URL that the server stores for record 14.
        assertEquals(record("14").getAsJsonObject("data").get("url").getAsString(), view.getDataString());
    }

    @Test
    public void postSheet_fromAWin() throws Exception {
        MyLotteryActivity list = wins(lottery());
        EditSheetActivity edit = tapTo(list, row(list, R.id.item_lottery_sheet_btn, "10000042"), EditSheetActivity.class);
        // Submitting with no content only shows a toast.
        edit.findViewById(R.id.a_edit_sheet_btn_commit).performClick();
        assertEquals(edit.getString(R.string.enter_before_submit), ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.a_edit_sheet_content)).setText("耳机到了，音质不错");
        // the add slot hands the pick to the system picker, which returns a local image file
        assertTrue(AppTestSupport.waitFor(() -> rows(edit, R.id.item_image) == 1));
        all(edit.getWindow().getDecorView(), R.id.item_image).get(0).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        java.io.File img = new java.io.File(edit.getCacheDir(), "sheet.png");
        // The eight-byte PNG signature is enough for a file that should be uploaded unchanged.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 26, '\n'};
        java.nio.file.Files.write(img.toPath(), png);
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(img)));
        // After the pick a second image slot appears, so there are two.
        assertTrue(AppTestSupport.waitFor(() -> rows(edit, R.id.item_image) == 2));
        edit.findViewById(R.id.a_edit_sheet_btn_commit).performClick();
        assertTrue(AppTestSupport.waitFor(edit::isFinishing));
        assertEquals(edit.getString(R.string.sheet_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, record("15").getAsJsonObject("data").get("is_sheet").getAsInt());
        JsonObject sheet = call("/sheet/get-sheet", "type", "2", "page", "1", "limit", "10").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("耳机到了，音质不错", sheet.get("content").getAsString());
        // The server keeps the uploaded bytes under the sheet's image path, and they must equal
        // what was written.
        org.junit.Assert.assertArrayEquals(png, server.files.get(sheet.get("image").getAsString()));
        // one store of sheets: the goods' sheet list has it too
        assertTrue(call("/sheet/getshop-sheet", "id", "1").toString().contains("耳机到了，音质不错"));
    }

    private static MySheetActivity mySheets() throws Exception {
        MainActivity main = Screens.personalTab();
        return tapTo(main, main.findViewById(R.id.f_personal_post), MySheetActivity.class);
    }

    @Test
    public void mySheets_listsOnlyMine() throws Exception {
        MySheetActivity page = mySheets();
        // The user's own sheets are type 2, and the list must show exactly that many rows.
        int mine = count("/sheet/get-sheet", "type", "2", "page", "1", "limit", "10");
        assertTrue(AppTestSupport.waitFor(() -> rows(page, R.id.item_sheet) == mine));
        waitText(page, "第一次中奖，保温杯收到了");
        // A sheet that is not the user's own is absent from the list.
        assertTrue(!Screens.screen(page).contains("音质很好"));
    }

    @Test
    public void likeSheet_togglesOnTheServer() throws Exception {
        MySheetActivity page = mySheets();
        View like = row(page, R.id.item_sheet_like_img, "第一次中奖");
        int before = call("/sheet/sheet-info", "id", "2").getAsJsonObject("data").get("is_fabu").getAsInt();
        like.performClick();
        // 1 - before turns 0 into 1 and 1 into 0, so two taps bring the flag back to where it
        // started.
        assertTrue(AppTestSupport.waitFor(() -> isFabu() == 1 - before));
        like.performClick();
        assertTrue(AppTestSupport.waitFor(() -> isFabu() == before));
    }

    /**
     * Wraps the checked exception so that the call can run inside the waitFor lambda.
     */
    private static int isFabu() {
        try {
            return call("/sheet/sheet-info", "id", "2").getAsJsonObject("data").get("is_fabu").getAsInt();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void sheetDetail_showsTheSheetAndItsCommentCount() throws Exception {
        MySheetActivity page = mySheets();
        SheetDetailActivity detail = tapTo(page, row(page, R.id.item_sheet, "第一次中奖"), SheetDetailActivity.class);
        waitText(detail, "第一次中奖，保温杯收到了");
        int total = call("/sheet/comment-list", "id", "2", "page", "1", "limit", "10").getAsJsonObject("data").get("total").getAsInt();
        // The heading shows the total in full-width parentheses, as in "（3）", taken from the
        // comment list's total.
        waitText(detail, detail.getString(R.string.all_comments) + "（" + total + "）");
        JsonObject sheet = call("/sheet/sheet-info", "id", "2").getAsJsonObject("data");
        // The mission dialog is expected only when the server's alert-task reply has non-null
        // data. Comparing against the waitFor result also checks that the dialog is absent when no
        // task is offered.
        boolean offered = !call("/duty/alerttask-info", "fabu", sheet.get("is_past_fabu").getAsString(),
                "comment", sheet.get("is_comment").getAsString()).get("data").isJsonNull();
        assertEquals(offered, AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.store.morecandy.dialog.MissionDialog));
    }

    @Test
    public void comment_throughCommentActivity() throws Exception {
        MySheetActivity page = mySheets();
        SheetDetailActivity detail = tapTo(page, row(page, R.id.item_sheet, "第一次中奖"), SheetDetailActivity.class);
        waitText(detail, "第一次中奖，保温杯收到了");
        CommentActivity comment = tapTo(detail, detail.findViewById(R.id.a_comment_et), CommentActivity.class);
        ((EditText) comment.findViewById(R.id.a_comment_et)).setText("我也想要");
        comment.findViewById(R.id.btn_send).performClick();
        // Sending finishes CommentActivity and returns to the detail screen, which shows the new
        // comment.
        Screens.returnTo(detail, comment);
        assertTrue(AppTestSupport.waitFor(() -> ShadowToast.showedToast(detail.getString(R.string.submit_success))));
        waitText(detail, "我也想要");
        assertTrue(call("/sheet/comment-list", "id", "2", "page", "1", "limit", "10").toString().contains("我也想要"));
        // The app's cached gold must equal the server's gold after commenting.
        assertEquals(call("/user-info").getAsJsonObject("data").get("gold").getAsInt(),
                com.store.morecandy.base.App.getInstance().getUserInfo().getGold());
    }
}
