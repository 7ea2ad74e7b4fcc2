/*
 * Keeps one process-wide key-to-string map that is loaded from storage once, changed through add
 * and delete, and written back as Gson JSON by a one-second main-looper tick whenever it has
 * changed. init must run first, after the app id is set: it restores the stored map, then starts
 * the save tick and a separate upload tick of about five minutes. Both ticks and the public
 * methods lock on the singleton instance, so edits, saves and upload checks never run at the same
 * time.
 */
package com.galtetec.lrsmallsdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galtetec.lrbasecompose.utils.FileUtils;
import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrbasecompose.utils.TimeUtil;
import com.galtetec.lrsmallsdk.small.Constant;
import com.galtetec.lrsmallsdk.small.SmallManager;

import java.util.HashMap;

public class QueueFileManager {
    /**
     * Created lazily by getInstance. The tick runnables also lock on it, and this is the same
     * monitor the synchronized methods hold.
     */
    private static volatile QueueFileManager queueFileManager;
    /** 缓存的数据队列 */
    private volatile HashMap<String, String> cacheDailys = new HashMap<String, String>();
    /** 缓存定时器，3秒检查一次有没有新数据 */
    private int timer = 0;
    /** 上次保存到 native 之后数据变化的次数 */
    private int beforeSaveTimes = 0;
    private Handler handler;
    private Runnable runnable;

    /** 缓存数据队列最后一次插入数据的时间 */
    private long addTime = 0;

    /** 上传到数据控制器 单位:s */
    private volatile int uploadTimer = 60 * 5;
    /** 开始上传轮询 */
    private Handler uploadHandler;
    /** 上传轮询 */
    private Runnable uploadRunnable;
    private boolean isInit = false;

    /**
     * Double-checked creation. The volatile field makes the constructed instance visible to other
     * threads, and the inner null check stops two threads that both passed the outer check from
     * creating two instances.
     */
    public static QueueFileManager getInstance() {
        if (queueFileManager == null) {
            synchronized (QueueFileManager.class) {
                if (queueFileManager == null) {
                    queueFileManager = new QueueFileManager();
                }
            }
        }
        return queueFileManager;
    }

    /** 初始化队列管理类 */
    public void init() {
        SmallLog.show("QueueFileManager", "QueueFileManager init");

        // With no app id yet, nothing starts, so a later call can still initialize. Once isInit is
        // true, repeat calls return here and no second pair of ticks is started.
        if (TextUtils.isEmpty(SmallManager.getInstance().getAppId()) || isInit)
            return;

        // Replaces the whole map instance rather than merging into it, so entries added before
        // init are dropped whenever stored data exists.
        getNativeCache();

        loop();

        startUpload();

        isInit = true;
    }

    /** 添加键值对队列，每次添加后异步保存当前的数据队列到 native */
    public synchronized void add(String key, String msg) {
        SmallLog.show("QueueFileManager", "will add data to cache " + key);
        // Empty or null keys are rejected without counting a change. A null msg is accepted, and a
        // repeated key overwrites its value and still counts as a change.
        if (TextUtils.isEmpty(key)) {
            SmallLog.show("QueueFileManager", "add data to cache error, key is null");
            return;
        }
        startAction();
        cacheDailys.put(key, msg);

        // upload reads this stamp and waits until more than 2 * 60 has passed since it.
        addTime = TimeUtil.unixTime();

        // Only marks the map as changed. The next save tick writes it, so once the ticks run, the
        // stored data lags an edit by up to about three seconds.
        endAction();
    }

    /** 删除指定key的数据，异步保存当前的数据队列到 native  */
    public synchronized void delete(String key) {
        SmallLog.show("QueueFileManager", "will delete data to cache " + key);
        startAction();
        // Counts as a change even when the key was absent, so the next tick rewrites the same
        // content.
        cacheDailys.remove(key);

        endAction();
    }

