/*
 * Stores a game's persistent data as an RC4-encoded JSON envelope, both in a per-app file under
 * the SD-card syncache directory and on the server through MainModel. Saves wrap the caller's text
 * with assembleV2Data before writing. Loads unwrap any envelope that has a SYCVERSION key and pass
 * the plain text to an EditDataCallBack. A perCacheState flag, kept in a separate userinfo file,
 * decides whether getGameData tries the server or the local file first. The public methods share
 * one lazily created singleton, and the save, upload and read entry points are synchronized on it.
 */
package com.galtetec.lrsmallsdk.cache;

import android.content.Context;
import android.text.TextUtils;

import com.galtetec.lrbasecompose.utils.FileUtils;
import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrsmallsdk.BR;
import com.galtetec.lrsmallsdk.small.Constant;
import com.galtetec.lrsmallsdk.small.MainModel;
import com.galtetec.lrsmallsdk.small.SmallManager;
import com.galtetec.lrsmallsdk.utils.ActionBus;
import com.galtetec.lrsmallsdk.utils.RC4;
import com.galtetec.lrsmallsdk.utils.UIManager;

import org.json.JSONObject;

/**
 * Process-wide singleton; every file path it builds depends on SmallManager's context, app id and
 * secret being set before these methods run.
 */
public class PerCacheManager {
    /**
     * Set by init only once SmallManager reports a non-empty app id; no other method in this class
     * reads it.
     */
    private boolean isInit = false;

    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a half-built
     * instance.
     */
    private volatile static PerCacheManager per_cache_manager;

    public static PerCacheManager getInstance() {

        if (per_cache_manager == null) {
            synchronized (PerCacheManager.class) {
                if (per_cache_manager == null) {
                    per_cache_manager = new PerCacheManager();
                }
            }
        }
        return per_cache_manager;
    }

    /**
     * Does nothing while the app id is empty, so it can be called repeatedly and flips the flag at
     * most once.
     */
    public void init() {
        if (!TextUtils.isEmpty(SmallManager.getInstance().getAppId())) {
            if (!isInit) {
                isInit = true;
            }
        }
    }

    private void startSynchro() {
        SmallLog.show("PerCacheManager", "start loop");
    }

    /**
     * Sends the local envelope unchanged, because getNativeData returns the stored text without
     * decoding it; an empty app id and a null key are passed so MainModel chooses its own
     * credentials.
     */
    private void uploadDataToServer() {
        String data = getNativeData();
        SmallLog.show("PerCacheManager", "get native data is " + data);
        if (!TextUtils.isEmpty(data)) {
            MainModel mainModel = new MainModel();
            mainModel.saveDataTosService("", null, data, new MainModel.SaveCallBack() {
                @Override
                public void result(int code, String msg) {
                    SmallLog.show("PerCacheManager", "upload native data result " + code + msg);
                }
            });
        }
    }

    /**
     * Writes only to the local file and never contacts the server; the callback, if given, gets
     * code 1 or 0 and a null data text.
     */
    public synchronized void saveGameData(final String data, EditDataCallBack back) {
        SmallLog.show("PerCacheManager", "will save data to Native " + data);
        // An empty or null input gives a null envelope, and that case takes the error branch below
        // instead of writing a file.
        String newData = assembleV2Data(data);
        if (!TextUtils.isEmpty(newData)) {
            // Returns false when the context, SD-card path or package name is missing, or when
            // FileUtils reports a failed write.
            boolean saved = saveNativeCache(newData);
            if (back != null) {
                if (saved) {
                    back.result(1, UIManager.getText(BR.string.tips_save_data_success), null);
                } else {
                    back.result(0, "保存持久化数据失败", null);
                }
            }
        } else {
            SmallLog.show("PerCacheManager", "will save data to Native error, data is null");
            if (back != null) {
                back.result(0, UIManager.getText(BR.string.tips_save_data_error_data_null), null);
            }
        }
    }

