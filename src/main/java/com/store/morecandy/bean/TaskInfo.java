/*
 * Holds a single reward count, read-only; a missing key reads as 0.
 */
package com.store.morecandy.bean;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * count is the candy reward; 0 adds nothing.
 */
public class TaskInfo {
    private int count;

    public int getCount() {
        return count;
    }
}
