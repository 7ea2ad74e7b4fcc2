/*
 * Serves both as a Gson bean for hot words and as an ObjectBox entity for search history, so the
 * same object can be parsed and then stored.
 */
package com.store.morecandy.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A search word: parsed from /index/hotword and stored as search history (ObjectBox entity 4, see HotWordInfo_).
 */
@Entity
public class HotWordInfo {
    /**
     * ObjectBox treats id 0 as a new object and assigns the id on put; parsed words arrive with 0
     * unless the JSON has an id key.
     */
    @Id
    private long id;
    private String title;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
