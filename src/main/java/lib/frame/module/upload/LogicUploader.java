/*
 * Builds a multipart form POST from form fields, files and headers, sends it asynchronously on the
 * client from HttpHelper, and delivers the outcome on the main thread. The URL is read from the
 * static FILE_UPLOAD_URL at the moment the request is built. unwrap reduces the reply body: a
 * non-envelope reply passes through whole, an envelope with code 0 yields its data, and anything
 * else counts as an error.
 */
package lib.frame.module.upload;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lib.frame.module.http.HttpHelper;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Multipart upload of files to {@link #FILE_UPLOAD_URL} through the HttpHelper client; the callbacks
 * run on the main thread.
 */
public class LogicUploader {

    /** Absolute URL of the next upload; callers set it before each upload. */
    public static String FILE_UPLOAD_URL;

    private static LogicUploader sInstance;
    /**
     * Bound to the main looper. Every callback is posted through it because OkHttp calls onFailure
     * and onResponse on its own worker threads.
     */
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public static synchronized LogicUploader getInstance() {
        if (sInstance == null) {
            sInstance = new LogicUploader();
        }
        return sInstance;
    }

    public void uploadFile(String fileKey, Map<String, String> params, File file, Map<String, String> headers, OnFilesUploadCallBack cb) {
        uploadFile(fileKey, params, Collections.singletonList(file), headers, cb);
    }

    /**
     * Each file is one part under fileKey, next to the form fields in params. On success the callback
     * gets the reply's "data" JSON when the reply is a {code, data} envelope, else the whole reply.
     */
    public void uploadFile(String fileKey, Map<String, String> params, List<File> files, Map<String, String> headers, final OnFilesUploadCallBack cb) {
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                b.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        // The sum of the file lengths, reported once as the total on success. No progress is
        // reported while the request is sending.
        long size = 0;
        for (File f : files) {
            size += f.length();
            // Every file shares the part name fileKey and carries its own file name. The body is
            // read from disk when the request is written, not here.
            b.addFormDataPart(fileKey, f.getName(), RequestBody.create(MediaType.get("application/octet-stream"), f));
        }
        final long total = size;
        Request.Builder rb = new Request.Builder().url(FILE_UPLOAD_URL).post(b.build());
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                rb.header(e.getKey(), e.getValue());
            }
        }
        HttpHelper.getClient().newCall(rb.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mMain.post(cb::onUploadeError);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String data = null;
                try (ResponseBody body = response.body()) {
                    // Each of these leaves data null, which ends in onUploadeError: a non-2xx
                    // status, a missing body, a reply that is not JSON, or an envelope with a
                    // non-zero code.
                    if (response.isSuccessful() && body != null) {
                        data = unwrap(body.string());
                    }
                } catch (IOException | RuntimeException e) {
                    lib.frame.utils.Log.e("LogicUploader", String.valueOf(e));
                }
                final String result = data;
                mMain.post(() -> {
                    if (result == null) {
                        cb.onUploadeError();
                    } else {
                        // Reports completion as total bytes, 0 left and total sent, just before
                        // the success callback.
                        cb.onUploadedSize(total, 0, total);
                        cb.onUploadedSuccess(result);
                    }
                });
            }
        });
    }

    /** null for an envelope whose code is not 0. */
    private static String unwrap(String json) {
        // Malformed text makes parseString throw JsonSyntaxException, which the caller catches as
        // a RuntimeException. Examples: {"code":0,"data":{"id":3}} gives {"id":3};
        // {"code":2,"msg":"x"} gives null; [1,2] is returned unchanged.
        JsonElement e = JsonParser.parseString(json);
        if (!e.isJsonObject() || !e.getAsJsonObject().has("code")) {
            return json;
        }
        JsonObject o = e.getAsJsonObject();
        if (o.get("code").getAsInt() != 0) {
            return null;
        }
        // An envelope with code 0 but no data yields "{}" rather than null, so it still counts as
        // a success.
        return o.has("data") ? o.get("data").toString() : "{}";
    }

    public interface OnFilesUploadCallBack {
        void onUploadedSuccess(String json);

        /** total bytes, bytes left and bytes sent */
        void onUploadedSize(long total, long remain, long used);

        void onUploadeError();
    }
}
