/*
 * Holds the signed-in user; Gson fills it from the replies, and ObjectBox saves and loads it
 * through the same fields. Most fields are read-only after parsing. gold, token, the bind and send
 * flags and the nickname have setters, so local changes can be stored by putting the object again.
 */
package com.store.morecandy.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * The logged-in user: parsed from the login and user-info replies (field names are the JSON keys) and stored
 * as ObjectBox entity 1 (see UserInfo_), at most one row.
 */
@Entity
public class UserInfo {
    /**
     * Local key of the one stored user (assigned by put); id is the server's user id.
     */
    @Id
    private long userid;
    /**
     * id is an ordinary column holding the server value; ObjectBox keys rows only by userid.
     */
    private long id;
    private String mobile;
    private String nickname;
    private String avatar;
    private int gold;
    /**
     * token is stored in the user row, so it persists across launches for as long as that row
     * does.
     */
    private String token;
    private int is_complete;
    private int is_phone;
    private String achieve_name;
    private String achieve_icon;
    private int is_complete_get;
    /**
     * proportion and reward are plain ints with no range checks here.
     */
    private int proportion;
    private int reward;
    private int is_wxbind;
    private int sendstatus;
    private int if_send;
    private int is_new;

    public long getUserid() {
        return userid;
    }

    /**
     * ObjectBox writes the assigned key back to userid. Keeping that key when updating makes put
     * replace the row instead of adding one.
     */
    public void setUserid(long userid) {
        this.userid = userid;
    }

    public long getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGold() {
        return gold;
    }

    /**
     * Changes only the in-memory value; it is saved only if the object is put again.
     */
    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIs_complete() {
        return is_complete;
    }

    public int getIs_phone() {
        return is_phone;
    }

    public String getAchieve_name() {
        return achieve_name;
    }

    public String getAchieve_icon() {
        return achieve_icon;
    }

    public int getIs_complete_get() {
        return is_complete_get;
    }

    public int getProportion() {
        return proportion;
    }

    public int getReward() {
        return reward;
    }

    public int getIs_wxbind() {
        return is_wxbind;
    }

    public void setIs_wxbind(int is_wxbind) {
        this.is_wxbind = is_wxbind;
    }

    public int getSendstatus() {
        return sendstatus;
    }

    public void setSendstatus(int sendstatus) {
        this.sendstatus = sendstatus;
    }

    public int getIf_send() {
        return if_send;
    }

    public int getIs_new() {
        return is_new;
    }

    /**
     * Same column as getNickname; the screens use this spelling.
     */
    public String getNickName() {
        return nickname;
    }

    /**
     * Writes the same nickname field, so getNickname and getNickName always agree.
     */
    public void setNickName(String nickName) {
        this.nickname = nickName;
    }
}
