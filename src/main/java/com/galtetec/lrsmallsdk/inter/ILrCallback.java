/*
 * Single-method callback that reports a result as an int status code and a JSONObject.
 */
package com.galtetec.lrsmallsdk.inter;

import org.json.JSONObject;

public interface ILrCallback {

    void callback(int code, JSONObject jsonObject);
}
