/*
 * One category entry: a title plus the jump rule that decides what a tap opens.
 */
package com.store.morecandy.bean;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * jump_type 1 opens an in-app page named by jump_link, 2 opens jump_link as a URI.
 */
public class CategoryInfo {
    private String title;
    /**
     * 0 when the key is missing, which matches neither documented jump type.
     */
    private int jump_type;
    private String jump_link;

    public String getTitle() {
        return title;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_link() {
        return jump_link;
    }
}
