/*
 * Lazy singleton: the first getInstance call builds the manager and its default-configured client,
 * and synchronization stops two concurrent first calls from making two.
 */
package com.galtetec.lrbasecompose.network;

import okhttp3.OkHttpClient;

/**
 * One shared OkHttpClient, so every request reuses its connection pool and threads.
 */
public class OkHttpClientManager {
    private static OkHttpClientManager instance;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static synchronized OkHttpClientManager getInstance() {
        if (instance == null) {
            instance = new OkHttpClientManager();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
