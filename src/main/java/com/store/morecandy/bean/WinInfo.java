/*
 * Holds one list of reward amounts; a missing list reads as empty through getWin.
 */
package com.store.morecandy.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * One candy reward per entry of win.
 */
public class WinInfo {
    private List<Integer> win;

    /**
     * The empty list is new on each call and is not stored.
     */
    public List<Integer> getWin() {
        // never null: callers call size() without a check
        return win == null ? new ArrayList<>() : win;
    }
}
