/*
 * Wraps one display switch read from the server; is_display is 0 when the key is absent.
 */
package com.store.morecandy.bean;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * One feature switch of /upgrade/get-assembly; its position in the list says which feature (see AssemblyUtil).
 */
public class AssemblyInfo {
    private int is_display;

    public int getIs_display() {
        return is_display;
    }
}
