/*
 * Handles JSON replies with ret, msg and content fields. onResponse reads and closes the body on
 * the calling thread, then posts parsing to the main looper. A reply whose ret equals
 * getSuccessCode goes to onSuccess with content deserialized as the subclass's type argument.
 * Anything else goes to onError with ret parsed as a number.
 */
package com.galtetec.lrbasecompose.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 请求回调的超级基类，无法直接使用
 */
public abstract class HttpCallBack<T> implements BaseCallBack<T> {
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String jsondata = "";
        if (response.body() != null) {
            // A body can be read only once, so it is captured as a string before closing. With no
            // body, the empty string leads to onError.
            jsondata = response.body().string();
            response.close();
        }


        final String finalJsondata = jsondata;
        // Callbacks run on the main thread, so subclasses may update views directly.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!TextUtils.isEmpty(finalJsondata)) {
                        // This raw-type pass only reads ret and msg, and its content is not used.
                        BaseResponse baseResponse = new Gson().fromJson(finalJsondata, BaseResponse.class);
                        if (baseResponse == null) {
                            onError(null, 200, "数据为空");
                        } else if (baseResponse.ret.equals(getSuccessCode())) {
                            BaseResponse<T> data = new BaseResponse<>();
                            data.ret = baseResponse.ret;
                            data.msg = baseResponse.msg;
                            // Content is parsed again with its type only when the key exists,
                            // otherwise onSuccess gets null content.
                            if (new JSONObject(finalJsondata).has("content")) {
                                data = getJson(finalJsondata);
                            }
                            // Passes getSuccessCode as an int: the default "1" gives 1. An
                            // override must return a numeric string or this throws into the catch.
                            onSuccess(data.content, Integer.parseInt(getSuccessCode()), data.msg);
                        } else {
                            int code;
                            try {
                                // A non-numeric ret is reported as REQUEST_ERROR.
                                code = Integer.parseInt(baseResponse.ret);
                                onError(null, code, baseResponse.msg);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                onError(null, HttpConstant.REQUEST_ERROR, "返回码有误");
                            }

                        }
                    } else {
                        onError(null, 200, "数据为空");
                    }
                } catch (Exception e) {
                    onError(null, HttpConstant.REQUEST_ERROR, "获取解析错误");
                }
            }
        });
    }


    /**
     * Override when the server signals success with another ret value.
     */
    protected String getSuccessCode() {
        return "1";//默认是成功是1
    }

    @Override
    public abstract void onSuccess(T content, int code, String msg);

    @Override
    public void onError(T content, int code, String msg) {

    }


    private BaseResponse<T> getJson(String response) throws Exception {
        // Reads T from the direct superclass, so the instance's class must extend HttpCallBack
        // with a concrete type, such as new HttpCallBack<User>(){}. A raw subclass fails the cast,
        // which ends in onError.
        Type type = getClass().getGenericSuperclass();
        ParameterizedType pType = (ParameterizedType) type;
        Type[] types = pType.getActualTypeArguments();
        return new Gson().fromJson(response, new ParameterizedTypeImpl(BaseResponse.class, new Type[]{types[0]}));
    }
}
