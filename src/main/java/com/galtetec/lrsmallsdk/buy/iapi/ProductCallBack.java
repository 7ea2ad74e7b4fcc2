/*
 * Result of a product lookup: the product ID, currency and JSON product list on success, or an
 * error code and message on failure.
 */
package com.galtetec.lrsmallsdk.buy.iapi;

import org.json.JSONArray;

public interface ProductCallBack {

    /**
     * 商品信息列表返回回调
     * @param productID 商品ID
     * @param currency 商品货币类型
     * @param list 商品列表
     */
    void onSuccess(String productID, String currency, JSONArray list);

    /**
     * 商品信息获取失败回调
     * @param code 错误码
     * @param msg 错误信息
     */
    void onFail(int code, String msg);
}
