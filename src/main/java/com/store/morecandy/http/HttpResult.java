package com.store.morecandy.http;

/**
 * The app's reply envelope {code, msg, data}; code 0 is success, any other code is a business error handed to
 * onHttpErrorCallBack (1 logged out or not ready, 2 already received, 3 bet failed, 4 WeChat not bound).
 * LogicRequest names it in its TypeTokens; the callbacks receive it as the lib class, and the
 * static getResults is the lib's, inherited.
 */
public class HttpResult<T> extends lib.frame.module.http.HttpResult<T> {
}
