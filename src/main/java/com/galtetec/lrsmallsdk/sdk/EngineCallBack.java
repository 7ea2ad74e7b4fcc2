/*
 * Callback contract with one method per SDK operation or listener, covering download, network,
 * data sync, sharing, ads, init, payment and repair.
 */
package com.galtetec.lrsmallsdk.sdk;

/**
 * Every callback gets its result as a single String, so any structured result must be encoded into
 * it.
 */
public interface EngineCallBack {
    void sdkDownloadCallBack(String s);
    void sdkNetworkStateCallBack(String s);
    void sdkGetServiceTimeCallBack(String s);
    void sdkOnOfflineListenerCallBack(String s);
    void sdkSetSelectHomeListener(String s);
    void sdkGetSerivceGameDataCallBack(String s);
    void sdkForceUpDataCallBack(String s);
    void sdkGetDataCallBack(String s);
    void sdkSaveDataCallBack(String s);
    void sdkShareCallBack(String s);
    void sdkAdCallBack(String s);
    void sdkLoadingAdCallBack(String s);
    void sdkInitCallBack(String s);
    void sdkPayCallBack(String s);
    void setOnRepairListenerCallBack(String s);
}
