/*
 * Drives the app's account screens end to end under Robolectric against a LocalServer. Each test
 * starts with the seed user logged in and holds that user's JSON profile, so it can change the
 * server's data before a screen loads and read the server's updates afterwards. Every test enters
 * through fromMe, which opens MainActivity, switches to the fourth tab and follows the tapped
 * entry to its screen. The static helpers texts, all and screen walk the view tree, so assertions
 * can read the shown text or collect repeated item views by id. Writes to the shared profile are
 * made while holding the server's lock.
 */
package com.store.morecandy.wallet;

import static com.store.morecandy.AppTestSupport.launch;
import static com.store.morecandy.AppTestSupport.next;
import static com.store.morecandy.AppTestSupport.shows;
import static com.store.morecandy.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.store.morecandy.AppTestSupport;
import com.store.morecandy.R;
import com.store.morecandy.activity.main.MainActivity;
import com.store.morecandy.activity.personal.AccountDetailActivity;
import com.store.morecandy.activity.personal.AchievementWallActivity;
import com.store.morecandy.activity.personal.CandyRecordActivity;
import com.store.morecandy.activity.personal.CashOutRecordActivity;
import com.store.morecandy.bean.CashOutRecordInfo;
import com.store.morecandy.base.App;

import lib.frame.view.recyclerView.WgList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

