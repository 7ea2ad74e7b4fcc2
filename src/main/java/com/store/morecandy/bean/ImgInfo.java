/*
 * One path string read via getUrl; it is null when the reply lacks the key.
 */
package com.store.morecandy.bean;

/**
 * Reply of the avatar upload: the relative path of the stored image.
 */
public class ImgInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}
