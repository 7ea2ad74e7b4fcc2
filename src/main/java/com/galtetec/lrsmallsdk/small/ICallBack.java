/*
 * Callback through which SDK calls return an integer code and a JSON object.
 */
package com.galtetec.lrsmallsdk.small;

import org.json.JSONObject;

public interface ICallBack {
    void result(int code, JSONObject json);
}
