/*
 * A selectable type as the server sends it: a numeric id and a display name.
 */
package com.store.morecandy.bean;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 */
public class ChooseTypeInfo {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
