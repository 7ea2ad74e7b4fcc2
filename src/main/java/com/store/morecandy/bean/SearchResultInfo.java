/*
 * Holds one titled group of search results; its rows stay untyped objects until the caller
 * converts them.
 */
package com.store.morecandy.bean;

import com.store.morecandy.http.BaseListResult;

/**
 * Gson bean whose field names match the server's JSON keys. One group of /index/search-result: type 1 goods,
 * 2 welfare, 3 sheets; data is a paginator whose rows are converted to the type's bean by the caller.
 * index is client state.
 */
public class SearchResultInfo {
    private String title;
    private int type;
    private int index;
    private BaseListResult<Object> data;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * index has a setter so the client can record the group's place after parsing; it stays 0
     * unless set or sent.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public BaseListResult<Object> getData() {
        return data;
    }
}