    /**
     * Writes the envelope locally first and then uploads the same envelope with the caller's
     * credentials; the callback fires only when the upload answers.
     */
    public synchronized void forceUpGameData(String app_id, String app_key, final String data, EditDataCallBack editDataCallBack) {
        String newData = assembleV2Data(data);
        if (!TextUtils.isEmpty(newData)) {
            // The result of the local write is ignored, so an upload can still succeed when the
            // local copy could not be written.
            saveNativeCache(newData);
            MainModel mainModel = new MainModel();
            mainModel.saveDataTosService(app_id, app_key, newData, new MainModel.SaveCallBack() {
                @Override
                public void result(int code, String msg) {
                    SmallLog.show("PerCacheManager", "upload data result " + code + msg);
                    // After a successful upload, perCacheState is set to 1 so the next getGameData
                    // asks the server first.
                    if (code == 1) {
                        updateNativePcState(1);
                        if (editDataCallBack != null) {
                            editDataCallBack.result(1, "上传持久化数据成功", null);
                        }
                    } else if (editDataCallBack != null) {
                        editDataCallBack.result(0, UIManager.getText(BR.string.tips_save_data_error_data_null), null);
                    }
                }
            });
        } else {
            SmallLog.show("PerCacheManager", "will save data to Native error, data is null");
            if (editDataCallBack != null) {
                editDataCallBack.result(0, UIManager.getText(BR.string.tips_save_data_error_data_null), null);
            }
        }
    }


