/*
 * Holds one welfare list row: status, subscription flag, title texts, begin and end times, images
 * and tags. is_subscribe is the only field that can be set, so the row's subscribe state can
 * change in place.
 */
package com.store.morecandy.bean;

import java.util.List;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * status 1 sign-up, 2 in progress, 3 ended; tags share the tag element of /welfare/tag-list and may be null.
 */
public class WelfareInfo {
    private int id;
    private int status;
    private int is_subscribe;
    private String title;
    private String subtitle;
    private String short_title;
    private String recommendation;
    private String begin_time;
    private String end_time;
    private List<String> imgList;
    private List<DropTypeInfo.DropTypeInfoBean.ChildBean> tags;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * is_subscribe is an int flag and is 0 when the key is absent.
     */
    public int getIs_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(int is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getShort_title() {
        return short_title;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    /**
     * imgList has no null guard, so it is null when the reply omits it.
     */
    public List<String> getImgList() {
        return imgList;
    }

    public List<DropTypeInfo.DropTypeInfoBean.ChildBean> getTags() {
        return tags;
    }
}
