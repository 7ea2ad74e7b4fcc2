/*
 * Collects the settings of one download through chained setters, each of which returns this. It
 * then hands itself to a new DownloaderWolf, which reads the fields directly.
 */
package com.store.morecandy.downloader;

import android.content.Context;

import java.io.File;

/**
 * Settings of one file download: where from, where to, and who hears about its progress.
 */
public class DownloaderConfig {
    String downloadUrl;
    File saveDir;
    String fileName;
    DownloadProgressListener downloadListener;
    /**
     * Number of parallel ranges. No setter changes it, and DownloaderWolf uses a single thread
     * instead when the server does not accept byte ranges.
     */
    int threadNum = 3;

    public DownloaderConfig setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public DownloaderConfig setSaveDir(File saveDir) {
        this.saveDir = saveDir;
        return this;
    }

    public DownloaderConfig setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloaderConfig setDownloadListener(DownloadProgressListener downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }

    public DownloaderWolf buildWolf(Context context) {
        return new DownloaderWolf(this);
    }
}
