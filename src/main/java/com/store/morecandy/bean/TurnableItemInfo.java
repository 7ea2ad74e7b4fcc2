/*
 * Holds one turntable item's id, cover and title, read-only; absent keys leave 0 or null.
 */
package com.store.morecandy.bean;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 */
public class TurnableItemInfo {
    private int id;
    private String cover;
    private String title;

    public int getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }
}
