/*
 * Holds one notice line: a user's avatar and nickname and a title, all read-only strings that stay
 * null if absent.
 */
package com.store.morecandy.bean;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 */
public class TurnableNotifyInfo {
    private String avatar;
    private String nickname;
    private String title;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }
}
