/*
 * Reads a text file bundled in the app's assets into one string, for callers that need a small
 * asset such as a config file as text. Any failure to open or read yields an empty string instead
 * of an exception.
 */
package com.galtetec.lrbasecompose.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetUtils {

    private AssetUtils() {
    }

    /**
     * Lines are appended with no separator, so the line breaks are dropped: lines "a" and "b" give
     * "ab". The result is trimmed, and any exception clears the buffer and returns "".
     */
    public static String getAssetContent(Context context, String fileName) {
        StringBuilder builder;
        builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
            builder.delete(0, builder.length());
            return "";
        } finally {
            // The reader is null here when open() failed, so only a reader that was created gets
            // closed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString().trim();
    }
}
