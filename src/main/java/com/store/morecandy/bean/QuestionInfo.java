/*
 * Holds one question's id, title and content, read-only after parsing; being Serializable, the
 * whole object can be carried in an Intent.
 */
package com.store.morecandy.bean;

import java.io.Serializable;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * Serializable: passed to the detail screen in an Intent.
 */
public class QuestionInfo implements Serializable {
    private int id;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
