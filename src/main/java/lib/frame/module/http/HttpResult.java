/*
 * Holds one parsed reply of the JSON envelope and exposes its code, message and payload.
 * getResults pulls the payload out as whatever type the caller assigns it to.
 */
package lib.frame.module.http;

/**
 * The reply envelope {"code":0,"msg":"...","data":...}; code 0 is success. The app subclasses it for
 * its TypeTokens.
 */
public class HttpResult<T> {

    /**
     * Starts at -1, so an object whose code is never filled in reads as a failure in isSuccess.
     */
    protected int code = -1;
    protected String msg;
    protected T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    /** The data of any result, typed as the caller's variable; null for a null result. */
    @SuppressWarnings("unchecked")
    public static <R> R getResults(HttpResult<?> result) {
        return result == null ? null : (R) result.getData();
    }
}
