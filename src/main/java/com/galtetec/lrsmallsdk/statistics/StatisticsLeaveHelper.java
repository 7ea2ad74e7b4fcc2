/*
 * Tracks play minutes and an offline start time for the current app id in a JSON cache on the SD
 * card. Both values sit in the file FILENAME_BASE/syncache/<appId>, in entry userinfo, inside a
 * content object as offlinetime and offlinecount. startPlayTimes seeds playTimes from that entry,
 * and a main-looper Handler adds one every INTERVAL and saves it; end stops the ticks. Each writer
 * rereads the entry, changes only its own field and saves it, so the other field is kept.
 * moveV1DataToV2 moves SharedPreferences values into the entry.
 */
package com.galtetec.lrsmallsdk.statistics;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galtetec.lrbasecompose.utils.FileUtils;
import com.galtetec.lrbasecompose.utils.SharePreUtils;
import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrsmallsdk.small.Constant;
import com.galtetec.lrsmallsdk.small.SmallManager;

import org.json.JSONObject;

public class StatisticsLeaveHelper {

    /**
     * Tick length in milliseconds: 60 * 1000 = 60000, so offlinecount grows by one for each full
     * minute while state is 1.
     */
    public static final int INTERVAL = 60 * 1000;
    public static final int SAVE_VERSION = 2;

    private void showLog(String info) {
        SmallLog.show("StatisticsLeaveHelper", info);
    }

    /**
     * Writes jretime as offlinetime and leaves offlinecount in the same entry as it is.
     */
    public void updateStartTime(String jretime) {
        saveLeaveTime(jretime);
    }

    //statics beankids play time

    private int state = 0; //1:play state 0:none
    /**
     * Seeded from the file on start and then only incremented in memory. getOfflineTimeEnd zeroes
     * the file but not this field, so while ticks run, the next tick writes playTimes + 1 over
     * that 0.
     */
    private int playTimes = 0;

    /**
     * Null until startPlayTimes runs, and null again after end.
     */
    private Handler handler;

    public void startPlayTimes() {

        // A second start is refused with a log, so only one tick chain runs between a start and
        // its end.
        if (state != 0) {
            showLog("can not repeat start");
            return;
        }

        state = 1;

        // Resumes the stored count: with 5 in the file, the first tick saves 6.
        playTimes = getPlayTimes();

        //起一个60秒的定时器
        startCountDown();

    }

