/*
 * Declares a one-method callback that receives a single String.
 */
package com.galtetec.lrsmallsdk.widget;

public interface OnDismissListener {

    void dismiss(String data);
}
