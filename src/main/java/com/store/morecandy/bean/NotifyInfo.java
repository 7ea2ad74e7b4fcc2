/*
 * Two fields are public and read directly, and one avatar string sits behind a getter; all stay
 * null if absent.
 */
package com.store.morecandy.bean;

/**
 * Gson bean whose field names match the server's JSON keys. user_name and title are read directly as fields.
 */
public class NotifyInfo {
    public String user_name;
    public String title;
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
