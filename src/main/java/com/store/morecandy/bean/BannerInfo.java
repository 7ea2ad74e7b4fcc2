/*
 * One banner: an image reference and a link, both null when the server omits them.
 */
package com.store.morecandy.bean;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 */
public class BannerInfo {
    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
