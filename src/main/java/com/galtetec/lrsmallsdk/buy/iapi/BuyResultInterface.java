/*
 * Callbacks reporting how a purchase ended, plus data passed on from a web page together with its
 * URL.
 */
package com.galtetec.lrsmallsdk.buy.iapi;

public interface BuyResultInterface {

    void onBuyFail(String msg);

    void onBuyCancel();

    void onBuySuccess();

    void sendCpData(String webUrl, String data);
}
