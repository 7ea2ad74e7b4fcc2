/*
 * Callbacks for a download's start and length, progress, finished path or failure.
 */
package com.galtetec.lrbasecompose.network;

public interface DownloadListener {
    void start(long length);

    void loading(int pro);

    void complete(String path);

    void fail(int code, String msg);


    void loadfail(String url);
}
