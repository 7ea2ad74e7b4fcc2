/*
 * Immutable tab description built by client code: all three fields are final and set only through
 * the constructor.
 */
package com.store.morecandy.bean;

/**
 * Client-side tab of the welfare filter bar: type 0 opens a popup, 1 toggles "chosen", 2 toggles "followed".
 */
public class DropDownInfo {
    private final String title;
    private final boolean showMenu;
    /**
     * Not range-checked; a value outside 0 to 2 is stored as given.
     */
    private final int type;

    public DropDownInfo(String title, boolean showMenu, int type) {
        this.title = title;
        this.showMenu = showMenu;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowMenu() {
        return showMenu;
    }

    public int getType() {
        return type;
    }
}