    /**
     * Fetches with the caller's credentials and with the delete flag set to true, but never
     * touches perCacheState, unlike getServiceData.
     */
    public void getDataFromService(String app_id, String app_key, EditDataCallBack editDataCallBack) {
        MainModel mainModel = new MainModel();
        mainModel.getDataFromService(app_id, app_key, true, new MainModel.PutCallBack() {
            @Override
            public void result(int code, String msg, String dataTxt) {
                SmallLog.show("PerCacheManager", "get game data from http " + code + dataTxt);
                if (code == 1) {
                    if (!TextUtils.isEmpty(dataTxt)) {
                        try {
                            JSONObject obj = new JSONObject(dataTxt);
                            // Only a versioned envelope is decoded with the SDK secret; other
                            // JSON, or text that fails to parse, drops to the raw pass-through
                            // below.
                            if (obj.has("SYCVERSION")) {
                                String secret = SmallManager.getInstance().getSecret();
                                String cache_data = String.valueOf(obj.get("content"));
                                dataTxt = RC4.decode_RC4(cache_data, secret);

                                Context context = SmallManager.getInstance().getContext();
                                String default_msg = context.getResources().getString(UIManager.getString(context, BR.string.tips_get_data_success));
                                editDataCallBack.result(1, default_msg, dataTxt);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Failure codes and unversioned payloads reach the caller unchanged, so dataTxt
                // may still be raw or encoded text here.
                editDataCallBack.result(code, msg, dataTxt);
            }
        });
    }

    /**
     * Ignores a null callback because every path answers through it; otherwise chains two fetch
     * steps on an ActionBus, and each step calls next only when it has nothing to deliver.
     */
    public synchronized void getGameData(EditDataCallBack editDataCallBack) {
        if (editDataCallBack == null) {
            return;
        }
        int state = getNativePcState();
        // The value 1 is written only after a successful forced upload; a missing or unreadable
        // userinfo file reads as 0 and takes the local-first branch.
        if (state == 1) {//native 持久化使能打开，优先获取缓存的持久化数据
            //step 1 判断本地是否存在云端数据
            //step 2 如果存在，直接从云端获取
            //step 3 如果不存在，从本地去取daily persistent cache

            ActionBus.build().addAction(new ActionBus.OnActionListener() {
                @Override
                public void onAction(ActionBus bus) {
                    getServiceData(editDataCallBack, bus, true);
                }
            }).addAction(new ActionBus.OnActionListener() {
                @Override
                public void onAction(ActionBus bus) {
                    requestNative(editDataCallBack, bus);
                }
            }).addFinish(new ActionBus.OnActionFinish() {
                @Override
                public void onFinish() {
                    editDataCallBack.result(0, "获取持久化数据失败", "");
                }
            }).start();
        } else {//非native 持久化使能打开，这里优先从缓存取daily persistent cache
            // For state 0 the local file is tried first and the server second, with the delete
            // flag false so the stored state is left as it is.
            ActionBus.build().addAction(new ActionBus.OnActionListener() {
                @Override
                public void onAction(ActionBus bus) {
                    requestNative(editDataCallBack, bus);
                }
            }).addAction(new ActionBus.OnActionListener() {
                @Override
                public void onAction(ActionBus bus) {
                    getServiceData(editDataCallBack, bus, false);
                }
            }).addFinish(new ActionBus.OnActionFinish() {
                @Override
                public void onFinish() {
                    editDataCallBack.result(0, "获取持久化数据失败", "");
                }
            }).start();
        }

    }

    /**
     * Delivers success only for a local envelope that has SYCVERSION and decodes; a missing, empty
     * or unversioned file moves the bus to its next step instead.
     */
    private void requestNative(EditDataCallBack editDataCallBack, ActionBus bus) {
        String data = getNativeData();
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject obj = new JSONObject(data);
                // A file holding valid JSON without the version key is treated the same as no file
                // at all.
                if (obj.has("SYCVERSION")) {
                    String secret = SmallManager.getInstance().getSecret();
                    String cache_data = String.valueOf(obj.get("content"));
                    data = RC4.decode_RC4(cache_data, secret);

                    SmallLog.show("PerCacheManager", "get game data success, native data " + data);
                    Context context = SmallManager.getInstance().getContext();
                    String default_msg = context.getResources().getString(UIManager.getString(context, BR.string.tips_get_data_success));
                    editDataCallBack.result(1, default_msg, data);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With a null bus a miss produces no callback at all, so callers that need an answer must
        // pass one.
        if (bus != null) {
            bus.next();
        }
    }

    /**
     * isDelete is true only on the server-first path, and there the stored state goes back to 0
     * whatever the server returns, so one forced upload makes the server go first once.
     */
    private void getServiceData(EditDataCallBack editDataCallBack, ActionBus actionBus, boolean isDelete) {
        MainModel mainModel = new MainModel();
        mainModel.getDataFromService("", null, isDelete, new MainModel.PutCallBack() {
            @Override
            public void result(int code, String msg, String dataTxt) {
                SmallLog.show("PerCacheManager", "get game data from http " + code + dataTxt);
                if (code == 1) {
                    if (!TextUtils.isEmpty(dataTxt)) {
                        try {
                            JSONObject obj = new JSONObject(dataTxt);
                            if (obj.has("SYCVERSION")) {
                                String secret = SmallManager.getInstance().getSecret();
                                String cache_data = String.valueOf(obj.get("content"));
                                dataTxt = RC4.decode_RC4(cache_data, secret);

                                Context context = SmallManager.getInstance().getContext();
                                String default_msg = context.getResources().getString(UIManager.getString(context, BR.string.tips_get_data_success));
                                editDataCallBack.result(1, default_msg, dataTxt);
                                // The callback runs before the state reset, so a caller that reads
                                // the state inside the callback still sees 1.
                                if (isDelete) {
                                    updateNativePcState(0);
                                }
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reached on a failure code, empty text, bad JSON or an unversioned payload; the
                // state is cleared before the bus moves to the local fallback.
                if (isDelete) {
                    updateNativePcState(0);
                }
                if (actionBus != null) {
                    actionBus.next();
                }
            }
        });
    }

    /**
     * Reads syncache/appId/userinfo and returns content.perCacheState; any parse failure,
     * including a null file text, is caught and gives 0.
     */
    private int getNativePcState() {
        int pcState = 0;
        try {
            if (SmallManager.getInstance().getContext() != null) {
                String appId = SmallManager.getInstance().getAppId();
                String parentPath = FileUtils.getSDCardPath(Constant.FILENAME_BASE + "/syncache");
                if (!TextUtils.isEmpty(parentPath)) {
                    // Unlike getNativeData this uses a fixed file name, so the state file sits
                    // beside the data file in the same app folder.
                    String data = FileUtils.getJsonFormFile(parentPath + "/" + appId, "userinfo");
                    SmallLog.show("PerCacheManager", "get cache from native " + data);
                    // A missing file makes this constructor throw; the outer catch then returns
                    // the default 0.
                    JSONObject object = new JSONObject(data);
                    try {
                        JSONObject openJson = (JSONObject) object.opt("content");
                        pcState = openJson.optInt("perCacheState");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pcState;
    }

    /**
     * Updates the flag inside an existing userinfo file and keeps its other keys, or creates
     * {"content":{"perCacheState":n}} when the file is empty or absent.
     */
    private void updateNativePcState(int pcState) {
        String parentPath = "";
        try {
            if (SmallManager.getInstance().getContext() != null) {
                String appId = SmallManager.getInstance().getAppId();
                parentPath = FileUtils.getSDCardPath(Constant.FILENAME_BASE + "/syncache");
                if (TextUtils.isEmpty(parentPath)) {
                    return;
                }
                parentPath = parentPath + "/" + appId;
                String data = FileUtils.getJsonFormFile(parentPath, "userinfo");
                // If content is absent or not an object, the cast or put throws and the method
                // returns without rewriting the file.
                if (!TextUtils.isEmpty(data)) {
                    SmallLog.show("PerCacheManager", "get cache from native " + data);
                    JSONObject object = new JSONObject(data);
                    try {
                        JSONObject openJson = (JSONObject) object.opt("content");
                        openJson.put("perCacheState", pcState);
                        object.put("content", openJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    FileUtils.saveJsonToFile(parentPath, "userinfo", object.toString());
                } else {
                    // The new file holds only the state, e.g. pcState 1 gives
                    // {"content":{"perCacheState":1}}.
                    JSONObject content = new JSONObject();
                    content.put("perCacheState", pcState);
                    JSONObject target = new JSONObject();
                    target.put("content", content);
                    FileUtils.saveJsonToFile(parentPath, "userinfo", target.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the stored envelope text, or null when the context, SD-card path or package name is
     * missing or the read fails.
     */
    private String getNativeData() {
        String data = null;
        try {
            SmallLog.show("PerCacheManager", "will get cache from native ");
            if (SmallManager.getInstance().getContext() != null) {
                String appId = SmallManager.getInstance().getAppId();
                String parentPath = FileUtils.getSDCardPath(Constant.FILENAME_BASE + "/syncache");

                // The host app's package name is the data file name, so apps sharing an app id
                // still keep separate files under the same folder.
                String pkg_name = "";
                if (SmallManager.getInstance().getContext() != null) {
                    pkg_name = SmallManager.getInstance().getContext().getApplicationContext().getPackageName();
                }

                if (!TextUtils.isEmpty(parentPath) && !TextUtils.isEmpty(pkg_name)) {
                    data = FileUtils.getJsonFormFile(parentPath + "/" + appId, pkg_name);
                    SmallLog.show("PerCacheManager", "get cache from native " + data);
                }
            }
        } catch (Exception e) {
            SmallLog.show("PerCacheManager", "get daily cache data error " + e.getMessage());
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Wraps plain text, e.g. "abc" becomes {"SYCVERSION":2,"content":<RC4 of "abc" with the SDK
     * secret>}; the readers decode only JSON that carries this version key.
     */
    private String assembleV2Data(String data) {
        String result = null;
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONObject envelope = new JSONObject();
                String cache_data = RC4.encode_RC4(data, SmallManager.getInstance().getSecret());
                // The readers check only that this key exists, not its value.
                envelope.put("SYCVERSION", 2);
                envelope.put("content", cache_data);
                result = envelope.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Uses the same folder and package-name file as getNativeData, so a saved envelope is what the
     * next local read returns.
     */
    private boolean saveNativeCache(String data) {
        try {
            SmallLog.show("PerCacheManager", "will save cache to native " + data);
            if (SmallManager.getInstance().getContext() != null) {
                String appId = SmallManager.getInstance().getAppId();
                String parentPath = FileUtils.getSDCardPath(Constant.FILENAME_BASE + "/syncache");

                String pkg_name = "";
                if (SmallManager.getInstance().getContext() != null) {
                    pkg_name = SmallManager.getInstance().getContext().getApplicationContext().getPackageName();
                }

                if (!TextUtils.isEmpty(parentPath) && !TextUtils.isEmpty(pkg_name)) {
                    // Nothing here creates the folder; that is left to FileUtils.saveJsonToFile.
                    return FileUtils.saveJsonToFile(parentPath + "/" + appId, pkg_name, data);
                }
            }
        } catch (Exception e) {
            SmallLog.show("PerCacheManager", "save daily cache data error " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }


    /**
     * code is 1 on success and 0 on local failure, but server paths pass MainModel's own code
     * through; dataTxt is decoded text on success and may be null or empty otherwise.
     */
    public interface EditDataCallBack {
        void result(int code, String msg, String dataTxt);
    }
}
