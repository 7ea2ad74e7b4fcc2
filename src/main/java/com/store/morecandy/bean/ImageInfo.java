/*
 * Holds one image URL, with a getter and setter over a package-visible field.
 */
package com.store.morecandy.bean;

public class ImageInfo {

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    String imageUrl;

}