/** The cash account from the 我的 tab: detail, candy exchange, withdrawal, cash-out and candy records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Set in setUp before every test, so no test sees another test's server state.
     */
    private LocalServer server;
    /**
     * The profile object the server holds for tok-1001. Changes made here reach later responses,
     * and the server's own updates, such as a gold deduction, can be asserted on it directly.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        server = AppTestSupport.startLoggedIn("tok-1001");
        user = server.user("tok-1001");
    }

    /** The seed user logged in, with the profile /user-info gave at login (the 我的 tab reads its proportion). */
    @After
    public void tearDown() {
        AppTestSupport.finish();
    }

    /** Opens MainActivity, switches to the 我的 tab, taps the entry and returns the screen it starts. */
    static <T extends Activity> T fromMe(int entry, Class<T> cls) throws Exception {
        // The tab bar's child at index 3 is tapped as the 我的 tab. Entry views exist only once that
        // tab's content is shown, which is why the lookup waits before clicking.
        MainActivity main = launch(MainActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.a_main_tab)).getChildAt(3).performClick();
        waitFor(() -> main.findViewById(entry) != null);
        main.findViewById(entry).performClick();
        // next is given the launching activity so it can return the activity the click started,
        // typed as cls.
        return next(main, cls);
    }

    /** Every text shown under the view, in order. */
    static String texts(View v) {
        // Depth-first, parent before children. Each shown TextView adds its text followed by '|',
        // so a test can match a whole value as "|" + value + "|" instead of a loose substring.
        StringBuilder sb = new StringBuilder();
        // isShown skips TextViews that are gone or sit under a hidden parent, so only visible text
        // is collected.
        if (v instanceof TextView && v.isShown()) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The views of this id under the view, in order. */
    static List<View> all(View v, int id) {
        // Pre-order walk that includes v itself. It returns every match, so rows that share one
        // layout id, such as the three item_cash_out options, come back in layout order;
        // findViewById would stop at the first.
        List<View> out = new ArrayList<>();
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) v).getChildAt(i), id));
            }
        }
        return out;
    }

    static String screen(Activity a) {
        // Starting from the decor view covers the whole window, not just the content layout.
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Returns the live wallet object rather than a snapshot, so callers can add properties to it
     * and the server sees them.
     */
    private synchronized JsonObject wallet() {
        synchronized (server) {
            return user.getAsJsonObject("wallet");
        }
    }

    @Test
    public void accountDetailShowsCandyMoneyAndOptions() throws Exception {
        AccountDetailActivity a = fromMe(R.id.f_personal_cashout, AccountDetailActivity.class);
        int gold = user.get("gold").getAsInt();
        // The three option rows appear only after the detail data loads, so this wait also guards
        // the screen reads below.
        assertTrue(waitFor(() -> all(a.getWindow().getDecorView(), R.id.item_cash_out).size() == 3));
        String s = screen(a);
        // The '|' delimiters make the candy count match only as a complete text, not as part of a
        // larger number.
        assertTrue(s, s.contains("|" + gold + "|"));
        assertTrue(s, s.contains("0.3") && s.contains("5"));
    }

    @Test
    public void exchangeCandyForQuota() throws Exception {
        // Set under the server lock before the screen opens, so the first fetch already sees 17800
        // candy and 1.15 in cash.
        synchronized (server) {
            user.addProperty("gold", 17800);
            wallet().addProperty("money", 1.15);
        }
        AccountDetailActivity a = fromMe(R.id.f_personal_cashout, AccountDetailActivity.class);
        assertTrue(waitFor(() -> a.getCashOutInfo() != null));
        // getCashValue is expected to show the wallet money exactly as "1.15".
        assertEquals("1.15", a.getCashValue());
        int gold = user.get("gold").getAsInt();
        double money = a.getCashOutInfo().getMoney();
        a.findViewById(R.id.a_account_detail_exchange).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText edit = d.findViewById(R.id.dlg_exchange_edit);
        // more than the candy gives falls back to the whole available amount
        edit.setText("0");
        // Inserting '9' after '0' through the Editable gives "09", the way a keyboard would. That
        // is 9, above what 17800 candy buys, so the field should be replaced by the dialog's value
        // label.
        edit.setSelection(1);
        edit.getText().insert(1, "9");
        assertEquals(((TextView) d.findViewById(R.id.dialog_exchange_value)).getText().toString(), edit.getText().toString());
        // all of 17800 candy is 1.78
        d.findViewById(R.id.dlg_exchange_all).performClick();
        // Worked number: the exchange below costs 300 candy for 0.03, which is 100 candy per 0.01.
        // So 17800 candy gives 1.78.
        assertEquals("1.78", edit.getText().toString());
        // clearing the whole amount leaves the field empty and the button off
        edit.setSelection(0, edit.length());
        edit.getText().delete(0, edit.length());
        assertEquals("", edit.getText().toString());
        // An empty amount must leave the confirm button disabled.
        assertFalse(d.findViewById(R.id.dialog_exchange_btn).isEnabled());
        edit.setText("0.03");
        // At 100 candy per 0.01, 0.03 costs 300 candy. Both the app's cached user and the server
        // profile must lose that amount.
        d.findViewById(R.id.dialog_exchange_btn).performClick();
        assertTrue(waitFor(() -> App.getInstance().getUserInfo().getGold() == gold - 300));
        assertEquals(a.getString(R.string.quota_success), ShadowToast.getTextOfLatestToast());
        assertEquals(gold - 300, user.get("gold").getAsInt());
        // Waits for a rise of more than 0.029, just under the expected 0.03, so floating-point
        // rounding in the refreshed money cannot stall the wait. The server value is then checked
        // within 1e-6.
        assertTrue(waitFor(() -> a.getCashOutInfo().getMoney() > money + 0.029));
        assertEquals(money + 0.03, wallet().get("money").getAsDouble(), 1e-6);
    }

    @Test
    public void withdrawGivesACodeWithinTheOptionLimits() throws Exception {
        synchronized (server) {
            // Read and write happen under one lock. The extra 0.3 covers the withdrawal, which
            // later lowers the balance by exactly 0.3.
            wallet().addProperty("money", wallet().get("money").getAsDouble() + 0.3);
        }
        double money = wallet().get("money").getAsDouble();
        // records is the index that the new cash-out will take in the server's array.
        int records = wallet().getAsJsonArray("cashouts").size();
        AccountDetailActivity a = fromMe(R.id.f_personal_cashout, AccountDetailActivity.class);
        assertTrue(waitFor(() -> all(a.getWindow().getDecorView(), R.id.item_cash_out).size() == 3));
        // The third option is expected to be locked, which shows a warning dialog. Its determine
        // button closes that dialog before the first option is chosen.
        all(a.getWindow().getDecorView(), R.id.item_cash_out).get(2).performClick();
        assertEquals(a.getString(R.string.achievement_not_unlock), dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_warning_determine).performClick();
        all(a.getWindow().getDecorView(), R.id.item_cash_out).get(0).performClick();
        a.findViewById(R.id.a_account_detail_btn).performClick();
        // Polls the title because the success dialog appears only after the server replies.
        assertTrue(waitFor(() -> a.getString(R.string.a_account_detail_cash_out_success).equals(dialogTitle())));
        // The code comes from the server's newly appended record and must appear somewhere in the
        // success dialog.
        String code = wallet().getAsJsonArray("cashouts").get(records).getAsJsonObject().get("code").getAsString();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(code));
        // Confirming the success dialog copies the code to the clipboard and shows the copy toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_warning_determine).performClick();
        assertEquals(a.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
        assertEquals(code, ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(money - 0.3, wallet().get("money").getAsDouble(), 1e-6);
        // After the refresh, the first option's cash_count is 1. Tapping that option again must
        // give the no-count warning instead of a withdrawal.
        assertTrue(waitFor(() -> a.getCashOutInfo().getCash().get(0).getCash_count() == 1));
        // the option's one withdrawal is used up
        all(a.getWindow().getDecorView(), R.id.item_cash_out).get(0).performClick();
        assertEquals(a.getString(R.string.achievement_no_count), dialogTitle());
    }

    static String dialogTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog was ever shown or the latest one is closed. This lets
        // waitFor poll the title before the dialog exists.
        return d == null || !d.isShowing() ? null : ((TextView) d.findViewById(R.id.dialog_warning_title)).getText().toString();
    }

    @Test
    public void cashOutRecordsByMonthCopyAnUnusedCode() throws Exception {
        synchronized (server) {
            // Four records across three months. Only the last one added has status 0, the unused
            // code.
            wallet().getAsJsonArray("cashouts").add(record("2026-10-01", 1, "TX1001000003"));
            wallet().getAsJsonArray("cashouts").add(record("2026-10-15", 1, "TX1001000004"));
            wallet().getAsJsonArray("cashouts").add(record("2026-11-20", 1, "TX1001000001"));
            wallet().getAsJsonArray("cashouts").add(record("2026-12-01", 0, "TX1001000002"));
        }
        AccountDetailActivity a = fromMe(R.id.f_personal_cashout, AccountDetailActivity.class);
        a.findViewById(R.id.a_account_detail_cashout_record).performClick();
        CashOutRecordActivity r = next(a, CashOutRecordActivity.class);
        // two records a page: the end of the list loads the other two
        WgList<CashOutRecordInfo.MonthBean> list = r.findViewById(R.id.a_list_list);
        // Each poll scrolls to the last adapter item to trigger the next page, then sums records
        // across all month groups, because the list holds MonthBean groups rather than records.
        assertTrue(waitFor(() -> {
            list.getListView().scrollToPosition(list.getListView().getAdapter().getItemCount() - 1);
            return list.getList().stream().mapToInt(m -> m.getList().size()).sum() == 4;
        }));
        // page 2 was full: the end asks for page 3, which is empty and only ends the list
        assertTrue(waitFor(() -> {
            list.getListView().scrollToPosition(list.getListView().getAdapter().getItemCount() - 1);
            return shows(r, "没有更多了");
        }));
        // Still 4 after the empty third page, so loading past the end added no duplicates.
        assertEquals(4, list.getList().stream().mapToInt(m -> m.getList().size()).sum());
        list.getListView().scrollToPosition(0);
        // Scrolling back to the top rebinds the first rows. The wait makes sure at least two
        // status views are bound before they are read.
        assertTrue(waitFor(() -> all(r.getWindow().getDecorView(), R.id.item_candy_cashout_status).size() >= 2));
        List<View> status = all(r.getWindow().getDecorView(), R.id.item_candy_cashout_status);
        // The newest record, the status-0 one, is expected first and offers the copy action. The
        // completed record comes second. Tapping the first copies its code.
        assertEquals(r.getString(R.string.copy_code), ((TextView) status.get(0)).getText().toString());
        assertEquals(r.getString(R.string.item_lottery_compelete), ((TextView) status.get(1)).getText().toString());
        status.get(0).performClick();
        assertEquals(r.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
        assertEquals("TX1001000002", ((ClipboardManager) r.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static JsonObject record(String day, int status, String code) {
        // Builds a cash-out entry in the fields the server returns. money is stored as the string
        // "0.3".
        JsonObject rec = new JsonObject();
        rec.addProperty("staDay", day);
        rec.addProperty("status", status);
        rec.addProperty("code", code);
        rec.addProperty("money", "0.3");
        return rec;
    }

    @Test
    public void candyHistoryShowsChangesAndBalance() throws Exception {
        AccountDetailActivity a = fromMe(R.id.f_personal_cashout, AccountDetailActivity.class);
        a.findViewById(R.id.a_account_detail_record).performClick();
        CandyRecordActivity r = next(a, CandyRecordActivity.class);
        // Waits until at least one record row has been bound.
        assertTrue(waitFor(() -> !all(r.getWindow().getDecorView(), R.id.item_candy_record_money).isEmpty()));
        int rest = 0;
        int change = 0;
        // Walks the seed records in array order. rest sums every change_gold into the expected
        // balance. change ends as the last entry's value, which the first row must show, so the
        // screen is expected to list newest first.
        for (com.google.gson.JsonElement e : user.getAsJsonArray("records")) {
            change = e.getAsJsonObject().get("change_gold").getAsInt();
            rest += change;
        }
        TextView newest = (TextView) all(r.getWindow().getDecorView(), R.id.item_candy_record_money).get(0);
        // For example, -300 shows as "-300" and 20 as "+20". Zero gets "+0".
        assertEquals((change < 0 ? "-" : "+") + Math.abs(change), newest.getText().toString());
        assertTrue(screen(r), screen(r).contains(r.getString(R.string.a_candy_record_balance, rest)));
    }

    @Test
    public void achievementWallShowsLevelAndTasks() throws Exception {
        AchievementWallActivity a = fromMe(R.id.f_personal_achievement, AchievementWallActivity.class);
        TextView level = a.findViewById(R.id.a_achievement_wall_title);
        // Both the level title and the task rows fill in asynchronously, so the wait needs both.
        assertTrue(waitFor(() -> level.getText().length() > 0 && !all(a.getWindow().getDecorView(), R.id.item_achievement_progress).isEmpty()));
        int earned = 0;
        for (com.google.gson.JsonElement e : user.getAsJsonArray("records")) {
            // Only gains count toward earned. For example, records of +20 and -300 give 20.
            earned += Math.max(0, e.getAsJsonObject().get("change_gold").getAsInt());
        }
        // Each of four conditions adds one: at least 3 sign days, at least one exchange
        // (quota_count), at least one cash-out, and at least 1000 candy earned. The total, 0 to 4,
        // indexes the five level titles.
        int done = (user.getAsJsonArray("sign_days").size() >= 3 ? 1 : 0) + (wallet().get("quota_count").getAsInt() >= 1 ? 1 : 0)
                + (wallet().getAsJsonArray("cashouts").size() >= 1 ? 1 : 0) + (earned >= 1000 ? 1 : 0);
        assertEquals(new String[]{"新手", "糖豆学徒", "糖豆达人", "糖豆大师", "糖豆王者"}[done], level.getText().toString());
        assertTrue(screen(a), screen(a).contains("签到新星") && screen(a).contains("/3"));
    }
}
