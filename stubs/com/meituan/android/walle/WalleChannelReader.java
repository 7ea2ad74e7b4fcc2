/*
 * Stand-in for Meituan's Walle channel reader (no registry serves it). A build here writes no channel block into
 * the APK signature, so there is never one to read and the given default is returned.
 */
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
