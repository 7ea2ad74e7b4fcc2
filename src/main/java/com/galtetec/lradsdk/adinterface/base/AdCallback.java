/*
 * Receives ad results as an int code with a JSONObject of details.
 */
package com.galtetec.lradsdk.adinterface.base;

import org.json.JSONObject;

public interface AdCallback {
    public void callback(int code, JSONObject jObj);
}
