/*
 * Each call opens the file in append mode, writes one line in the form "yyyy-MM-dd HH:mm:ss
 * <line>", and closes it again. The method is synchronized, so lines from different threads of
 * this process are not mixed.
 */
package com.galtetec.lrsmallsdk.utils;

import com.galtetec.lrbasecompose.utils.FileUtils;
import com.galtetec.lrsmallsdk.small.Constant;
import com.galtetec.lrsmallsdk.small.SmallManager;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Payment trace: appends timestamped lines to /sdcard/FILENAME_BASE/daily/&lt;appId&gt;; a failed
 * write is only printed.
 */
public class NativeDailyUtils {

    public static synchronized void save(String line) {
        try {
            File dir = new File(FileUtils.getSDCardPath(Constant.FILENAME_BASE + Constant.FILENAME_DAILY));
            // If the directory is missing and cannot be made, the line is dropped without any
            // output.
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            String name = SmallManager.getInstance().getAppId();
            // Without an app id the shared FILENAME_LOG file is used instead.
            FileWriter w = new FileWriter(new File(dir, name == null || name.isEmpty() ? Constant.FILENAME_LOG : name), true);
            w.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + line + "\n");
            w.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
