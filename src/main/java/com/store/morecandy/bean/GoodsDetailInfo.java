/*
 * Detail record for one goods item: int counters and status values, pool and period numbers, draw
 * fields, a nested lottery code and a list of entries. Its accessors only store and return values,
 * except getCover, which builds a full image address from the stored relative path. The class and
 * both nested types implement Serializable, so the whole graph can be written out together. That
 * works only while content, typed Object, holds a serializable value at run time.
 */
package com.store.morecandy.bean;

import com.store.morecandy.base.IdConfig;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are split into two blocks, this one and a second one after the accessors. Java treats
 * them the same, so a new field may go in either block.
 */
public class GoodsDetailInfo implements Serializable {
    private int sharecount;
    private int adcount;
    private int good_type;
    private int is_past;
    private int is_win;
    private int is_past_read;
    private int is_win_read;
    /**
     * This is an int, unlike the String lottery_time further down, so the two cannot be swapped
     * for each other.
     */
    private int lottery_rest_time;

    private int id;
    private String title;
    /**
     * content is typed Object and accepts whatever value is set. Serializing this object throws
     * NotSerializableException if that value is not Serializable.
     */
    private Object content;
    private String cover;
    /**
     * price is kept as a String while unit_price is an int, so arithmetic needs unit_price or a
     * parse of price.
     */
    private String price;
    private String picarr;
    private int unit_price;
    private int type;
    private int pool_total;
    private int period_total;
    private int period_get;
    private int pool_rmng;
    private int is_join;

    public int getSharecount() {
        return sharecount;
    }

    public void setSharecount(int sharecount) {
        this.sharecount = sharecount;
    }

    public int getAdcount() {
        return adcount;
    }

    public void setAdcount(int adcount) {
        this.adcount = adcount;
    }

    public int getIs_join() {
        return is_join;
    }

    public void setIs_join(int is_join) {
        this.is_join = is_join;
    }

    public int getIs_past() {
        return is_past;
    }

    public void setIs_past(int is_past) {
        this.is_past = is_past;
    }

    public int getIs_win() {
        return is_win;
    }

    public void setIs_win(int is_win) {
        this.is_win = is_win;
    }

    public int getIs_past_read() {
        return is_past_read;
    }

    public void setIs_past_read(int is_past_read) {
        this.is_past_read = is_past_read;
    }

    public int getIs_win_read() {
        return is_win_read;
    }

    public void setIs_win_read(int is_win_read) {
        this.is_win_read = is_win_read;
    }

    public int getLottery_rest_time() {
        return lottery_rest_time;
    }

    public void setLottery_rest_time(int lottery_rest_time) {
        this.lottery_rest_time = lottery_rest_time;
    }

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

    /**
     * Returns the raw Object, so callers must check its runtime type before casting.
     */
    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public String getCover() {
        // A null or empty cover gives "". Otherwise the result of IdConfig.host(...) is followed
        // by cover, so cover "img/a.png" gives that prefix plus img/a.png. The empty string lets
        // MvvmUtil's url adapter take its clearing branch when this value is bound to url. Passing
        // this result back into setCover would add the prefix twice, because the setter stores its
        // argument unchanged.
        return TextUtils.isEmpty(cover)?"":IdConfig.host("https://candy-store.example/") + cover;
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

    public int getGood_type() {
        return good_type;
    }

    public void setGood_type(int good_type) {
        this.good_type = good_type;
    }

    public int getPool_total() {
        return pool_total;
    }

    public void setPool_total(int pool_total) {
        this.pool_total = pool_total;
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

    public int getPool_use() {
        return pool_use;
    }

    public void setPool_use(int pool_use) {
        this.pool_use = pool_use;
    }

    public int getCount_user() {
        return count_user;
    }

    public void setCount_user(int count_user) {
        this.count_user = count_user;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * Returns null until a CodeBean has been set.
     */
    public CodeBean getCode() {
        return code;
    }

    public void setCode(CodeBean code) {
        this.code = code;
    }

    public String getLottery_time() {
        return lottery_time;
    }

    public void setLottery_time(String lottery_time) {
        this.lottery_time = lottery_time;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * bean.
     */
    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are visible through
     * getInfo.
     */
    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getPool_rmng() {
        return pool_rmng;
    }

    public void setPool_rmng(int pool_rmng) {
        this.pool_rmng = pool_rmng;
    }



    public String getWin_code() {
        return win_code;
    }

    public void setWin_code(String win_code) {
        this.win_code = win_code;
    }

    public int getWin_pool_num() {
        return win_pool_num;
    }

    public void setWin_pool_num(int win_pool_num) {
        this.win_pool_num = win_pool_num;
    }

    public int getWin_user_id() {
        return win_user_id;
    }

    public void setWin_user_id(int win_user_id) {
        this.win_user_id = win_user_id;
    }

    public String getWin_user_name() {
        return win_user_name;
    }

    public void setWin_user_name(String win_user_name) {
        this.win_user_name = win_user_name;
    }

    public String getOpen_at() {
        return open_at;
    }

    public void setOpen_at(String open_at) {
        this.open_at = open_at;
    }

    public String getEnd_at() {
        return end_at;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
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

    /**
     * Second field block, backing the accessors above it.
     */
    private int auto_renew;
    private String created_at;
    private String uptime;
    private int pool_use;
    private int count_user;
    private int is_collect;

    private CodeBean code;
    private String lottery_time;
    private int shop_id;

    private String win_code;
    private int win_pool_num;
    private int win_user_id;
    private String win_user_name;
    private String open_at;
    private String end_at;
    private int status;
    private int open_status;

    /**
     * info has no default value and stays null until set, so check it for null before iterating.
     */
    private List<InfoBean> info;


    /**
     * Holder for one lottery code. It is Serializable so the enclosing object's code field can be
     * serialized along with it.
     */
    public static class CodeBean implements Serializable {
        private String lottery_code;

        public String getLottery_code() {
            return lottery_code;
        }

        public void setLottery_code(String lottery_code) {
            this.lottery_code = lottery_code;
        }
    }

    /**
     * One entry of info. Unlike the parent's cover, user_avatar is returned exactly as stored,
     * with no prefix added.
     */
    public static class InfoBean implements Serializable {
        private String title;
        private int id;
        private int pool_use;
        private String user_name;
        private String user_avatar;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPool_use() {
            return pool_use;
        }

        public void setPool_use(int pool_use) {
            this.pool_use = pool_use;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }
    }
}
