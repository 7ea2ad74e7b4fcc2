/*
 * Runs on every edit. It counts the units of the text that stays, then takes characters from the
 * inserted text one at a time for as long as they fit.
 */
package com.store.morecandy.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits input to max units, counting a CJK (non-ASCII) character as 2 like the address screen's length checks.
 * Input that does not fit is cut to what fits.
 */
public class MaxLengthFilter implements InputFilter {
    private final int max;

    public MaxLengthFilter(int max) {
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Units of the existing text outside the span dstart..dend, because that span is being
        // replaced.
        int kept = units(dest, 0, dstart) + units(dest, dend, dest.length());
        int i = start;
        // Example: with max 9, 4 ASCII characters kept and 你好世 inserted, the count goes to 6, then
        // 8, and 10 > 9 stops it, keeping 你好.
        while (i < end && kept + units(source, i, i + 1) <= max) {
            kept += units(source, i, i + 1);
            i++;
        }
        // null accepts the insert unchanged; otherwise the prefix that fits replaces it.
        return i == end ? null : source.subSequence(start, i);
    }

    private static int units(CharSequence s, int from, int to) {
        int n = 0;
        for (int i = from; i < to; i++) {
            // A char below 128 counts as 1; any other char, including each half of a surrogate
            // pair, counts as 2.
            n += s.charAt(i) < 128 ? 1 : 2;
        }
        return n;
    }
}
