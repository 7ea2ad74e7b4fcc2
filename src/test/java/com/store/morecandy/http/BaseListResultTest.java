/*
 * Parses a paged list reply with Gson and checks that the rows and the total are kept, and that a
 * reply with no data array still gives an empty list rather than null.
 */
package com.store.morecandy.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.morecandy.bean.HotWordInfo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BaseListResultTest {
    @Test
    public void pageKeepsRowsAndTotalAndAnEmptyPageHasAnEmptyList() {
        BaseListResult<HotWordInfo> page = new Gson().fromJson("{\"data\":[{\"id\":7,\"title\":\"phone\"}],\"total\":12}",
                new TypeToken<BaseListResult<HotWordInfo>>() {
                }.getType());
        assertEquals(12, page.getTotal());
        assertEquals(7L, page.getData().get(0).getId());
        assertEquals("phone", page.getData().get(0).getTitle());

        // Parsed through the raw class with no "data" key, and getData still returns a list of
        // size zero.
        BaseListResult<HotWordInfo> empty = new Gson().fromJson("{\"total\":0}", BaseListResult.class);
        assertEquals(0, empty.getData().size());
    }
}
