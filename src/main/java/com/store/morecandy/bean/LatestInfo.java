/*
 * Holds one text and one gold amount, both read-only; a missing key leaves content null and gold
 * 0.
 */
package com.store.morecandy.bean;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 */
public class LatestInfo {
    private String content;
    private int gold;

    public String getContent() {
        return content;
    }

    public int getGold() {
        return gold;
    }
}
