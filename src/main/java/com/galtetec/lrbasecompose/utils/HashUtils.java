/*
 * md5 is built on md516 and getHashStrValue on hasKey, so the encoding rule and the null and
 * missing-key rule each live in one place.
 */
package com.galtetec.lrbasecompose.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

/**
 * MD5 helpers for request signs and file names, and null-safe reads of parameter maps.
 */
public class HashUtils {

    /**
     * Raw 16-byte MD5 of the UTF-8 text.
     */
    public static byte[] md516(String str) {
        try {
            // A null str is hashed as the text "null". A missing MD5 provider is turned into an
            // unchecked IllegalStateException.
            return MessageDigest.getInstance("MD5").digest(String.valueOf(str).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lower-case hex MD5, 32 characters.
     */
    public static String md5(String str) {
        StringBuilder sb = new StringBuilder();
        for (byte b : md516(str)) {
            // b & 0xff undoes sign extension: byte -1 gives 255, printed "ff", and 10 gives "0a".
            // Two digits for each of the 16 bytes make 32 characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static boolean hasKey(HashMap<String, Object> map, String key) {
        // A key mapped to null counts as absent, so getHashStrValue returns null for it as well.
        return map != null && map.containsKey(key) && map.get(key) != null;
    }

    /**
     * The value as text, or null when the key is absent.
     */
    public static String getHashStrValue(HashMap<String, Object> map, String key) {
        return hasKey(map, key) ? String.valueOf(map.get(key)) : null;
    }
}
