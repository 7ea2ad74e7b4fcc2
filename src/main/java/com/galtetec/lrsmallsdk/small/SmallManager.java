/*
 * Keeps one shared store of SDK configuration and device values, and derives and persists a
 * per-app user id. setDataFromManifest fills the app id, channel, secret, log level and the uid
 * weight and prefix strings. init then reads device traits, builds or reloads the uid, and
 * captures the WebView user agent. setUid, getCacheUid and saveUidToCache share a JSON file on
 * external storage, named after the app id, that holds one uid per package name. The other members
 * are plain accessors, and the Context getters fall back to the application context when their own
 * context is unset.
 */
package com.galtetec.lrsmallsdk.small;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;

import com.galtetec.lrbasecompose.utils.HashUtils;
import com.galtetec.lrbasecompose.utils.JsonUtils;
import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrbasecompose.utils.TimeUtil;
import com.galtetec.lrsmallsdk.LrSdkInfo;
import com.galtetec.lrsmallsdk.small.entity.InitEntity;
import com.galtetec.lrsmallsdk.small.entity.NativeUserEntity;
import com.galtetec.lrsmallsdk.utils.DeviceInfoManager;
import com.galtetec.lrbasecompose.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmallManager {

    private static SmallManager smallManager = null;

    private String appId;
    private String secret;
    private String junhaiChannel;
    private String advertisingId;

    /**
     * Static, unlike the other state: initUid fills it and getUid returns it, so it stays null
     * until init has run.
     */
    private static String uid;
    /**
     * keysStr and uidsign are set only by setDataFromManifest. While either is empty, setUid
     * produces "" unless a cached uid already exists.
     */
    private String keysStr;
    private String uidsign;

    private String gameVersion = "1.0";
    private String sdkVersion = "1.2.3.2";
    private String osSdkVersion = "1.0.0.0";

    public int sgVerision = 1;
    private int isPad;
    private String useragent;
    private String logLevel;

    /**
     * A value of 2 makes getSdkVersion report osSdkVersion instead of sdkVersion.
     */
    private int sdkType;
    private Context applicationContext;
    private Context context;
    private Context ladContext;
    private Context sadContext;
    private Context shareContext;
    private Context payContexy;

    private InitEntity initEntity;
    /**
     * Double-checked locking creates the instance lazily. The internal SmallManager.getInstance()
     * calls in getCacheUid, saveUidToCache and getSdkVersion therefore reach the same object as
     * callers that use getInstance.
     */
    public static SmallManager getInstance() {
        if (smallManager == null) {
            synchronized (SmallManager.class) {
                if (smallManager == null) {
                    smallManager = new SmallManager();
                }
            }
        }

        return smallManager;
    }

    /**
     * setDataFromManifest must succeed first, because the uid step needs appId to find the cache
     * file and keysStr and uidsign to derive a new id.
     */
    public void init(Context context) {
        initIsPad(context);
        initUid(context);
        initADID(context);
        initUseragent(context);
    }

    private void initIsPad(Context context) {
        isPad = DeviceInfoManager.isPad(context) ? 1 : 0;
    }

    private void initUid(Context context) {
        uid = setUid(context);
    }

    private void initUseragent(Context context) {
        WebView webView = new WebView(context);
        useragent = webView.getSettings().getUserAgentString();
    }

    /**
     * Returns the cached uid for this package if there is one. Otherwise it hashes the device
     * UUID, appends a weighted checksum byte, Base64-encodes the 17 bytes and prefixes uidsign. An
     * empty UUID, a non-numeric weight or an empty uidsign gives "", and "" is never cached.
     */
    public String setUid(Context context) {
        String cacheuid = getCacheUid(context);
        if (!TextUtils.isEmpty(cacheuid)) {
            SmallLog.show("SmallManager", "return uid form cache");
            return cacheuid;
        }

        String uuid = DeviceInfoManager.getInstance().getDeviceUUID();
        SmallLog.show("SmallManager", "get uuid is " + uuid);
        if (TextUtils.isEmpty(uuid)) {
            return "";
        }

        // The digest must hold at least 16 bytes, since the loop reads one byte per weight and
        // write copies exactly 16.
        byte[] bytes = HashUtils.md516(uuid);
        if (!TextUtils.isEmpty(keysStr)) {
            String[] keys = keysStr.split(",");


            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(17);
            // 以keys为权重累加md5各字节，取模后作为校验位
            int result = 0;
            for (int i = 0; i < keys.length; i++) {
                int keyInt;
                try {
                    keyInt = Integer.valueOf(keys[i]);
                } catch (Exception e) {
                    SmallLog.show("SmallManager",
                            "keys to int error " + i + "  " + e.getMessage());
                    e.printStackTrace();
                    return "";
                }
                // Masking with 0xff reads the byte as 0..255, so a byte 0xF0 with weight 10 adds
                // 2400 rather than -160. The sixteen weights from setDataFromManifest sum to 102,
                // so result stays at or below 102 * 255 = 26010.
                byte keyByte = bytes[i];
                int bInt = keyByte & 0xff;
                int keyValue = keyInt * bInt;
                result += keyValue;

            }


            outputStream.write(bytes, 0, 16);
            // result % 255 lies in 0..254 and is written as a single seventeenth byte. For
            // example, bytes 0x01 and 0x02 with weights 10 and 6 contribute 10 + 12 = 22 to the
            // sum.
            outputStream.write(result % 255);
            // NO_WRAP keeps line breaks out of the id. The replacements that follow make the string
            // URL-safe and drop the padding.
            String byteEncode = Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
            byteEncode = byteEncode.replace("+", "-")
                    .replace("/", "_")
                    .replace("=", "");

            // This check runs only after encoding; when the prefix is empty, nothing is saved and
            // the caller gets "".
            if (TextUtils.isEmpty(uidsign)) {
                return "";
            }

            // Seventeen bytes encode to 24 Base64 characters, the last being one '='. Stripping it
            // leaves 23, so a one-character prefix such as "a" yields a 24-character uid. This
            // local shadows the static uid, which initUid assigns from the return value.
            String uid = uidsign + byteEncode;
            SmallLog.show("SmallManager", "get app uid " + uid);

            // Persisting makes later calls, including those after a restart, take the cache branch
            // and return this same id.
            saveUidToCache(uid, context);

            return uid;
        }

        return "";
    }

    /**
     * Looks in the file named by appId for an entry whose packgeName equals this app's package
     * name, and returns its non-empty uid. A null context, no storage path, empty appId, missing
     * file, no match or any parse exception all yield null.
     */
    private String getCacheUid(Context context) {
        try {
            SmallLog.show("SmallController",
                    "get cache uid ");
            if (context != null) {
                String sdCardDir = FileUtils.getSDCardPath(Constant.FILENAME_BASE + "/user");
                if (!TextUtils.isEmpty(sdCardDir)) {
                    String appId = SmallManager.getInstance().getAppId();
                    if (TextUtils.isEmpty(appId)) {
                        SmallLog.show("SmallController",
                                "get uid cache error, appId is null");
                        return null;
                    }

                    String cacheData = com.galtetec.lrbasecompose.utils.FileUtils.getJsonFormFile(sdCardDir, appId);
                    if (TextUtils.isEmpty(cacheData)) {
                        return null;
                    }

                    // The file is a JSON array of objects with "packgeName" and "uid" keys, the
                    // same shape saveUidToCache writes from NativeUserEntity. An entry lacking
                    // either key throws, and the catch turns that into null.
                    JSONArray array = new JSONArray(cacheData);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        String packgeName = jsonObject.getString("packgeName");

                        String packageName = context.getApplicationContext().getPackageName();
                        if (packageName.equals(packgeName)) {
                            String uid = jsonObject.getString("uid");
                            if (!TextUtils.isEmpty(uid)) {
                                return uid;
                            }

                        }

                    }
                }
            }
        } catch (Exception e) {
            SmallLog.show("SmallController",
                    "get cache uid error " + e.getMessage());
            e.printStackTrace();
            return null;
        }

        return null;
    }

    /**
     * Rewrites the app-id file so that this package's entry carries the given uid and other
     * packages' entries keep their stored uids. Failures are logged and swallowed, so setUid still
     * returns its uid when saving fails.
     */
    private void saveUidToCache(String uid, Context context) {
        if (TextUtils.isEmpty(uid)) {
            SmallLog.show("SmallController",
                    "save uid to native error, uid is null");
            return;
        }
        try {

            SmallLog.show("SmallController",
                    "will save uid to native ");
            if (context != null) {
                String sdCardDir = com.galtetec.lrbasecompose.utils.FileUtils.getSDCardPath(Constant.FILENAME_BASE + "/user");
                if (!TextUtils.isEmpty(sdCardDir)) {
                    String key = SmallManager.getInstance().getAppId();
                    String packgeName = context.getApplicationContext().getPackageName();
                    SmallLog.show("SmallController",
                            "will save uid to native and key " + key + "  " + packgeName);

                    List<NativeUserEntity> entities = new ArrayList<>();
                    String cacheData = com.galtetec.lrbasecompose.utils.FileUtils.getJsonFormFile(sdCardDir, key);
                    // With no existing data, the list holds just this package's entry.
                    if (TextUtils.isEmpty(cacheData)) {
                        SmallLog.show("SmallController",
                                "the appId get native data is null");
                        NativeUserEntity entity = new NativeUserEntity();
                        entity.setPackgeName(packgeName);
                        entity.setUid(uid);
                        entities.add(entity);
                    } else {
                        // Each stored entry is copied in order, with only the uid of the entry
                        // matching this package replaced.
                        JSONArray array = new JSONArray(cacheData);
                        SmallLog.show("SmallController",
                                "the appId get native data size is " + array.length());
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            String packgeName2 = jsonObject.getString("packgeName");
                            String cacheUid = jsonObject.getString("uid");

                            String packageName = context.getApplicationContext().getPackageName();
                            if (packageName.equals(packgeName2)) {
                                // 相同包名则使用新生成的uid替换旧uid保存到缓存文件中
                                SmallLog.show("SmallController",
                                        "has same packgeName");
                                cacheUid = uid;
                            }

                            NativeUserEntity entity = new NativeUserEntity();
                            entity.setPackgeName(packgeName2);
                            entity.setUid(cacheUid);
                            entities.add(entity);
                        }
                    }

                    // The app id is the file name, so nothing is written when it is empty.
                    if (!TextUtils.isEmpty(key)) {
                        SmallLog.show("SmallController",
                                "has same packgeName");
                        com.galtetec.lrbasecompose.utils.FileUtils.saveJsonToFile(sdCardDir, key,
                                JsonUtils.toJson(entities));
                    }

                }
            }

        } catch (Exception e) {
            SmallLog.show("SmallController",
                    "save init cache data error " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Replaces gameVersion only when the map is non-null, contains "gameVersion" and its text form
     * is non-empty. Otherwise the default "1.0" or the earlier value stays.
     */
    public void setGameParams(HashMap<String, Object> hashMap) {
        if (hashMap != null) {
            if (!HashUtils.hasKey(hashMap, "gameVersion")) {
                return;
            }

            try {
                String gv = String.valueOf(hashMap.get("gameVersion"));
                SmallLog.show("SmallManager", "get app gv " + gv);
                if (!TextUtils.isEmpty(gv)) {
                    this.gameVersion = gv;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true and stores the values only when all five required strings are non-empty.
     * Otherwise, or on an exception, it returns false and leaves every field unchanged.
     */
    public boolean setDataFromManifest(Context context) {
        try {
            String channelId =  LrSdkInfo.getChannelId();
            String appId = LrSdkInfo.getAppId();
            String appSecret = LrSdkInfo.getAppSecret();
            // k supplies the comma-separated weights setUid parses, one per digest byte, and u
            // becomes the uid prefix.
            String k = "10,6,10,3,5,8,6,4,6,7,7,8,4,5,9,4";
            String u = "a";
            String logLevel = LrSdkInfo.getLogLevel();

            if ((!TextUtils.isEmpty(appId))
                    && (!TextUtils.isEmpty(channelId))
                    && (!TextUtils.isEmpty(appSecret))
                    && (!TextUtils.isEmpty(k)) && (!TextUtils.isEmpty(u))) {
                this.appId = appId;
                this.junhaiChannel = channelId;
                this.secret = appSecret;
                this.keysStr = k;
                this.uidsign = u;

                // logLevel is not among the checked values, so it may be stored as null or empty.
                this.logLevel = logLevel;

                SmallLog.show("SmallManager", "get manifest data "
                        + appId + channelId);
                return true;
            }
        } catch (Exception e) {
            SmallLog.show("SmallManager", "get manifest data error: "
                    + e.getMessage());
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The context is ignored; the advertising id is always the fixed string returned by getAdid.
     */
    public void initADID(Context context) {
        advertisingId = "1234";
    }

    /**
     * Returns the time stored under "time" in the "firstTime" file if present. Otherwise it takes
     * the current time from TimeUtil, saves it and returns it, so every later call returns the
     * first recorded value.
     */
    public String getFirstTime() {
        try {
            String sdCardDir = FileUtils.getSDCardPath(Constant.FILENAME_BASE) + "/sdk";
            String firstTimeStr = FileUtils.getJsonFormFile(sdCardDir, "firstTime");
            if (!TextUtils.isEmpty(firstTimeStr)) {
                JSONObject firstObject = new JSONObject(firstTimeStr);
                // A non-string "time" value throws ClassCastException here. The catch then falls
                // through to a fresh time, which overwrites the file.
                String firstTime = (String) firstObject.get("time");
                if (!TextUtils.isEmpty(firstTime)) {
                    return firstTime;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String unixstr = TimeUtil.unixTimeString();
        if (!TextUtils.isEmpty(unixstr)) {
            // This value is treated as a failed reading: "" is returned and nothing is saved, so
            // the next call tries again.
            if ("19970701".equals(unixstr)) {
                SmallLog.show("SmallManager", "get first time error");
                return "";
            }

            saveFirstTime(unixstr);
            return unixstr;
        }

        SmallLog.show("SmallManager", "get first time error");
        return "";
    }

    private void saveFirstTime(String time) {
        try {
            String sdCardDir = FileUtils.getSDCardPath(Constant.FILENAME_BASE) + "/sdk";
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("time", time);
            FileUtils.saveJsonToFile(sdCardDir, "firstTime", jsonObject.toString());

        } catch (Exception e) {
            SmallLog.show("SmallManager", "save first time error " + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Prefers the context set through setContext and falls back to the application context, which
     * is null until setApplicationContext runs.
     */
    public Context getContext() {
        if (context != null) {
            return context;
        }
        return applicationContext;
    }

    public String getUid() {
        return uid;
    }

    public String getGameVersion() {
        return gameVersion;
    }

    public void setInitEntity(InitEntity initEntity) {
        this.initEntity = initEntity;
    }

    public InitEntity getInitEntity() {
        return initEntity;
    }

    public String getAppId() {
        return appId;
    }

    public String getJunhaiChannel() {
        return junhaiChannel;
    }

    public String getAdid() {
        return advertisingId;
    }

    public String getSecret() {
        return secret;
    }

    public int getIsPad() {
        return isPad;
    }

    public String getUseragent() {
        return useragent;
    }

    /**
     * The check goes through getInstance, which returns this same object when the instance came
     * from getInstance.
     */
    public String getSdkVersion() {
        if (SmallManager.getInstance().getSdkType() == 2) {
            return osSdkVersion;
        }

        return sdkVersion;
    }

    public String getLogLevel() {
        return logLevel;
    }

    /**
     * Same fallback as getContext; getSadContext and getShareContext follow it for their own
     * fields.
     */
    public Context getLadContext() {

        if (ladContext != null) {
            return ladContext;
        }
        return applicationContext;
    }

    public void setLadContext(Context ladContext) {
        this.ladContext = ladContext;
    }

    public Context getSadContext() {
        if (sadContext != null) {
            return sadContext;
        }
        return applicationContext;
    }

    public void setSadContext(Context sadContext) {
        this.sadContext = sadContext;
    }

    public Context getShareContext() {
        if( shareContext !=null){
            return shareContext;
        }
        return applicationContext;
    }

    public void setShareContext(Context shareContext) {
        this.shareContext = shareContext;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public void setContext(Context context) {
        this.context = context;
    }


    public int getSdkType() {
        return sdkType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }


    /**
     * Unlike the other Context getters, this one has no fallback and returns null until
     * setPayContexy is called.
     */
    public Context getPayContexy() {
        return payContexy;
    }

    public void setPayContexy(Context payContexy) {
        this.payContexy = payContexy;
    }
}
