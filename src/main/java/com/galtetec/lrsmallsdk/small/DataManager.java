/*
 * Keeps the init configuration in memory and in a per-user JSON cache file. saveInitData puts the
 * entity on SmallManager, then writes it to a file in the "userinfo" outside directory, named by
 * the MD5 of the current uid. getInitCacheData reads that file back and copies a fixed subset of
 * fields into a new entity. judgeInitData falls back to that cache when it is handed null. Both
 * the read and the write depend on SmallManager already having a context and a uid; otherwise
 * reads return null and writes do nothing.
 */
package com.galtetec.lrsmallsdk.small;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.galtetec.lrbasecompose.utils.FileUtils;
import com.galtetec.lrbasecompose.utils.HashUtils;
import com.galtetec.lrbasecompose.utils.JsonUtils;
import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrbasecompose.utils.TimeUtil;
import com.galtetec.lrsmallsdk.small.entity.InitEntity;

public class DataManager {

    /**
     * A non-null argument is returned unchanged. Only for null is the cache consulted, and null is
     * returned if the cache yields nothing.
     */
    public static InitEntity judgeInitData(InitEntity data) {
        if (data == null) {
            SmallLog.show("DataManager", "inter judge init data");
            data = getInitCacheData();
            if (data == null) {
                return null;
            }
            // The time is stamped only on the cached copy. The copy below never carries a time
            // field over, so this marks when the cache was loaded.
            data.setTime(TimeUtil.unixTimeString());
        }
        return data;
    }

    /**
     * Returns null when the context is missing, the directory path or uid is empty, the file is
     * empty, or parsing fails. Any exception thrown along the way is logged and also yields null.
     */
    public static InitEntity getInitCacheData(){
        try {
            if (SmallManager.getInstance().getContext() == null) {
                return null;
            }
            SmallLog.show("DataManager", "get init cache");
            String filePath = FileUtils.getOutsideFilePath(SmallManager.getInstance().getContext(), Constant.USERINFO);
            if (!TextUtils.isEmpty(filePath)) {
                String userId = SmallManager.getInstance().getUid();
                if (TextUtils.isEmpty(userId)) {
                    SmallLog.show("SmallController", "get init cache error, uid is null");
                    return null;
                }
                // Both load and save hash the current uid in the same way, so a uid change between
                // save and load points at a different file, and the load finds nothing.
                String fileName = HashUtils.md5(userId);
                if (!TextUtils.isEmpty(fileName)) {
                    String data = FileUtils.getJsonFormFile(filePath, fileName);
                    if (TextUtils.isEmpty(data)) {
                        return null;
                    }
                    InitEntity fc = null;
                    try {
                        // A parse failure leaves fc null, so the method falls through to return
                        // null.
                        fc = new Gson().fromJson(data, InitEntity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (fc != null) {
                        // Only the eleven listed fields are copied. Every other field, including
                        // time, keeps the default of a freshly constructed InitEntity.
                        InitEntity cData = new InitEntity();
                        cData.setAdcsj_appid(fc.getAdcsj_appid());
                        cData.setAdgdt_appid(fc.getAdgdt_appid());
                        cData.setQqshare_appid(fc.getQqshare_appid());
                        cData.setQqshare_appkey(fc.getQqshare_appkey());
                        cData.setWxshare_appid(fc.getWxshare_appid());
                        cData.setWxshare_appkey(fc.getWxshare_appkey());
                        cData.setAdfb_appid(fc.getAdfb_appid());
                        cData.setAdgg_appid(fc.getAdgg_appid());
                        cData.setFb_share_link(fc.getFb_share_link());
                        cData.setReal_name(fc.getReal_name());
                        cData.setCon_mode(fc.getCon_mode());
                        return cData;
                    }
                }
            }
        }catch (Exception e){
            SmallLog.show("SmallController", "get init cache data error " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null input is ignored. The in-memory set happens first, and a failed disk write later does
     * not undo it.
     */
    public static void saveInitData(InitEntity data) {
        if (data != null) {
            SmallLog.show("DataManager", "save init data");
            SmallManager.getInstance().setInitEntity(data);
            saveInitDataToCache(data);
        }
    }

    /**
     * Silently does nothing when there is no context or the directory path is empty. Any exception
     * is logged, not thrown.
     */
    private static void saveInitDataToCache(InitEntity data) {
        try {
            SmallLog.show("DataManager", "will save init data to native ");
            if (SmallManager.getInstance().getContext() == null) {
                return;
            }
            String filePath = FileUtils.getOutsideFilePath(SmallManager.getInstance().getContext(), Constant.USERINFO);
            if (!TextUtils.isEmpty(filePath)) {
                String fileName = HashUtils.md5(SmallManager.getInstance().getUid());
                SmallLog.show("DataManager", "will save init data to native " + fileName);
                if (!TextUtils.isEmpty(fileName)) {
                    // The whole entity is serialized, although getInitCacheData restores only a
                    // subset of its fields.
                    FileUtils.saveJsonToFile(filePath, fileName, JsonUtils.toJson(data));
                }
            }
        }catch (Exception e){
            SmallLog.show("DataManager", "save init cache data error " + e.getMessage());
            e.printStackTrace();
        }
    }
}
