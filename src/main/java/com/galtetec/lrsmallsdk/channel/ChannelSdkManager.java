/*
 * Finds the channel implementation at run time by reflection. init loads
 * com.ibingniao.channel.ChannelSdkManager, calls its static getChannelApI and keeps the result.
 * When that result is non-null it sets hasChannel to 1. ChannelAdapter reads this state through
 * isChannel and getQdChannelApI, so init has to run before any forwarding.
 */
package com.galtetec.lrsmallsdk.channel;

import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrloginsdk.QDChannelApI;

import java.lang.reflect.Method;

public class ChannelSdkManager {

    private static ChannelSdkManager channelSdkManager;
    public static ChannelSdkManager getInstance() {
        if (channelSdkManager == null) {
            synchronized (ChannelSdkManager.class) {
                if (channelSdkManager == null) {
                    channelSdkManager = new ChannelSdkManager();
                }
            }
        }
        return channelSdkManager;
    }

    /**
     * 0 means no channel found, 1 means qdChannelApI holds a non-null implementation.
     */
    private int hasChannel = 0;
    private String channelVersion = "1.0.0.0";
    private String channelName;

    public ChannelSdkManager() {

    }

    private QDChannelApI qdChannelApI;

    /**
     * Synchronized and skipped once qdChannelApI is set, so repeat calls after success do nothing.
     * After a failure the field stays null and the next call tries again.
     */
    public synchronized void init() {
        if (qdChannelApI == null) {
            try {
                Class<?> clazz = Class.forName("com.ibingniao.channel.ChannelSdkManager");
                Method method = clazz.getMethod("getChannelApI");
                // invoke gets a null target because getChannelApI is called as a static method.
                qdChannelApI = (QDChannelApI) method.invoke(null);
                if (qdChannelApI != null) {
                    SmallLog.show("ChannelSdkManager","get channelAPI success");
                    hasChannel = 1;
                }
            } catch (Exception e) {
                // Any failure is caught here, including a missing class or method and a failed
                // cast; hasChannel then stays 0.
                SmallLog.show("ChannelSdkManager","get channelAPI error " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public QDChannelApI getQdChannelApI() {
        return qdChannelApI;
    }

    public boolean isChannel() {
        return hasChannel == 1;
    }

}
