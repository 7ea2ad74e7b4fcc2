/*
 * Goods category for the tab row, with a client checked flag.
 */
package com.store.morecandy.bean;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * The no-arg instance (id 0) is the client's "all" tab; checked is client state.
 */
public class GoodsTypeInfo {
    private int id;
    /**
     * Gson runs the implicit no-arg constructor, so this default stays whenever the reply omits
     * name.
     */
    private String name = "全部";
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
