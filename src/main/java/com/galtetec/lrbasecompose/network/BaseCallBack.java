package com.galtetec.lrbasecompose.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callbacks for a request whose body is parsed into BaseResponse.
 */
public interface BaseCallBack<T> {
    /**
     * 网络请求成功，数据和返回码都正确
     * @param content
     * @param code
     * @param msg
     */
    void onSuccess(T content, int code, String msg);

    /**
     * 网络请求失败
     * @param content
     * @param code
     * @param msg
     */
    void onError(T content, int code, String msg);

    /**
     * 这个方法不要让用户调用,只有框架内部调用
     * @param call
     * @param response
     * @throws IOException
     */
    void onResponse(Call call, Response response) throws IOException;
}
