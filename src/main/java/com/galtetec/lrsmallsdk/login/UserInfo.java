/*
 * A plain holder for a login result, with no logic of its own. limit is a primitive long, so an
 * absent value reads as 0, while every String field stays null until set.
 */
package com.galtetec.lrsmallsdk.login;

/**
 * Content of the login endpoints; level "A" and "F" are exempt from the play-time limit, limit is
 * the minutes of play left.
 */
public class UserInfo {
    private String openid;
    private String token;
    private String auth_code;
    /**
     * Kept as text and compared by callers; this class does not check it against "A" or "F".
     */
    private String level;
    /**
     * 0 when never set, which reads the same as no minutes left.
     */
    private long limit;
    private String user_account;
    private String phone;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public long getLimit() {
        return limit;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
