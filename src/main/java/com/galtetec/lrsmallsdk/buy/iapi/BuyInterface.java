/*
 * Bridges a WebView page to native code: the page calls sendCpData on the object registered under
 * INTERFACE_NAME, and the call is handed to the listener given to setQuitInterface.
 */
package com.galtetec.lrsmallsdk.buy.iapi;

import android.webkit.JavascriptInterface;

public class BuyInterface {

    /**
     * 与H5交互 JS接口名字
     */
    public static final String INTERFACE_NAME = "android";

    private BuyApiInterface quitInterface;

    @JavascriptInterface
    public void sendCpData(String data){
        quitInterface.sendCpData(data);
    }

    public interface BuyApiInterface{

        void sendCpData(String data);
    }

    public void setQuitInterface(BuyApiInterface quitInterface) {
        this.quitInterface = quitInterface;
    }
}
