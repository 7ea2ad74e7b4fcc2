/*
 * Turns objects and maps into JSON text and reads single values back out of JSON. toJson uses Gson
 * and, on SDK 19 and above, retries with org.json when Gson throws. map2JsonString builds the text
 * by hand, with keys in sorted order and every value written as a quoted string.
 */
package com.galtetec.lrbasecompose.utils;

import android.os.Build;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

import org.json.JSONObject;

public class JsonUtils {
    /**
     * Returns null if Gson throws on an SDK below 19.
     */
    public static String toJson(Object object) {
        String json = null;
        try {
            json = new Gson().toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
            if (Build.VERSION.SDK_INT >= 19) {
                json = ((JSONObject) JSONObject.wrap(object)).toString();
            }
        }
        return json;
    }

    /**
     * 组装Map 成 json格式
     *
     * @param map
     * @return json格式
     */
    public static String map2JsonString(HashMap<String, Object> map) {
        // map must not be null. Each value becomes a quoted string and a null value becomes the
        // quoted text "null": the map b=1, a=null gives {"a":"null","b":"1"}. An empty map gives
        // "{}".
        String str;
        StringBuilder json = new StringBuilder();
        // Copying the keys into a TreeSet gives the output a sorted key order whatever the map's
        // own order is.
        TreeSet<String> treeSet = new TreeSet<String>(map.keySet());
        Iterator<String> it = treeSet.iterator();
        json.append("{");
        while (it.hasNext()) {
            String key = it.next();
            if (map.get(key) == null)
                str = "null";
            else
                str = String.valueOf(map.get(key));
            // JSONObject.quote adds the quotes and escapes special characters in both key and
            // value.
            json.append(JSONObject.quote(key)).append(":").append(JSONObject.quote(str)).append(",");
        }
        // only a trailing comma is removed, never the opening brace
        if (json.length() > 1) {
            deleteCharAt(json, json.length() - 1);
        }
        json.append("}");
        return json.toString();
    }

    /**
     * 删除末尾标识符
     *
     * @param builder
     * @param index
     */
    private static void deleteCharAt(StringBuilder builder, int index) {
        // Keeps only the characters before index, so passing the last position drops the final
        // character, and anything after index is lost as well.
        String newStr = builder.toString().substring(0, index);
        builder.delete(0, builder.length());
        builder.append(newStr);
    }

    /**
     * 获取json数据中的数据
     *
     * @param respData
     * @return
     */
    public static String getJsonDataValue(String respData, String key) {
        // Returns "" when respData does not parse or lacks the key; optString turns non-string
        // values such as numbers into their text form.
        String dataValue = "";
        try {
            JSONObject Jdata = new JSONObject(respData);
            if (Jdata.has(key)) {
                dataValue = Jdata.optString(key, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataValue;
    }


}
