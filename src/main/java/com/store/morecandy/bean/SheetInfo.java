/*
 * Holds one review sheet: goods card data, author, text and images, and the like and comment
 * figures. BlockSheetBindingImpl reads it to fill the sheet header, turning status, period_get,
 * fabulous and comment into text. The setters let a holder change those values in place. The
 * header redraws only when its BlockSheet signals a change.
 */
package com.store.morecandy.bean;

import java.io.Serializable;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * A winner's review sheet; image is a comma-separated list of relative paths. Serializable: passed in an Intent.
 */
public class SheetInfo implements Serializable {
    private int id;
    private String title;
    private String cover;
    /**
     * price is the server's string and is shown on the goods card unchanged.
     */
    private String price;
    private int period_get;
    private int period;
    private int good_type;
    private int shop_id;
    /**
     * In BlockSheetBindingImpl, status 1 gives the buying label; any other value, including 0 when
     * the key is absent, gives the opening label.
     */
    private int status;
    private String image;
    private String avatar;
    private String nickname;
    private String create_time;
    private String content;
    /**
     * fabulous and comment are counts shown with String.valueOf; is_fabu and is_comment are
     * separate ints, and nothing links them to the counts.
     */
    private int fabulous;
    private int is_fabu;
    private int comment;
    private int is_comment;
    private int is_past_fabu;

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

    public int getPeriod_get() {
        return period_get;
    }

    public void setPeriod_get(int period_get) {
        this.period_get = period_get;
    }

    public int getPeriod() {
        return period;
    }

    public int getGood_type() {
        return good_type;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getImage() {
        return image;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    public int getFabulous() {
        return fabulous;
    }

    /**
     * Changes only the count; is_fabu is set separately through setIs_fabu.
     */
    public void setFabulous(int fabulous) {
        this.fabulous = fabulous;
    }

    public int getIs_fabu() {
        return is_fabu;
    }

    public void setIs_fabu(int is_fabu) {
        this.is_fabu = is_fabu;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public int getIs_past_fabu() {
        return is_past_fabu;
    }
}
