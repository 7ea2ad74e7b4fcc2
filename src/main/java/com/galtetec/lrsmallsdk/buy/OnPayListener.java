/*
 * Callback reporting a payment outcome as a code, a message and a PayResultEntity.
 */
package com.galtetec.lrsmallsdk.buy;

import com.galtetec.lrsmallsdk.buy.entity.PayResultEntity;

public interface OnPayListener {
    public void result(int code, String msg, PayResultEntity payResultEntity);
}
