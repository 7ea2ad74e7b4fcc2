/*
 * Delivers an integer result code with a JSON payload to a listener.
 */
package com.galtetec.lrloginsdk.callback;

import org.json.JSONObject;

public interface ICallback {
    void callback(int code, JSONObject msg);
}
