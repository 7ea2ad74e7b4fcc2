package com.store.morecandy.base;

import android.os.Environment;

/**
 * App-wide constants: the channel name (filled in by MainActivity) and the directories for crops
 * and downloads on external storage (no trailing slash).
 */
public class IdConfig {
    public static String CHANNEL = "";

    private static final String ROOT = Environment.getExternalStorageDirectory().getPath() + "/morecandy";

    public static String CROP_FILE = ROOT + "/crop";

    public static String DOWNLOAD_FILE = ROOT + "/download";
}
