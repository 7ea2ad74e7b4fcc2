/*
 * Builds and sends form-POST and query-string GET requests, plus ranged and plain downloads, on
 * OkHttp clients derived from OkHttpClientManager's shared client. A Builder holds the settings
 * for each helper: read timeout, extra headers, retry budgets, alternate URLs and an optional
 * HttpViewListener. doPost and doGet enqueue asynchronously and, on each failure, choose the next
 * attempt from the Builder's budgets. Those budgets are decremented in place, so they are used up
 * across every request made through the same helper. doSynPost does the same with blocking calls
 * and recursion, and failures reach the caller's BaseCallBack on the main looper.
 */
package com.galtetec.lrbasecompose.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求数据
 */
public class HttpHelper {

    /**
     * Sentinel for requestTime: with needRetry set, a failed request is resent to the same URL
     * with no limit, and this check wins over any requestTimes array.
     */
    public static final int HTTP_RETRY_ALWAYS = -2;
    /**
     * Settings shared by every request from this helper; its retry counters are decremented as
     * retries are spent and are never reset.
     */
    private Builder builder;
    /**
     * Latest call issued by doPost, doGet or doSynPost, replaced on each retry, so cancel targets
     * the attempt currently in flight.
     */
    private Call call;

    private HttpHelper() {
    }

