/*
 * Holds one welfare's detail: type, titles, author, begin and end times, images as both a string
 * and a list, remark, tags, status, and the is_fabu and fabulous pair. Only that pair can be set,
 * so a screen can update them in place without parsing a new reply.
 */
package com.store.morecandy.bean;

import java.util.List;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * type 1 is an official welfare; image is a comma-separated list of relative paths.
 */
public class WelfareDetailInfo {
    private int id;
    private int type;
    private String title;
    private String subtitle;
    private String nickname;
    /**
     * begin_time and end_time are strings that are never parsed or compared here; the status field
     * gives the phase.
     */
    private String begin_time;
    private String end_time;
    private String avatar;
    /**
     * image and imgList are separate keys, and nothing here keeps them in step.
     */
    private String image;
    private List<String> imgList;
    private String remark;
    private List<DropTypeInfo.DropTypeInfoBean.ChildBean> tags;
    private int is_fabu;
    private int fabulous;
    // 状态，1为报名中，2为进行中，3为结束 (as WelfareInfo); only a running welfare takes draw entries
    private int status;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getImage() {
        return image;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Unlike SubscribeInfo.getTags, this returns the field as is, so it can be null.
     */
    public List<DropTypeInfo.DropTypeInfoBean.ChildBean> getTags() {
        return tags;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_fabu() {
        return is_fabu;
    }

    public void setIs_fabu(int is_fabu) {
        this.is_fabu = is_fabu;
    }

    public int getFabulous() {
        return fabulous;
    }

    public void setFabulous(int fabulous) {
        this.fabulous = fabulous;
    }
}
