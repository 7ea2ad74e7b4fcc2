/*
 * Holds the init configuration: app ids and keys for ads and sharing, a share link, con_mode,
 * time, an Update block describing an available update, and a RealName block with real-name and
 * adult flags. Every member is a bare getter or setter with no checks. A null is stored and
 * returned as given, and String fields that are never set stay null.
 */
package com.galtetec.lrsmallsdk.small.entity;

public class InitEntity {

    /**
     * 穿山甲
     */
    private String adcsj_appid;


    /**
     * 广点通appid
     */
    private String adgdt_appid;
    //qq分享
    private String qqshare_appid;
    /**
     * Each share key is a separate string beside its app id, and nothing here ties a key to its
     * id, so callers must set both.
     */
    private String qqshare_appkey;
    //微信分享
    private String wxshare_appid;
    private String wxshare_appkey;
    /**
     * Kept as raw text; no parsing or range check happens here.
     */
    private String con_mode;
    /**
     * time is a String, not a number, so any conversion to a timestamp is left to the reader.
     */
    private String time;
    //更新
    private Update update;
    //实名 防沉迷
    private RealName real_name;

    //facebook appid
    private String adfb_appid;

    //谷歌广告 appid
    private String adgg_appid;

    /**
     * Stored as given, with no URL check.
     */
    private String fb_share_link;

    public String getAdcsj_appid() {
        return adcsj_appid;
    }

    public void setAdcsj_appid(String adcsj_appid) {
        this.adcsj_appid = adcsj_appid;
    }

    public String getAdgdt_appid() {
        return adgdt_appid;
    }

    public void setAdgdt_appid(String adgdt_appid) {
        this.adgdt_appid = adgdt_appid;
    }

    public String getQqshare_appid() {
        return qqshare_appid;
    }

    public void setQqshare_appid(String qqshare_appid) {
        this.qqshare_appid = qqshare_appid;
    }

    public String getQqshare_appkey() {
        return qqshare_appkey;
    }

    public void setQqshare_appkey(String qqshare_appkey) {
        this.qqshare_appkey = qqshare_appkey;
    }

    public String getWxshare_appid() {
        return wxshare_appid;
    }

    public void setWxshare_appid(String wxshare_appid) {
        this.wxshare_appid = wxshare_appid;
    }

    public String getWxshare_appkey() {
        return wxshare_appkey;
    }

    public void setWxshare_appkey(String wxshare_appkey) {
        this.wxshare_appkey = wxshare_appkey;
    }

    public String getCon_mode() {
        return con_mode;
    }

    public void setCon_mode(String con_mode) {
        this.con_mode = con_mode;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Update getUpdate() {
        return update;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }

    /**
     * Every field here is a String, even yes/no values such as state and update_type, so callers
     * compare text rather than numbers or booleans.
     */
    public static class Update{
        //是否更新
        private String state;
        //更新包下载链接
        private String link;
        //是否强制更新
        private String update_type;
        //更新文本
        private String msg;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getUpdate_type() {
            return update_type;
        }

        public void setUpdate_type(String update_type) {
            this.update_type = update_type;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    public RealName getReal_name() {
        return real_name;
    }

    public void setReal_name(RealName real_name) {
        this.real_name = real_name;
    }

    /**
     * The fields are primitive ints, so a value that is never set reads as 0, the same as an
     * explicit 0.
     */
    public static class RealName{
        private int state;
        //是否实名
        private int is_realname;
        //是否成年
        private int adult;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getAdult() {
            return adult;
        }

        public void setAdult(int adult) {
            this.adult = adult;
        }

        public int getIs_realname() {
            return is_realname;
        }

        public void setIs_realname(int is_realname) {
            this.is_realname = is_realname;
        }
    }

    public String getAdfb_appid() {
        return adfb_appid;
    }

    public void setAdfb_appid(String adfb_appid) {
        this.adfb_appid = adfb_appid;
    }

    public String getAdgg_appid() {
        return adgg_appid;
    }

    public void setAdgg_appid(String adgg_appid) {
        this.adgg_appid = adgg_appid;
    }

    public String getFb_share_link() {
        return fb_share_link;
    }

    public void setFb_share_link(String fb_share_link) {
        this.fb_share_link = fb_share_link;
    }
}
