/*
 * Holds one subscribable item with title, image, image list, tips and tags. tips and subscribeType
 * are the only fields that can be set, letting the client adjust them after parsing.
 */
package com.store.morecandy.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * tags share the tag element of /welfare/tag-list; subscribeType is client state.
 */
public class SubscribeInfo {
    private int id;
    private String title;
    private String image;
    private List<String> imgList;
    private String tips;
    private List<DropTypeInfo.DropTypeInfoBean.ChildBean> tags;
    private int subscribeType;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * When tags is null, a new empty list is returned on every call and is never stored, so
     * anything added to it is lost.
     */
    public List<DropTypeInfo.DropTypeInfoBean.ChildBean> getTags() {
        // never null: callers call size() without a check
        return tags == null ? new ArrayList<>() : tags;
    }

    public void setSubscribeType(int subscribeType) {
        this.subscribeType = subscribeType;
    }
}
