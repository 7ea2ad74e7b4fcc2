/* Stand-in for Walle (channel from the APK signing block), which no registry serves: no APK here, so the default. */
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
