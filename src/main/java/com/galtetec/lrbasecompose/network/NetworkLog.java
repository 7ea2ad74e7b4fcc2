/*
 * Writes verbose logs under one tag, with the caller's tag in brackets.
 */
package com.galtetec.lrbasecompose.network;

import android.util.Log;

/**
 * 日志输出
 */
public class NetworkLog {

    public static void v(String tag,String msg){
        Log.v("Network","["+tag+"] "+msg);
    }

}
