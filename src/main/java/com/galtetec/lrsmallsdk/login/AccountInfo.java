/*
 * A plain holder for a generated username and password, with no checks; both fields stay null
 * until set.
 */
package com.galtetec.lrsmallsdk.login;

/**
 * Content of /v1/random: a generated account with its plain-text password.
 */
public class AccountInfo {
    private String username;
    private String pwd;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
