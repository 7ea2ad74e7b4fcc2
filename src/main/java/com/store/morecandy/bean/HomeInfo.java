/*
 * Summary record of six int values plus a nested SignBean. All members are plain getters and
 * setters with no derived values.
 */
package com.store.morecandy.bean;

public class HomeInfo {
    private int goldget;
    private int messagecount;
    private int is_newgood;
    private int alert_info;
    private int mylotterycount;
    private int user_detail;

    /**
     * sign stays null until setSign is called, so reading getSign().getIs_sign() needs a null
     * check first.
     */
    private SignBean sign;

    public int getUser_detail() {
        return user_detail;
    }

    public void setUser_detail(int user_detail) {
        this.user_detail = user_detail;
    }

    public int getAlert_info() {
        return alert_info;
    }

    public void setAlert_info(int alert_info) {
        this.alert_info = alert_info;
    }

    public int getMylotterycount() {
        return mylotterycount;
    }

    public void setMylotterycount(int mylotterycount) {
        this.mylotterycount = mylotterycount;
    }

    public int getGoldget() {
        return goldget;
    }

    public void setGoldget(int goldget) {
        this.goldget = goldget;
    }

    public int getMessagecount() {
        return messagecount;
    }

    public void setMessagecount(int messagecount) {
        this.messagecount = messagecount;
    }

    public int getIs_newgood() {
        return is_newgood;
    }

    public void setIs_newgood(int is_newgood) {
        this.is_newgood = is_newgood;
    }

    public SignBean getSign() {
        return sign;
    }

    public void setSign(SignBean sign) {
        this.sign = sign;
    }

    /**
     * Nested record pairing an int is_sign with a gold value. gold is a String, not an int like
     * goldget, so numeric use needs parsing.
     */
    public static class SignBean {
        private int is_sign;
        private String gold;

        public int getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }
    }
}
