/*
 * One user comment as sent by the server; all four fields are strings and stay null when their key
 * is absent.
 */
package com.store.morecandy.bean;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * avatar is relative to the shop host.
 */
public class CommentInfo {
    private String avatar;
    private String nickname;
    private String content;
    /**
     * Kept as the server's text; nothing here parses it as a date.
     */
    private String create_time;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
