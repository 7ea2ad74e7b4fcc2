/*
 * Holds one turntable prize record: ids, type, claim status, candy amount, goods title, cover and
 * price, and receiver name, phone and address strings. Only status has a setter, so the client can
 * change the claim status of a record it holds in place.
 */
package com.store.morecandy.bean;

import java.io.Serializable;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * A turntable prize: type 3 is candy (sweet), status 0 not yet claimed. Serializable: passed in an Intent.
 */
public class TurnableRecordInfo implements Serializable {
    private int id;
    private int turntable_id;
    private int type;
    private int status;
    private int sweet;
    private String title;
    private String cover;
    private String price;
    private String create_time;
    /**
     * addr_id is a string, not an int, so it is passed on as the server's text.
     */
    private String addr_id;
    /**
     * Each receive_* string is read independently and may be null; nothing here checks that they
     * are all present.
     */
    private String receive_name;
    private String receive_phone;
    private String receive_pro_name;
    private String receive_city_name;
    private String receive_area_name;
    private String receive_addr;

    public int getId() {
        return id;
    }

    public int getTurntable_id() {
        return turntable_id;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes only this object; nothing here sends the new status anywhere.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getSweet() {
        return sweet;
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

    public String getCreate_time() {
        return create_time;
    }

    public String getAddr_id() {
        return addr_id;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public String getReceive_phone() {
        return receive_phone;
    }

    public String getReceive_pro_name() {
        return receive_pro_name;
    }

    public String getReceive_city_name() {
        return receive_city_name;
    }

    public String getReceive_area_name() {
        return receive_area_name;
    }

    public String getReceive_addr() {
        return receive_addr;
    }
}
