/*
 * Callback for one verification outcome: a code, a message and the server entity, which may be
 * null.
 */
package com.galtetec.lrsmallsdk.verifyname;

public interface VerifyNameListener {
    void result(int result, String msg, VerifyNameEnitity data);
}
