/*
 * Callbacks a download uses to report its total size, running progress and speed, and whether it
 * stopped, paused, succeeded or failed.
 */
package com.store.morecandy.downloader;

/**
 * 屏幕上显示下载进度
 */
public interface DownloadProgressListener {
    public void onDownloadTotalSize(int size);

    public void updateDownloadProgress(int progress, float percent, float speed);

    public void onStopDownload();

    public void onPauseDownload();

    public void onDownloadSuccess(String path);

    public void onDownloadFailed();
}
