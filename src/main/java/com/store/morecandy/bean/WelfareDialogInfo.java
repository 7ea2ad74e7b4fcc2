/*
 * Data holder for one welfare item: id, title, content and cover, then price as a String and
 * unit_price as an int. It also holds pool and period counters, type, status and open_status
 * flags, a user_count, and three time strings. It implements Serializable and has no logic beyond
 * getters and setters.
 */
package com.store.morecandy.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing
 * members changes it, and data serialized under the old shape then fails to deserialize.
 */
public class WelfareDialogInfo implements Serializable {

    private int id;
    private String title;
    private String content;
    private String cover;
    /**
     * price is a String while unit_price is an int; nothing here converts between them.
     */
    private String price;
    /**
     * Typed as Object, so it holds whatever the caller or deserializer stores. When it is
     * non-null, serializing this object needs that value to be Serializable too, or writeObject
     * throws NotSerializableException.
     */
    private Object picarr;
    private int unit_price;
    private int type;
    private int pool_total;
    private int pool_use;
    private int pool_rmng;
    private int period_total;
    private int period_get;
    /**
     * Declared among the pool and period fields, but its getter and setter sit after open_status.
     */
    private int is_Betting;

    private int auto_renew;
    /**
     * open_at, created_at and uptime stay raw strings; no date parsing happens in this class.
     */
    private String open_at;
    private String created_at;
    private String uptime;
    private int status;
    private int open_status;
    private int user_count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Object getPicarr() {
        return picarr;
    }

    public void setPicarr(Object picarr) {
        this.picarr = picarr;
    }

    public int getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(int unit_price) {
        this.unit_price = unit_price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPool_total() {
        return pool_total;
    }

    public void setPool_total(int pool_total) {
        this.pool_total = pool_total;
    }

    public int getPool_use() {
        return pool_use;
    }

    public void setPool_use(int pool_use) {
        this.pool_use = pool_use;
    }

    public int getPool_rmng() {
        return pool_rmng;
    }

    public void setPool_rmng(int pool_rmng) {
        this.pool_rmng = pool_rmng;
    }

    public int getPeriod_total() {
        return period_total;
    }

    public void setPeriod_total(int period_total) {
        this.period_total = period_total;
    }

    public int getPeriod_get() {
        return period_get;
    }

    public void setPeriod_get(int period_get) {
        this.period_get = period_get;
    }

    public int getAuto_renew() {
        return auto_renew;
    }

    public void setAuto_renew(int auto_renew) {
        this.auto_renew = auto_renew;
    }

    public String getOpen_at() {
        return open_at;
    }

    public void setOpen_at(String open_at) {
        this.open_at = open_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOpen_status() {
        return open_status;
    }

    public void setOpen_status(int open_status) {
        this.open_status = open_status;
    }

    public int getIs_Betting() {
        return is_Betting;
    }

    public void setIs_Betting(int is_Betting) {
        this.is_Betting = is_Betting;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }
}
