/*
 * Holds one message row: ids, a read flag and an unread count, a related user's name and avatar,
 * and title, content and time strings, all read-only after parsing.
 */
package com.store.morecandy.bean;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * about_id is a goods, welfare or sheet id depending on type.
 */
public class MessageInfo {
    private int id;
    private int type;
    /**
     * is_read and unread_count are separate values, and the class has no setters, so nothing here
     * keeps them consistent.
     */
    private int is_read;
    private int unread_count;
    private int about_id;
    private int period;
    private String about_user_name;
    private String about_user_avatar;
    private String title;
    private String content;
    /**
     * create_time keeps the server's text and is never parsed here.
     */
    private String create_time;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getIs_read() {
        return is_read;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public int getAbout_id() {
        return about_id;
    }

    public int getPeriod() {
        return period;
    }

    public String getAbout_user_name() {
        return about_user_name;
    }

    public String getAbout_user_avatar() {
        return about_user_avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
