/*
 * Adapts OkHttp's Callback into two hooks. Subclasses implement onSuccess for 2xx responses and
 * may override onFail. onFail receives the HTTP status, or REQUEST_ERROR for transport failures
 * and exceptions.
 */
package com.galtetec.lrbasecompose.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 请求回调的超级基类，无法直接使用
 */
public abstract class CallBack implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {
        NetworkLog.v("CallBack", "response fail: " + e.toString());
        onFail(HttpConstant.REQUEST_ERROR, "网络请求失败");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Exceptions thrown by a subclass's onSuccess are caught here too and reported through
        // onFail.
        try {
            if (response.isSuccessful()) {
                onSuccess(call, response);
            } else {
                NetworkLog.v("CallBack", "response error: " + response.code() + "    " + response.message());
                // Failed responses are closed here, while on success the subclass owns the
                // response and must close it.
                response.close();
                onFail(response.code(),  "请求服务器失败");
            }
        } catch (Exception e) {
            NetworkLog.v("CallBack", "response error: " + e.toString());
            e.printStackTrace();
            onFail(HttpConstant.REQUEST_ERROR, "请求服务器失败");
        }
    }

    protected abstract void onSuccess(Call call, Response response);

    protected void onFail(int errcode, String errmsg) {
        //如果您有其他需求，请复写此处
    }

}
