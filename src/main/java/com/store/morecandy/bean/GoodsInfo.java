/*
 * Goods record holding ids, text, pool and period counts, and status, each stored through a getter
 * and setter. Two accessors compute values: getCover prefixes the stored path with the result of
 * IdConfig.host(...), and getPercent turns pool_use and pool_total into a fraction. It is
 * Serializable, and every field is a primitive or a String, so serialization needs nothing more.
 */
package com.store.morecandy.bean;

import com.store.morecandy.base.IdConfig;
import java.io.Serializable;

public class GoodsInfo implements Serializable {

    private int id;
    private String title;
    private String content;
    private String cover;
    private String price;
    private String picarr;
    private int unit_price;
    private int type;
    private int pool_total;
    private int period_total;
    private int period_get;
    private int auto_renew;
    private int is_Betting;
    private int count_user;
    private int pool_use;
    private int pool_rmng;
    private int status;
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
        // There is no empty check here, unlike GoodsDetailInfo. A null cover is appended as the
        // text null, and an empty one yields the bare prefix.
        return IdConfig.host("https://candy-store.example/") + cover;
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

    public String getPicarr() {
        return picarr;
    }

    public void setPicarr(String picarr) {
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

    public int getIs_Betting() {
        return is_Betting;
    }

    public void setIs_Betting(int is_Betting) {
        this.is_Betting = is_Betting;
    }

    public int getCount_user() {
        return count_user;
    }

    public void setCount_user(int count_user) {
        this.count_user = count_user;
    }

    public int getPool_use() {
        return pool_use;
    }
    public float getPercent(){
        // The 1.0f factor forces float division, so pool_use 30 and pool_total 120 give 0.25 where
        // integer division would give 0. With pool_total 0 no exception is thrown: the result is
        // NaN when pool_use is 0 and Infinity otherwise.
        return (pool_use*1.0f)/pool_total;
    }
    public void setPool_use(int pool_use) {
        this.pool_use = pool_use;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