    /** 检查上传条件并复制当前缓存数据，条件:距最后一次添加数据超过2分钟  */
    public synchronized void upload() {
        SmallLog.show("QueueFileManager", "will upload cache to http");
        if (cacheDailys == null || cacheDailys.size() == 0) {
            SmallLog.show("QueueFileManager", "cache list is not data");
            return;
        }

        // Example: with addTime 1000, a check at 1120 gives 120, which is not more than 120, so it
        // returns; at 1121 it goes on. Every add restarts this wait.
        if (TimeUtil.unixTime() - addTime <= (2 * 60)) {
            SmallLog.show("QueueFileManager", "upload error, is add less than 2");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        for (String key : cacheDailys.keySet()) {
            map.put(key, cacheDailys.get(key));
        }

    }

    /** 每隔三秒检查数据是否有变化，如果有，异步保存当前的数据队列到 native */
    private void loop() {
        handler = new Handler(Looper.getMainLooper());
        runnable = new Runnable() {
            @Override
            public void run() {
                // timer reaches 1, 2 and 3 on the first three ticks. The fourth tick sees 3, saves
                // if something changed, resets to 0 and increments to 1, so checks run at 4 s and
                // then every 3 s.
                synchronized (queueFileManager) {
                    if (timer >= 3) {
                        // Above zero means at least one add or delete since the last save. With no
                        // change, the stored data is left as it is.
                        if (beforeSaveTimes > 0) {
                            synDataToNative();
                        }
                        timer = 0;
                    }

                    timer++;
                }

                if (handler != null) {
                    // Reposts itself, so the tick keeps running on the main looper; nothing in
                    // this class removes it.
                    handler.postDelayed(this, 1000);
                }
            }
        };

        if (handler != null) {
            handler.postDelayed(runnable, 1000);
        }
    }

    /** 开始上传到服务器 轮询 */
    private void startUpload() {
        uploadHandler = new Handler(Looper.getMainLooper());
        uploadRunnable = new Runnable() {
            @Override
            public void run() {
                synchronized (queueFileManager) {
                    // uploadTimer starts at 300 and drops by one per tick. The tick that finds it
                    // at 0 calls upload and resets it to 300, and the decrement then leaves 299.
                    // So upload is tried about every 300 seconds, the first time at about 301 s.
                    if (uploadTimer <= 0) {
                        upload();

                        uploadTimer = 60 * 5;
                    }

                    if (uploadHandler != null) {
                        uploadHandler.postDelayed(this, 1000);
                    }

                    uploadTimer--;
                }
            }
        };
        if (uploadHandler != null) {
            uploadHandler.postDelayed(uploadRunnable, 1000);
        }
    }

    private void startAction() {

    }

    /**
     * 操作cacheDailys结束后执行，主要是保存本次修改的数据
     */
    private void endAction() {
        // The save tick only checks whether this counter is above zero.
        beforeSaveTimes++;
    }

    /** 将数据队列异步保存到 native */
    private void synDataToNative() {
        SmallLog.show("QueueFileManager", "will save cache to native");
        // Reset before serializing while the caller holds the lock, so no add or delete can fall
        // between the reset and the snapshot.
        beforeSaveTimes = 0;
        String stringBuffer = "";
        try {
            synchronized (queueFileManager) {
                // Takes the same monitor the calling tick already holds. Java locks are reentrant,
                // so this does not block.
                stringBuffer = new Gson().toJson(cacheDailys);
            }
        } catch (Exception e) {
            SmallLog.show("QueueFileManager", "save cache to native error " + e.getMessage());
            e.printStackTrace();
        }

        // If Gson throws, the string stays empty and nothing is written. The change count is
        // already 0, so nothing is written again until the next edit.
        if (!TextUtils.isEmpty(stringBuffer)) {
            saveNativeCache(stringBuffer);
        }
    }

    /**
     * 将当前数据队列 json 保存到文件 gson
     * */
    private void saveNativeCache(String json) {
        try {
            SmallLog.show("QueueFileManager", "will save daily cache to native " + json);

            // Without an application context no path can be built, so the save is dropped without
            // notice.
            if (SmallManager.getInstance().getApplicationContext() == null) {
                return;
            }

            String appId = SmallManager.getInstance().getAppId();
            String dir = FileUtils.getSDCardPath(Constant.FILENAME_BASE + "/" + "daily");
            String packageName = SmallManager.getInstance().getApplicationContext().getPackageName();

            if (TextUtils.isEmpty(dir) || TextUtils.isEmpty(packageName)) {
                return;
            }

            // getNativeCache passes the same directory plus app id and the same package name, so
            // load and save address the same stored data for each app id.
            FileUtils.saveJsonToFile(dir + "/" + appId, packageName, json);
        } catch (Exception e) {
            SmallLog.show("QueueFileManager", "save daily cache data error " + e.getMessage());
            e.printStackTrace();
        }
    }

    /** 直接解析map类型的数据 */
    private void getNativeCache() {
        try {
            SmallLog.show("QueueFileManager", "will git daily cache from native ");

            if (SmallManager.getInstance().getApplicationContext() == null) {
                return;
            }

            String appId = SmallManager.getInstance().getAppId();
            String dir = FileUtils.getSDCardPath(Constant.FILENAME_BASE + "/" + "daily");
            String packageName = SmallManager.getInstance().getApplicationContext().getPackageName();

            if (TextUtils.isEmpty(dir) || TextUtils.isEmpty(packageName)) {
                return;
            }

            String json = FileUtils.getJsonFormFile(dir + "/" + appId, packageName);
            SmallLog.show("QueueFileManager", "git daily cache from native " + json);

            if (!TextUtils.isEmpty(json)) {
                // Gson is given the raw HashMap.class, so value types come from the JSON itself.
                // Values saved by this class are JSON strings and read back as strings.
                cacheDailys = new Gson().fromJson(json, HashMap.class);
            }
        } catch (Exception e) {
            // Any read or parse failure leaves the current map in place.
            SmallLog.show("QueueFileManager", "get daily cache data error " + e.getMessage());
            e.printStackTrace();
        }
    }
}