    private void setSSL(OkHttpClient.Builder builder){
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) {
                return;
            }
            SSLContext instance = SSLContext.getInstance("SSL");
            instance.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            builder.sslSocketFactory(instance.getSocketFactory(), trustManager);
        } catch (Exception e) {
        }
    }

    /**
     * 自定义设置库
     */
    private HttpHelper(Builder builder) {
        this.builder = builder;
        init();
    }

    /**
     * 放出开放的设置
     */
    public static class Builder {
        /**
         * 请求的超时时长
         */
        private long time = 15;

        /**
         * 是否需要重试
         */
        private boolean needRetry = false;

        /**
         * 重试的次数，比如连接主地址、备用地址、ip地址
         */
        private int  requestTime  = 1;
        /**
         * Retry budgets for each URL, parallel to requestUrls: slot i allows requestTimes[i]
         * retries against requestUrls[i], used in index order. requestUrls must be at least as
         * long, and the stored array is the caller's own, so the caller sees it decremented.
         */
        private int [] requestTimes;

        /**
         * 重试的地址
         */
        private String[] requestUrls;

        /**
         * 加载中的样式，如弹框、toast、loading
         */
        private HttpViewListener httpViewListener;

        /**
         * Extra headers added to every post and httpget request; only the map reference is stored,
         * so it is read when each request is built.
         */
        private Map<String,String> heads;

        /**
         * Only the value 2 changes behaviour: it adds an Accept-Language header built by
         * getLanguage.
         */
        private int sdkType = -1;

        /**
         * 设置超时时间
         */
        public Builder setTime(long time) {
            // Read timeout in seconds for the post, httpget and download clients; easyDownload
            // keeps the shared client's default.
            this.time = time;
            return this;
        }

        /**
         * 是否需要重试
         */
        public Builder setNeedRetry(boolean needRetry) {
            this.needRetry = needRetry;
            return this;
        }

        /**
         * 设置重试次数
         */
        public Builder setRequestTime(int requestTime,boolean needRetry) {
            // HTTP_RETRY_ALWAYS here means unlimited retries. Any other value counts extra
            // attempts to the original URL, and that count is used only when no requestTimes array
            // is set.
            this.requestTime = requestTime;
            this.needRetry = needRetry;
            return this;
        }

        public Builder setRequestTime(int [] requestTimes,String[] requestUrls) {
            this.requestTimes = requestTimes;
            this.requestUrls = requestUrls;
            // Retry is switched on here because the arrays are read only when needRetry is true.
            this.needRetry = true;
            return this;
        }

        /**
         * 设置数据加载样式
         */
        public Builder setHttpViewListener(HttpViewListener httpViewListener) {
            this.httpViewListener = httpViewListener;
            return this;
        }

        public Builder setHeads(Map<String, String> heads) {
            this.heads = heads;
            return this;
        }

        public Builder setSdkType(int sdkType) {
            this.sdkType = sdkType;
            return this;
        }

        /**
         * 构造设置
         */
        public HttpHelper build() {
            return new HttpHelper(this);
        }
    }

    private void init() {}

    /**
     * 开始请求
     */
    private void requestStart() {
        // Runs on the caller's thread, unlike sucess and fail, which are posted to the main
        // looper.
        if (builder.httpViewListener != null) {
            builder.httpViewListener.start();
        }
    }

    /**
     * 请求成功
     */
    private void requestSucess() {
        if (builder.httpViewListener != null) {
            try {
                // The callback itself runs on an OkHttp worker thread, so posting lets the
                // listener touch views; as a result sucess may run after callBack.onResponse has
                // returned.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        builder.httpViewListener.sucess();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 请求失败
     */
    private void requestFail() {
        if (builder.httpViewListener != null) {
            builder.httpViewListener.fail();
        }
    }

    /**
     * post请求数据
     */
    public void doPost(final String url, final Map<String, Object> params, final BaseCallBack callBack) {
        NetworkLog.v("httpHelper","post: "+ url);
        requestStart();
        this.call = post(url, params);
        // A one-element array lets the anonymous callback advance the index of the budget slot
        // being spent; it persists across all retries of this one doPost.
        final int[] retryTimes = new int[1];
        // This same instance is re-enqueued on every retry, so retryTimes and the captured url and
        // params carry over between attempts.
        Callback callback = new CallBack() {
            @Override
            public void onSuccess(Call call, Response response) {
                NetworkLog.v("httpHelper","post onSuccess: ");
                try {
                    requestSucess();
                    callBack.onResponse(call, response);
                } catch (IOException e) {
                    // A parse failure goes straight to onError on the worker thread and does not
                    // call the listener's fail.
                    callBack.onError(null,-1,"解析数据异常");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code,String msg) {
                super.onFail(code,msg);
                NetworkLog.v("httpHelper","post onFail: "+code+"   "+ msg);
                // Precedence: unlimited retry first, then the budgets per URL, then the single
                // requestTime count; with needRetry off the first failure is final.
                if (builder.needRetry){
                    if (builder.requestTime == HTTP_RETRY_ALWAYS){
                        call = post(url,params);
                        call.enqueue(this);
                        return;
                    }

                    if (builder.requestTimes != null && builder.requestTimes.length > 0){
                        // Skips used-up slots. Example with requestTimes {1,2} and requestUrls
                        // {A,B}: failure 1 spends slot 0 and posts to A; failure 2 finds slot 0 at
                        // 0, moves to slot 1 and posts to B, leaving 1; failure 3 posts to B
                        // again; failure 4 runs past the end and reports the error.
                        while (retryTimes[0] < builder.requestTimes.length && builder.requestTimes[retryTimes[0]] <= 0) {
                            retryTimes[0]++;
                        }
                        if (retryTimes[0] >= builder.requestTimes.length){
                            getErrorResult(callBack,code, msg);
                            return;
                        }
                        if (builder.requestTimes[retryTimes[0]] > 0){
                            builder.requestTimes[retryTimes[0]]--;
                            call = post(builder.requestUrls[retryTimes[0]],params);
                            call.enqueue(this);
                        }
                    }else {
                        // requestTime counts extra attempts: the default 1 allows one resend to
                        // the same URL, so two attempts in total.
                        if (builder.requestTime > 0){
                            builder.requestTime--;
                            call = post(url,params);
                            call.enqueue(this);
                        }else {
                            getErrorResult(callBack,code, msg);
                        }
                    }
                }else {
                    getErrorResult(callBack,code, msg);
                }
            }
        };
        // Only the first attempt is enqueued here; each later attempt is enqueued from onFail.
        call.enqueue(callback);
    }

    /**
     * post请求数据
     */
    public void doSynPost(final String url, final HashMap<String, Object> params, final BaseCallBack callBack) {
        NetworkLog.v("httpHelper","post: "+ url);
        this.call = post(url, params);
        int[] retryTimes = new int[1];
        try {
            // Blocks the calling thread until the response arrives, so this must not run on
            // Android's main thread.
            Response response = call.execute();
            // Unlimited retry loops here without recursion, closing each failed response before
            // sending again.
            while (builder.needRetry && builder.requestTime == HTTP_RETRY_ALWAYS && !response.isSuccessful()){
                response.close();
                this.call = post(url, params);
                response = call.execute();
            }
            if (response.isSuccessful()){
                // The body is left unread here, so onResponse reads it first.
                try {
                    callBack.onResponse(call,response);
                } catch (IOException e) {
                    callBack.onError(null,-1,"解析数据异常");
                    e.printStackTrace();
                }
            }else {
                // Limited retries recurse into doSynPost with the Builder's budgets already
                // decremented. retryTimes is a new local in each call, so the slot scan restarts
                // at index 0 and stops at the first slot with budget left.
                if (builder.needRetry){
                    if (builder.requestTimes != null && builder.requestTimes.length > 0){
                        for (int i = 0; i < builder.requestTimes.length; i++) {
                            if (builder.requestTimes[retryTimes[0]] <= 0){
                                retryTimes[0]++;
                            }else {
                                break;
                            }
                        }
                        if (retryTimes[0] >= builder.requestTimes.length){
                            getErrorResult(callBack,response.code(), response.message());
                            return;
                        }
                        if (builder.requestTimes[retryTimes[0]] > 0){
                            builder.requestTimes[retryTimes[0]]--;
                            doSynPost(builder.requestUrls[retryTimes[0]],params,callBack);
                        }
                    }else {
                        if (builder.requestTime > 0){
                            builder.requestTime--;
                            doSynPost(url,params,callBack);
                        }else {
                            getErrorResult(callBack,response.code(), response.message());
                        }
                    }
                }else {
                    getErrorResult(callBack,response.code(), response.message());
                }
            }
        } catch (IOException e) {
            // I/O failures, including a cancelled call, are reported with code -1 and the
            // exception message.
            e.printStackTrace();
            getErrorResult(callBack,-1,e.getMessage());
        }
    }

    /**
     * 失败数据提示
     */
    private void getErrorResult(final BaseCallBack callBack,final int code,final String msg){
        // Both the listener's fail and onError run on the main looper, so callers may update views
        // in onError; doSynPost reaches this without start having been called.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                requestFail();
                callBack.onError(null,code, msg);
            }
        });
    }

    public Call post(String url, Map<String, Object> params) {
        // Keys are trimmed and values pass through String.valueOf, so a null value is sent as the
        // text null; null params give an empty form body.
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.add(entry.getKey().trim(), String.valueOf(entry.getValue()));
            }
        }

        FormBody body = builder.build();
        Request.Builder request = new Request.Builder();

        if (this.builder.sdkType == 2){
            request.addHeader("Accept-Language",getLanguage());
        }

        if (this.builder.heads != null){
            for (Map.Entry<String,String> entry : this.builder.heads.entrySet()) {
                // addHeader appends rather than replaces, so an Accept-Language entry in heads is
                // sent as well as the one added for sdkType 2.
                request.addHeader(entry.getKey(),entry.getValue());
            }
        }

        Request build = request.url(url)
                .post(body)
                .build();

        // A client is derived from the shared one for each call, so that only the read timeout
        // differs.
        return OkHttpClientManager.getInstance().getOkHttpClient().newBuilder()
                .readTimeout(this.builder.time, TimeUnit.SECONDS)
                .build()
                .newCall(build);
    }

    /**
     * get的请求
     */
    public void doGet(final String url, final Map<String, Object> params, final BaseCallBack callBack) {
        NetworkLog.v("httpHelper","get: "+ url);
        requestStart();
        this.call = httpget(url, params);
        final int[] retryTimes = new int[1];
        Callback callback = new CallBack() {
            @Override
            public void onSuccess(Call call, Response response) {
                NetworkLog.v("httpHelper","get onSuccess: ");
                try {
                    requestSucess();
                    callBack.onResponse(call,response);
                } catch (IOException e) {
                    callBack.onError(null,-1,"解析数据异常");
                }
            }

            @Override
            public void onFail(int code,String msg) {
                super.onFail(code,msg);
                NetworkLog.v("httpHelper","get onFail: "+code+"    "+ msg);
                if (builder.needRetry){
                    if (builder.requestTime == HTTP_RETRY_ALWAYS){
                        call = httpget(url,params);
                        call.enqueue(this);
                        return;
                    }
                    if (builder.requestTimes != null && builder.requestTimes.length > 0){
                        while (retryTimes[0] < builder.requestTimes.length && builder.requestTimes[retryTimes[0]] <= 0) {
                            retryTimes[0]++;
                        }
                        if (retryTimes[0] >= builder.requestTimes.length){
                            getErrorResult(callBack,code, msg);
                            return;
                        }
                        if (builder.requestTimes[retryTimes[0]] > 0){
                            builder.requestTimes[retryTimes[0]]--;
                            call = httpget(builder.requestUrls[retryTimes[0]],params);
                            call.enqueue(this);
                        }
                    }else {
                        if (builder.requestTime > 0){
                            builder.requestTime--;
                            call = httpget(url,params);
                            call.enqueue(this);
                        }else {
                            getErrorResult(callBack,code, msg);
                        }
                    }
                }else {
                    getErrorResult(callBack,code, msg);
                }
            }
        };
        call.enqueue(callback);
    }

    /**
     * 发送get带参数网络请求
     */
    public Call httpget(String url, Map<String, Object> params) {
        // Null params leave the URL unchanged, while an empty map still appends a bare ?.
        if (params != null) {
            url = url + "?" + getUrlParamsByMap(params);
        }

        Request.Builder request = new Request.Builder();
        if (this.builder.sdkType == 2){
            request.addHeader("Accept-Language",getLanguage());
        }
        if (this.builder.heads != null){
            for (Map.Entry<String,String> entry : this.builder.heads.entrySet()) {
                request.addHeader(entry.getKey(),entry.getValue());
            }
        }
        final Request build = request.url(url).build();

        final OkHttpClient okHttpClient = OkHttpClientManager.getInstance().getOkHttpClient().newBuilder()
                .readTimeout(this.builder.time, TimeUnit.SECONDS)
                .build();

        return okHttpClient.newCall(build);
    }

    /**
     * Joins entries as key=value with & and drops the trailing &. For example, {a=1, b=2} gives
     * a=1&b=2 in the map's iteration order. Keys and values are not URL-encoded, and a null value
     * is written as null.
     */
    public static String getUrlParamsByMap(Map<String, Object> map) {
        if (map == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            sb.append(entry.getKey() + "=" + entry.getValue());
            sb.append("&");
        }
        String s = sb.toString();
        if (s.endsWith("&")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Resumable download: RANGE asks for bytes from startsPoint to the end, e.g. 1024 gives
     * bytes=1024-. If the Request builder throws on a malformed URL, the error goes to
     * callback.onFailure with a null call and the method returns null. The call is not stored, so
     * cancel() does not stop it.
     */
    public Call download(String url, final DownloadListener listener, final long startsPoint, Callback callback) {
        Request request = null;
        try {
            request = new Request.Builder()
                    .url(url)
                    .header("RANGE", "bytes=" + startsPoint + "-")
                    .header("Connection", "close")
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(null,new IOException(e.getMessage()));
            return null;
        }
        // As a network interceptor, this wraps each response body in a DownloadResponseBody given
        // the start offset and listener.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                return response.newBuilder()
                        .body(new DownloadResponseBody(response, startsPoint, listener))
                        .build();
            }
        };

        final OkHttpClient okHttpClient = OkHttpClientManager.getInstance().getOkHttpClient();
        OkHttpClient client = okHttpClient.newBuilder()
                .addNetworkInterceptor(interceptor)
                .readTimeout(builder.time, TimeUnit.SECONDS)
                .build();
        Call call = client.newCall(request);
        call.enqueue(callback);
        return call;
    }

    /**
     * Plain download with no range header and no timeout override; a malformed URL is reported and
     * returns null, as in download.
     */
    public Call easyDownload(String url, Callback callback) {
        Request request = null;
        try {
            request = new Request.Builder()
                    .url(url)
                    .header("Connection", "keep-alive")
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(null,new IOException(e.getMessage()));
            return null;
        }

        final OkHttpClient okHttpClient = OkHttpClientManager.getInstance().getOkHttpClient();
        OkHttpClient client = okHttpClient.newBuilder()
                .build();
        Call call = client.newCall(request);
        call.enqueue(callback);
        return call;
    }

    /**
     * 取消请求
     */
    public void cancel(){
        // Null before the first request; after a retry it holds the newest attempt.
        if (call != null){
            call.cancel();
        }
    }

    /**
     * 获取语言
     */
    public static String getLanguage(){
        // Returns the default locale as language-country, e.g. zh-CN; with no country set, the
        // result ends in a bare hyphen, e.g. en-.
        Locale appLocale = Locale.getDefault();
        return appLocale.getLanguage() + "-"+appLocale.getCountry();
    }

}
