/*
 * Holds one recent period's goods id, period number, title, cover, price, win code and user count.
 * Only shop_id and period_get have setters, so those two may be changed after parsing, for example
 * before the object is put in an Intent.
 */
package com.store.morecandy.bean;

import java.io.Serializable;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * A recently drawn goods period; cover is an absolute URL. Serializable: passed in an Intent.
 */
public class RecentInfo implements Serializable {
    private int shop_id;
    private int period_get;
    private String title;
    private String cover;
    /**
     * price is a double here, while LotteryInfo and SheetInfo keep price as a string.
     */
    private double price;
    private String win_code;
    private int count_user;

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getPeriod_get() {
        return period_get;
    }

    public void setPeriod_get(int period_get) {
        this.period_get = period_get;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public double getPrice() {
        return price;
    }

    public String getWin_code() {
        return win_code;
    }

    public int getCount_user() {
        return count_user;
    }
}
