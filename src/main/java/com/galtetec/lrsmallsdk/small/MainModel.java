/*
 * Each request method builds a parameter map and passes it through signed, which adds the shared
 * app and device fields and a sign. The map is then posted with the same builder settings. Replies
 * arrive through HttpCallBack: onSuccess becomes result 1, and onError becomes 0 with
 * getHttpErrorMsg's text after BaseModel's own onError. easyDownload instead uses a raw OkHttp
 * Callback and the DownloadListener. All calls depend on SmallManager's uid and app id.
 */
package com.galtetec.lrsmallsdk.small;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.galtetec.lrbasecompose.network.DownloadListener;
import com.galtetec.lrbasecompose.network.HttpCallBack;
import com.galtetec.lrbasecompose.utils.FileUtils;
import com.galtetec.lrbasecompose.utils.TimeUtil;
import com.galtetec.lrsmallsdk.base.BaseModel;
import com.galtetec.lrsmallsdk.small.entity.InitEntity;
import com.galtetec.lrsmallsdk.small.entity.ServiceTimeEntity;
import com.galtetec.lrsmallsdk.utils.DeviceInfoManager;
import com.galtetec.lrsmallsdk.utils.MiitHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Core requests of the small SDK: init, server time, cloud saves and downloads. Every call
 * reports back, 1 on success.
 */
public class MainModel extends BaseModel {

    /**
     * state is 1 on success and 0 otherwise; initEntity is whatever the reply carried, possibly
     * null.
     */
    public interface InitCallBack {
        void result(int state, String msg, InitEntity initEntity);
    }

    /**
     * state is 0 also when a successful reply has no entity.
     */
    public interface GetServiceCaallBack {
        void result(int state, String msg, ServiceTimeEntity serviceTimeEntity);
    }

    public interface SaveCallBack {
        void result(int code, String msg);
    }

    /**
     * dataTxt is the saved text on success and null on failure.
     */
    public interface PutCallBack {
        void result(int code, String msg, String dataTxt);
    }

    /**
     * The device set every init-type request carries, signed.
     */
    private Map<String, Object> signed(Map<String, Object> params) {
        // Fills and returns the same map it was given, so request-specific fields already in it
        // are sent alongside the shared ones.
        SmallManager sm = SmallManager.getInstance();
        DeviceInfoManager dm = DeviceInfoManager.getInstance();
        params.put("uid", sm.getUid());
        params.put("app_id", sm.getAppId());
        params.put("ld", sm.getJunhaiChannel());
        params.put("os", dm.getOS());
        params.put("imei", dm.getIMEI());
        params.put("device_id", dm.getDeviceUUID());
        params.put("gv", sm.getGameVersion());
        params.put("model", dm.getDeviceName());
        params.put("time", TimeUtil.unixTimeString());
        params.put("osv", Build.VERSION.RELEASE);
        params.put("sdkv", sm.getSdkVersion());
        params.put("ad_id", sm.getAdid());
        params.put("sa_gr", sm.sgVerision);
        params.put("ua", sm.getUseragent());
        params.put("and_id", dm.getAndroidID());
        // oaid is left out entirely when getSdkType returns 2. Other types send it, and MiitHelper
        // always holds "" for it.
        if (sm.getSdkType() != 2) {
            params.put("oaid", MiitHelper.getInstance().getOaid());
        }
        // getSign receives the map as filled so far, so every field must be in place before this
        // line; the sign itself goes in last.
        params.put("sign", getSign(params));
        return params;
    }

