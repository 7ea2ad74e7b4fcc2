/*
 * Drives one WgList by hand through a paging session. The load listener only records which page
 * each request asks for. Each onHttpCallBack call then plays the reply to the request just made,
 * and its fourth argument is that page's number. After the steps the test checks the requested
 * pages, the data list and the adapter's row count, so the calls must stay in this order.
 */
package lib.frame.view.recyclerView;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.frame.adapter.WgAdapter;
import lib.frame.module.http.HttpResult;
import lib.frame.view.item.ItemBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Paging: page 1 replaces, later pages append, a short page ends paging, a late reply is dropped; an empty load shows the empty view. */
@RunWith(RobolectricTestRunner.class)
public class WgListTest {

    /**
     * Parses a reply envelope with code 0 and the given JSON array as data; the TypeToken keeps
     * the List<String> type argument that erasure would drop from a plain class literal.
     */
    private static HttpResult<List<String>> page(String json) {
        return new Gson().fromJson("{\"code\":0,\"data\":" + json + "}", new TypeToken<HttpResult<List<String>>>() {
        }.getType());
    }

    @Test
    public void pagesReplaceAppendAndEnd() {
        Context c = RuntimeEnvironment.getApplication();
        WgList<String> list = new WgList<>(c);
        // Rows are bare TextViews and setInfo is empty: the test counts rows but never reads their
        // content.
        list.setAdapter(new WgAdapter<String>(c) {
            @Override
            protected ItemBase<String> createItem(Context context) {
                return new ItemBase<String>(context) {
                    @Override
                    protected View getLayoutView() {
                        return new TextView(context);
                    }

                    @Override
                    public void setInfo(String info) {
                    }
                };
            }
        });
        List<Integer> requested = new ArrayList<>();
        list.setLoadDataListener((helper, p) -> requested.add(p));
        list.setHandleDataListener(HttpResult::getResults);
        list.setPageSize(2);
        list.setLoadMore();
        list.addHeader(new View(c));
        list.setEmptyView(new View(c));

        list.refreshNoProgress();
        list.onHttpCallBack(200, 1, "", 1, page("[\"a\",\"b\"]"));
        list.loadMore();
        list.onHttpCallBack(200, 1, "", 2, page("[\"c\",\"d\"]"));
        list.loadMore();
        list.onHttpCallBack(200, 1, "", 3, page("[\"e\"]"));
        // Page 3 had one row, fewer than the page size of 2, so this call asks for no page 4, as
        // the next assertion shows.
        list.loadMore();
        assertEquals(Arrays.asList(1, 2, 3), requested);
        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), list.getList());
        // header + 5 rows + load-more row
        assertEquals(7, list.getListView().getAdapter().getItemCount());

        list.refreshNoProgress();
        list.onHttpCallBack(200, 1, "", 1, page("[\"x\"]"));
        assertEquals(Arrays.asList("x"), list.getList());
        list.refreshNoProgress();
        // An empty page 1 leaves no data rows, and the load-more row goes with them.
        list.onHttpCallBack(200, 1, "", 1, page("[]"));
        // header + empty view
        assertEquals(2, list.getListView().getAdapter().getItemCount());
        // Each of the two refreshes asked for page 1 again.
        assertEquals(Arrays.asList(1, 2, 3, 1, 1), requested);

        // a page-2 reply that comes after the list was refreshed is dropped
        list.refreshNoProgress();
        list.onHttpCallBack(200, 1, "", 1, page("[\"a\",\"b\"]"));
        // Page 1 came back full, so this asks for page 2, whose reply is delivered only after the
        // next refresh.
        list.loadMore();
        list.refreshNoProgress();
        list.onHttpCallBack(200, 1, "", 1, page("[\"y\",\"z\"]"));
        list.onHttpCallBack(200, 1, "", 2, page("[\"late\"]"));
        assertEquals(Arrays.asList("y", "z"), list.getList());
    }
}
