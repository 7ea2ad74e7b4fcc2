/*
 * Holds a version string and a download link with getters and setters; nothing here parses or
 * compares the version.
 */
package com.store.morecandy.bean;

public class VersionInfo {

    private String current_version;
    private String download_link;

    public String getCurrent_version() {
        return current_version;
    }

    public void setCurrent_version(String current_version) {
        this.current_version = current_version;
    }

    public String getDownload_link() {
        return download_link;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }
}