    public void init(final InitCallBack callBack) {
        // A missing uid or app id fails at once with state 0 and null data, on the caller's
        // thread, and no request is made. TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(SmallManager.getInstance().getUid()) || TextUtils.isEmpty(SmallManager.getInstance().getAppId())) {
            callBack.result(0, "uid or app_id missing", null);
            return;
        }
        // The map starts empty, so signed supplies every field of the init request.
        getHttpBuilder().setRequestTime(2, false).setTime(10).build().doPost(Constant.URL_INIT,
                signed(new HashMap<String, Object>()), new HttpCallBack<InitEntity>() {
                    @Override
                    public void onSuccess(InitEntity data, int code, String msg) {
                        callBack.result(1, msg, data);
                    }

                    @Override
                    public void onError(InitEntity data, int code, String msg) {
                        // BaseModel's handling runs before the caller is told, and the caller
                        // still gets data as received, which can be null.
                        super.onError(data, code, msg);
                        callBack.result(0, getHttpErrorMsg(code, msg), data);
                    }
                });
    }

    public void getServiceTime(final GetServiceCaallBack callBack) {
        getHttpBuilder().setRequestTime(2, false).setTime(10).build().doPost(Constant.URL_GET_SERVICETIME,
                signed(new HashMap<String, Object>()), new HttpCallBack<ServiceTimeEntity>() {
                    @Override
                    public void onSuccess(ServiceTimeEntity data, int code, String msg) {
                        // A success reply without content becomes state 0 with the server message
                        // kept, so state 1 always comes with an entity.
                        callBack.result(data == null ? 0 : 1, msg, data);
                    }

                    @Override
                    public void onError(ServiceTimeEntity data, int code, String msg) {
                        super.onError(data, code, msg);
                        callBack.result(0, getHttpErrorMsg(code, msg), data);
                    }
                });
    }

    /**
     * Stores data as the cloud save of the user; an empty appId means this app's own.
     */
    public void saveDataTosService(String appId, String appKey, String data, final SaveCallBack callBack) {
        // save_app_id, save_key and data are in the map before signed runs, so getSign sees them
        // together with the device fields.
        Map<String, Object> params = saveParams(appId, appKey);
        params.put("data", data);
        getHttpBuilder().setRequestTime(2, false).setTime(10).build().doPost(Constant.URL_SAVE_SERIALIZE,
                signed(params), new HttpCallBack<Object>() {
                    @Override
                    public void onSuccess(Object content, int code, String msg) {
                        callBack.result(1, msg);
                    }

                    @Override
                    public void onError(Object content, int code, String msg) {
                        super.onError(content, code, msg);
                        callBack.result(0, getHttpErrorMsg(code, msg));
                    }
                });
    }

    /**
     * Reads the cloud save (content is the saved text); isDelete asks the server to drop it after.
     */
    public void getDataFromService(String appId, String appKey, boolean isDelete, final PutCallBack callBack) {
        Map<String, Object> params = saveParams(appId, appKey);
        // Sent as the text "1" or "0", not as a boolean.
        params.put("is_delete", isDelete ? "1" : "0");
        getHttpBuilder().setRequestTime(2, false).setTime(10).build().doPost(Constant.URL_GET_SERIALIZE,
                signed(params), new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String content, int code, String msg) {
                        callBack.result(1, msg, content);
                    }

                    @Override
                    public void onError(String content, int code, String msg) {
                        super.onError(content, code, msg);
                        // Failure always reports null content, whatever the server sent.
                        callBack.result(0, getHttpErrorMsg(code, msg), null);
                    }
                });
    }

    private Map<String, Object> saveParams(String appId, String appKey) {
        Map<String, Object> params = new HashMap<>();
        // A null or empty appId falls back to this app's id, and an empty appKey to the user's
        // uid. For example, saveParams(null, "slot1") gives save_app_id = own app id and save_key
        // = "slot1".
        params.put("save_app_id", TextUtils.isEmpty(appId) ? SmallManager.getInstance().getAppId() : appId);
        params.put("save_key", TextUtils.isEmpty(appKey) ? SmallManager.getInstance().getUid() : appKey);
        return params;
    }

    /**
     * Downloads url into /sdcard/FILENAME_BASE/update/ under its last path segment, reporting
     * length, percent and the file's path.
     */
    public void easyDownload(final String url, final DownloadListener listener) {
        // No parameters are signed for a download, and the builder keeps its defaults.
        getHttpBuilder().build().download(url, listener, 0, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reports only the url, not the exception.
                listener.loadfail(url);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // An HTTP error status reports the code and message, then closes the response,
                // because its body is never read.
                if (!response.isSuccessful()) {
                    listener.fail(response.code(), response.message());
                    response.close();
                    return;
                }
                // The directory is created only later, inside the try, once the body stream is
                // open.
                File dir = new File(FileUtils.getSDCardPath(Constant.FILENAME_BASE + "/" + Constant.FILENAME_UPDATE));
                String name = Uri.parse(url).getLastPathSegment();
                // The last path segment names the file; for example, .../files/app.apk gives
                // app.apk, and a url with no path gives "download". An existing file of that name
                // is overwritten.
                File file = new File(dir, TextUtils.isEmpty(name) ? "download" : name);
                // try-with-resources closes the body stream on every path, success or error.
                try (InputStream in = response.body().byteStream()) {
                    // The result of mkdirs is not checked. If the directory cannot be made,
                    // opening the file throws and fail(-1, ...) is reported.
                    dir.mkdirs();
                    FileOutputStream out = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    // Copies in 8 KiB chunks until read returns -1 at end of stream.
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                    out.close();
                    // complete fires only after the whole body is written and the file is closed.
                    listener.complete(file.getAbsolutePath());
                } catch (IOException e) {
                    // Any I/O error while opening, reading or writing reports code -1 with the
                    // exception message.
                    listener.fail(-1, e.getMessage());
                }
            }
        });
    }
}
