/*
 * Holds one rule's name and HTML content, both read-only; a missing key leaves null.
 */
package com.store.morecandy.bean;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * content is HTML; the position in the list says which rule it is.
 */
public class RuleInfo {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
