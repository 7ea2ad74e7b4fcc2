/*
 * Plain entity that ObjectBox reads and writes through its getters and setters. DownloaderWolf
 * creates one row per range and updates the row's count as that range downloads.
 */
package com.store.morecandy.downloader;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Progress of one download thread, stored so a download resumes where it stopped (ObjectBox entity 2, see
 * ThreadData_): the thread's bytes done of the whole file at url.
 */
@Entity
public class ThreadData {
    @Id
    private long id;
    /**
     * Index of the range within the download, starting from 0.
     */
    private int threadId;
    /**
     * Bytes of this range already written, counted from the start of the range rather than from
     * the start of the file.
     */
    private int downloadLength;
    /**
     * Size of the whole file when the row was created; the row is resumed only while the size
     * still matches.
     */
    private int fileSize;
    private String url;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getThreadId() {
        return threadId;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }

    public int getDownloadLength() {
        return downloadLength;
    }

    public void setDownloadLength(int downloadLength) {
        this.downloadLength = downloadLength;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
