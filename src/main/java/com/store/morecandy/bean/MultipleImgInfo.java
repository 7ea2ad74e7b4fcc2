/*
 * Holds one list of path strings read via getUrl; it is null when the reply lacks the key.
 */
package com.store.morecandy.bean;

import java.util.List;

/**
 * Reply of the multi-image upload: the relative paths of the stored images.
 */
public class MultipleImgInfo {
    private List<String> url;

    public List<String> getUrl() {
        return url;
    }
}
