/*
 * Callbacks HttpHelper fires when a request starts, succeeds or fails.
 */
package com.galtetec.lrbasecompose.network;

/**
 * view显示的监听器
 */
public interface HttpViewListener {
    void start();
    void sucess();
    void fail();
}
