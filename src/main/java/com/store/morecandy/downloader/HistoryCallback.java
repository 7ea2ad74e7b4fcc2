/*
 * Callback that receives a thread id and that thread's downloaded length.
 */
package com.store.morecandy.downloader;

public interface HistoryCallback {
    void onReadHistory(int threadId, int downloadLength);

}
