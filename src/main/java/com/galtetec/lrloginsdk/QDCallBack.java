/*
 * Callback receiving a channel result code with its JSON data.
 */
package com.galtetec.lrloginsdk;

import org.json.JSONObject;

public interface QDCallBack {
    //抽象函数
    void cannelResult(int resultCode, JSONObject object);
}
