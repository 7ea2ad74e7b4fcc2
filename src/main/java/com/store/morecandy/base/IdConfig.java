/*
 * Holds mutable app-wide strings and one URL helper. The storage paths are built once, at class
 * load, from the external storage directory. host() rewrites a URL's scheme and host from a system
 * property when that property is set.
 */
package com.store.morecandy.base;

import android.os.Environment;

/**
 * App-wide constants: the channel name (filled in by MainActivity) and the directories for crops
 * and downloads on external storage (no trailing slash), the setting of the web and media hosts.
 */
public class IdConfig {
    public static String CHANNEL = "";

    /**
     * Evaluated once when the class loads; CROP_FILE and DOWNLOAD_FILE are built from it at that
     * moment and do not follow later changes.
     */
    private static final String ROOT = Environment.getExternalStorageDirectory().getPath() + "/morecandy";

    public static String CROP_FILE = ROOT + "/crop";

    public static String DOWNLOAD_FILE = ROOT + "/download";

    /** System property with the scheme and host ("http://127.0.0.1:8080") of the app's web, media and upload hosts. */
    public static final String PROP_WEB_HOST = "morecandy.web.host";

    /** The code's own URL, with its scheme and host replaced by the {@link #PROP_WEB_HOST} setting when that is set. */
    public static String host(String url) {
        String host = System.getProperty(PROP_WEB_HOST);
        int end = url.indexOf('/', url.indexOf("://") + 3);
        return host == null ? url : host + (end < 0 ? "" : url.substring(end));
    }
}
