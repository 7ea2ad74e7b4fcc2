/*
 * Generic holder for one page of a list reply, filled from the reply's fields.
 */
package com.store.morecandy.http;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a list reply (the server's paginator): the rows and the total count over all pages.
 */
public class BaseListResult<T> {
    private int total;
    private List<T> data;

    public int getTotal() {
        return total;
    }

    /**
     * Never null: callers call size() on it without a check.
     */
    public List<T> getData() {
        if (data == null) {
            // Created once and kept, so later calls return the same list.
            data = new ArrayList<>();
        }
        return data;
    }
}
