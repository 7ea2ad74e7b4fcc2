package lib.frame.module.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Form GET/POST to the app's API. The reply is parsed with the caller's TypeToken and handed to the
 * owner's callback on the main thread with the caller's request id and tag; nothing is delivered once
 * {@link #release()} ran.
 */
public class HttpHelper {

    /** System property holding the API base URL that relative paths are appended to. */
    public static final String PROP_BASE_URL = "lib.frame.http.baseUrl";
    public static final String DEFAULT_BASE_URL = "https://shop.example/api-v2";

    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient sClient;

    private final Context mContext;
    private OnHttpCallBack mCallBack;

    public HttpHelper(Context context, OnHttpCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
    }

    /** The client shared by every helper and the uploader. */
    public static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    /** Lets the app add what every request carries (its token, for example) or watch every reply. */
    public static synchronized void addInterceptor(Interceptor interceptor) {
        sClient = getClient().newBuilder().addInterceptor(interceptor).build();
    }

    public static String getUrl(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return System.getProperty(PROP_BASE_URL, DEFAULT_BASE_URL) + path;
    }

    /** Drops the owner: later replies are not delivered. */
    public void release() {
        mCallBack = null;
    }

    /** @param flag accepted and unused, every caller passes false */
    public void get(int id, String path, Map<String, String> params, Object tag, boolean flag, TypeToken<?> type) {
        HttpUrl.Builder b = HttpUrl.get(getUrl(path)).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                b.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        send(id, new Request.Builder().url(b.build()).get().build(), tag, type);
    }

    /** @param flag accepted and unused, every caller passes false */
    public void post(int id, String path, Map<String, String> params, Object tag, boolean flag, TypeToken<?> type) {
        FormBody.Builder b = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    b.add(e.getKey(), e.getValue());
                }
            }
        }
        send(id, new Request.Builder().url(getUrl(path)).post(b.build()).build(), tag, type);
    }

    private void send(final int id, final Request request, final Object tag, final TypeToken<?> type) {
        final String url = request.url().toString();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                lib.frame.utils.Log.e("HttpHelper", url + " " + e);
                deliver(-1, id, url, tag, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                HttpResult<?> result = null;
                try (ResponseBody body = response.body()) {
                    result = parse(body == null ? null : body.string(), type);
                } catch (IOException | RuntimeException e) {
                    lib.frame.utils.Log.e("HttpHelper", url + " " + e);
                }
                deliver(response.code(), id, url, tag, result);
            }
        });
    }

    /**
     * Parses with the caller's type; when only "data" does not fit that type the envelope is still read,
     * so a success stays a success.
     */
    static HttpResult<?> parse(String json, TypeToken<?> type) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type.getType());
        } catch (RuntimeException e) {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            o.remove("data");
            return GSON.fromJson(o, type.getType());
        }
    }

    private void deliver(final int what, final int id, final String url, final Object tag, final HttpResult<?> result) {
        MAIN.post(() -> {
            OnHttpCallBack cb = mCallBack;
            if (cb == null) {
                return;
            }
            if (result != null && result.isSuccess()) {
                cb.onHttpCallBack(what, id, url, tag, result);
            } else {
                cb.onHttpErrorCallBack(what, id, url, tag, result);
            }
            if (mCallBack != null) {
                cb.onHttpFinishCallBack(what, id, url, tag, result);
            }
        });
    }

    /**
     * The owner's side: what is the HTTP status (-1 without a reply), id the caller's request id, url the
     * full URL and tag the caller's tag. An error comes with a null result when there was no readable
     * reply.
     */
    public interface OnHttpCallBack {
        <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result);

        <T> void onHttpErrorCallBack(int what, int id, String url, Object tag, HttpResult<T> result);

        <T> void onHttpFinishCallBack(int what, int id, String url, Object tag, HttpResult<T> result);
    }
}