    private void startCountDown() {
        // The Handler is bound to the main looper, so each tick runs on the main thread. A fresh
        // Handler is made on every start.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, INTERVAL);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (state == 1) {
                playTimes++;
                savePlayTimes();
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public void end() {

        showLog("end time");
        // state drops before the callbacks are removed, so a tick that still runs sees 0 and does
        // not post again.
        state = 0;
        try {
            if (handler != null) {
                handler.removeCallbacks(runnable);
                // removeCallbacksAndMessages(null) also drops any other pending posts on this
                // handler, not only runnable.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void saveLeaveTime(String jretime) {
        updateNativeStartTime(jretime);
    }

    private void savePlayTimes() {
        updateNativeCount(playTimes);
    }


    /**
     * Reads offlinecount from the cache and returns 0 when there is no context, no SD path, no
     * entry or a parse error.
     */
    public int getPlayTimes() {
        return getNativeTimes();
    }

    /**
     * 开始服务时 确保offlinetime 为最新的开始服务时间
     *
     * @param time
     */
    private void updateNativeStartTime(String time) {
        try {
            // Without a context nothing is written; each cache read and write method below makes
            // this check first.
            if (SmallManager.getInstance().getContext() == null) {
                return;
            }
            // The app id names the cache file, so each app id keeps its own offlinetime and
            // offlinecount.
            String gameKey = SmallManager.getInstance().getAppId();

            String fileParentPath = FileUtils.getSDCardPath(Constant.FILENAME_BASE + "/syncache");

            if (TextUtils.isEmpty(fileParentPath)) {
                return;
            }

            // The path is the parent + "/" + the app id; with a null app id, string concatenation
            // names the file "null".
            String filePath = fileParentPath + "/" + gameKey;

            // An empty result means there is no cache yet, which sends control to the else branch
            // that creates the entry.
            String beankidsCache = FileUtils.getJsonFormFile(filePath, "userinfo");

            //如果已经有缓存文件 更新对应的字段
            if (!TextUtils.isEmpty(beankidsCache)) {
                SmallLog.show("PerCacheManager", "get cache from native " + beankidsCache);

                JSONObject cacheJSON = new JSONObject(beankidsCache);

                try {
                    // If the entry has no content object, cacheContent is null and put throws. The
                    // inner catch then skips the save and leaves the file as it was.
                    JSONObject cacheContent = (JSONObject) cacheJSON.opt("content");
                    cacheContent.put("offlinetime", time);
                    cacheJSON.put("content", cacheContent);
                    showLog("save time to native");
                    FileUtils.saveJsonToFile(filePath, "userinfo", cacheJSON.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // A new entry holds only {"content":{"offlinetime":time}}; offlinecount is
                    // added later by updateNativeCount.
                    JSONObject timeJson = new JSONObject();
                    timeJson.put("offlinetime", time);
                    JSONObject contentJson = new JSONObject();
                    contentJson.put("content", timeJson);
                    showLog("save time to native");
                    FileUtils.saveJsonToFile(filePath, "userinfo", contentJson.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 缓存在线数据 确保offlinecount 为最新的缓存在线数据
     *
     * @param count
     */
    private void updateNativeCount(int count) {
        try {
            if (SmallManager.getInstance().getContext() == null) {
                return;
            }
            String gameKey = SmallManager.getInstance().getAppId();


            String fileParentPath = FileUtils.getSDCardPath(Constant.FILENAME_BASE + "/syncache");

            if (TextUtils.isEmpty(fileParentPath)) {
                return;
            }

            String filePath = fileParentPath + "/" + gameKey;

            // Uses the same read-modify-write as updateNativeStartTime, but on offlinecount, so
            // writes to the two fields keep each other.
            String beankidsCache = FileUtils.getJsonFormFile(filePath, "userinfo");

            //如果已经有缓存文件 更新对应的字段
            if (!TextUtils.isEmpty(beankidsCache)) {
                SmallLog.show("PerCacheManager", "get cache from native " + beankidsCache);

                JSONObject cacheJSON = new JSONObject(beankidsCache);

                try {
                    JSONObject cacheContent = (JSONObject) cacheJSON.opt("content");
                    cacheContent.put("offlinecount", count);
                    cacheJSON.put("content", cacheContent);
                    showLog("save count to native");
                    FileUtils.saveJsonToFile(filePath, "userinfo", cacheJSON.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    JSONObject timeJson = new JSONObject();
                    // A new entry holds only offlinecount, for example
                    // {"content":{"offlinecount":3}}.
                    timeJson.put("offlinecount", count);
                    JSONObject contentJson = new JSONObject();
                    contentJson.put("content", timeJson);
                    showLog("save count to native");
                    FileUtils.saveJsonToFile(filePath, "userinfo", contentJson.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private int getNativeTimes() {
        int times = 0;
        try {
            if (SmallManager.getInstance().getContext() == null) {
                return times;
            }
            String gameKey = SmallManager.getInstance().getAppId();

            String fileParentPath = FileUtils.getSDCardPath(Constant.FILENAME_BASE + "/syncache");

            if (TextUtils.isEmpty(fileParentPath)) {
                return times;
            }

            String filePath = fileParentPath + "/" + gameKey;

            String beankidsCache = FileUtils.getJsonFormFile(filePath, "userinfo");

            //如果已经有缓存文件 读取对应的字段
            if (!TextUtils.isEmpty(beankidsCache)) {

                JSONObject cacheJSON = new JSONObject(beankidsCache);
                JSONObject cacheContent = (JSONObject) cacheJSON.opt("content");
                // optInt gives 0 when offlinecount is absent or cannot be read as a number.
                times = cacheContent.optInt("offlinecount");
                showLog("get native count");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    public String getOldStartTime(){
        String old_time = null;
        try {
            if (SmallManager.getInstance().getContext() == null) {
                return old_time;
            }
            String gameKey = SmallManager.getInstance().getAppId();

            String fileParentPath = FileUtils.getSDCardPath(Constant.FILENAME_BASE + "/syncache");

            if (TextUtils.isEmpty(fileParentPath)) {
                return old_time;
            }

            String filePath = fileParentPath + "/" + gameKey;

            String beankidsCache = FileUtils.getJsonFormFile(filePath, "userinfo");

            //如果已经有缓存文件 读取对应的字段
            if (!TextUtils.isEmpty(beankidsCache)) {

                JSONObject cacheJSON = new JSONObject(beankidsCache);
                JSONObject cacheContent = (JSONObject) cacheJSON.opt("content");
                // optString gives an empty string when offlinetime is absent. Null is returned
                // only when context, path, entry or content is missing, or when reading throws.
                old_time = cacheContent.optString("offlinetime");
                showLog("get old time from native");
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return old_time;
    }

    private int getSpTimes() {
        int times = 0;
        try {
            String spTimes = SharePreUtils.getString("play_times");
            if (!TextUtils.isEmpty(spTimes)) {
                times = Integer.parseInt(spTimes);
            }

            showLog("get times from sp " + times);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    public void moveV1DataToV2() {
        // leave_time is copied only if the entry has no offlinetime yet, so a time already in the
        // file wins.
        String spTime = SharePreUtils.getString("leave_time");
        if (!TextUtils.isEmpty(spTime)) {
            try {
                if (SmallManager.getInstance().getContext() != null) {
                    String gameKey = SmallManager.getInstance().getAppId();

                    String fileParentPath = FileUtils.getSDCardPath(Constant.FILENAME_BASE + "/syncache");

                    if (!TextUtils.isEmpty(fileParentPath)) {

                        String filePath = fileParentPath + "/" + gameKey;

                        // Reads the same entry the other methods use, so the copied value lands
                        // beside any fields already there.
                        String beankidsCache = FileUtils.getJsonFormFile(filePath, "userinfo");

                        //如果已经有缓存文件 更新对应的字段
                        if (!TextUtils.isEmpty(beankidsCache)) {

                            JSONObject cacheJSON = new JSONObject(beankidsCache);

                            try {
                                JSONObject cacheContent = (JSONObject) cacheJSON.opt("content");
                                if (!cacheContent.has("offlinetime")) {
                                    cacheContent.put("offlinetime", spTime);
                                    cacheJSON.put("content", cacheContent);
                                    showLog("move v1 time to v2");
                                    FileUtils.saveJsonToFile(filePath, "userinfo", cacheJSON.toString());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                // With no entry yet, a new one is made holding only offlinetime,
                                // taken from leave_time.
                                JSONObject timeJson = new JSONObject();
                                timeJson.put("offlinetime", spTime);
                                JSONObject contentJson = new JSONObject();
                                contentJson.put("content", timeJson);
                                showLog("move v1 time to v2");
                                FileUtils.saveJsonToFile(filePath, "userinfo", contentJson.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Removed even if the copy failed, for example with no context or no SD path, so the
            // preference is not tried again.
            SharePreUtils.remove("leave_time");
        }

        String spPlayTimes = SharePreUtils.getString("play_times");
        if (!TextUtils.isEmpty(spPlayTimes)) {

            try {
                // A non-numeric play_times throws here; the catch skips the copy, but the
                // preference is still removed below.
                int times = Integer.parseInt(spPlayTimes);

                if (SmallManager.getInstance().getContext() != null) {
                    String gameKey = SmallManager.getInstance().getAppId();

                    String fileParentPath = FileUtils.getSDCardPath(Constant.FILENAME_BASE + "/syncache");

                    if (!TextUtils.isEmpty(fileParentPath)) {

                        String filePath = fileParentPath + "/" + gameKey;

                        String beankidsCache = FileUtils.getJsonFormFile(filePath, "userinfo");

                        //如果已经有缓存文件 更新对应的字段
                        if (!TextUtils.isEmpty(beankidsCache)) {

                            JSONObject cacheJSON = new JSONObject(beankidsCache);

                            try {
                                JSONObject cacheContent = (JSONObject) cacheJSON.opt("content");
                                // As with offlinetime above, an offlinecount already in the file
                                // is not overwritten.
                                if (!cacheContent.has("offlinecount")) {
                                    cacheContent.put("offlinecount", times);
                                    cacheJSON.put("content", cacheContent);
                                    showLog("move v1 count to v2");
                                    FileUtils.saveJsonToFile(filePath, "userinfo", cacheJSON.toString());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                JSONObject timeJson = new JSONObject();
                                timeJson.put("offlinecount", times);
                                JSONObject contentJson = new JSONObject();
                                contentJson.put("content", timeJson);
                                showLog("move v1 count to v2");
                                FileUtils.saveJsonToFile(filePath, "userinfo", contentJson.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            SharePreUtils.remove("play_times");
        }

    }

    /**
     * Makes two separate passes, each rereading the entry: first offlinetime becomes time, then
     * offlinecount becomes 0. For example, {offlinetime:old, offlinecount:42} ends as
     * {offlinetime:time, offlinecount:0}.
     */
    public void getOfflineTimeEnd(String time) {
        //保存新的开始时间 & 清空缓存在线数据
        showLog("clean native data");
        saveLeaveTime(time);
        updateNativeCount(0);
    }
}
