/*
 * Wraps one Gson instance that is reused for every call, which works because Gson is thread-safe.
 */
package lib.frame.utils;

import com.google.gson.Gson;

/**
 * Gson in and out.
 */
public class JSONUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
