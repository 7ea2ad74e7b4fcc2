/*
 * Holds one lottery record as the server sends it: goods and period identity, cover and price,
 * pool counts, draw codes, and name, phone and address strings. Every server field is read-only
 * through a getter. Only listType and showCode can be set, so a screen can tag a parsed record
 * before it is shown or passed on in an Intent.
 */
package com.store.morecandy.bean;

import java.io.Serializable;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * A participation or win record. listType (1 participations, 2 wins) and showCode are client state.
 * Serializable: passed to other screens in an Intent.
 */
public class LotteryInfo implements Serializable {
    private int id;
    private int type;
    private int good_type;
    private int shop_id;
    private int period;
    private String title;
    private String cover;
    /**
     * price stays the server's string, so it is shown as sent and must be parsed before any
     * arithmetic.
     */
    private String price;
    private int status;
    private int is_lottery;
    /**
     * The three pool counts are independent ints; nothing here keeps pool_use_now or pool_use
     * within pool_total.
     */
    private int pool_total;
    private int pool_use_now;
    private int pool_use;
    private String uptime;
    private String created_at;
    /**
     * Both codes are strings, so their exact text, including any leading zeros, survives parsing
     * and display.
     */
    private String win_code;
    private String lottery_code;
    private int is_sheet;
    private String content;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * card_num is also a string, so no digits are lost to number parsing.
     */
    private String card_num;
    private String url;
    /**
     * listType and showCode default to 0 and false after parsing; because the class is
     * Serializable, their values travel with the record when it is put in an Intent.
     */
    private int listType;
    private boolean showCode;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getGood_type() {
        return good_type;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getPeriod() {
        return period;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_lottery() {
        return is_lottery;
    }

    public int getPool_total() {
        return pool_total;
    }

    public int getPool_use_now() {
        return pool_use_now;
    }

    public int getPool_use() {
        return pool_use;
    }

    public String getUptime() {
        return uptime;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getWin_code() {
        return win_code;
    }

    public String getLottery_code() {
        return lottery_code;
    }

    public int getIs_sheet() {
        return is_sheet;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getCard_num() {
        return card_num;
    }

    public String getUrl() {
        return url;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public boolean isShowCode() {
        return showCode;
    }

    public void setShowCode(boolean showCode) {
        this.showCode = showCode;
    }
}
