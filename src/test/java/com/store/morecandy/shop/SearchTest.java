/*
 * Checks the search screen: hot words on launch, a search sent by the keyboard action and stored
 * in the local HotWordInfo box, grouped results with a more row per group that leads to
 * SearchMoreActivity, and clearing the history. find locates a view by its exact text, so the test
 * can click a row it knows only by its label.
 */
package com.store.morecandy.shop;

import static com.store.morecandy.shop.StoreTest.await;
import static com.store.morecandy.shop.StoreTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.store.morecandy.AppTestSupport;
import com.store.morecandy.R;
import com.store.morecandy.activity.main.SearchActivity;
import com.store.morecandy.activity.main.SearchMoreActivity;
import com.store.morecandy.bean.HotWordInfo;
import com.store.morecandy.db.LogicDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import lib.frame.view.recyclerView.WgList;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @After
    public void tearDown() {
        AppTestSupport.finish();
    }

    /** A17, A18: hot words, a search kept in the history, one tab per group, all goods of the group, clearing the history. */
    @Test
    public void searchWithHistoryAndMore() throws Exception {
        AppTestSupport.start();
        SearchActivity search = AppTestSupport.launch(SearchActivity.class, null);
        assertTrue(await(() -> texts(search.getWindow().getDecorView()).containsAll(Arrays.asList("耳机", "礼盒", "蓝牙"))));

        EditText input = search.findViewById(R.id.a_search_input);
        input.setText("数码");
        // The search runs on the editor's search action, as the keyboard would send it, not on a
        // change of text.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(await(() -> texts(search.getWindow().getDecorView()).containsAll(Arrays.asList("商品", "福利", "蓝牙耳机"))));
        List<HotWordInfo> history = LogicDB.getBox(HotWordInfo.class).getAll();
        // The word just searched is the first entry of the stored history.
        assertEquals("数码", history.get(0).getTitle());

        WgList<?> list = search.findViewById(R.id.a_search_list);
        // Scrolling the result list makes the goods group's more row get laid out; rows the
        // RecyclerView has not bound are not in the tree that texts() walks.
        list.getListView().scrollToPosition(5);
        // The expected label is the more string formatted with the goods group's name.
        String more = search.getString(R.string.a_search_more, "商品");
        assertTrue(await(() -> texts(search.getWindow().getDecorView()).contains(more)));
        find(search.getWindow().getDecorView(), more).performClick();
        SearchMoreActivity all = AppTestSupport.next(search, SearchMoreActivity.class);
        assertTrue(await(() -> texts(all.getWindow().getDecorView()).containsAll(Arrays.asList("蓝牙耳机", "机械键盘"))));

        search.findViewById(R.id.a_search_history_clear).performClick();
        // Clearing removes every stored history entry from the box, not just the shown rows.
        assertEquals(0, LogicDB.getBox(HotWordInfo.class).count());
    }

    /**
     * Returns the first TextView, in depth-first order, whose text equals the given string
     * exactly, or null when none does; unlike texts(), it also matches views that are not shown.
     */
    static View find(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
