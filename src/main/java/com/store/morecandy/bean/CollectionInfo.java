/*
 * One favorite item from the server, plus a client toggle that the screen flips with setCollect;
 * every other field is read-only.
 */
package com.store.morecandy.bean;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * cover is relative to the shop host; collect is the client's toggle state.
 */
public class CollectionInfo {
    private int shop_id;
    private int period_get;
    private String title;
    private String cover;
    /**
     * Starts false after parsing unless the JSON carries a collect key.
     */
    private boolean collect;

    public int getShop_id() {
        return shop_id;
    }

    public int getPeriod_get() {
        return period_get;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
