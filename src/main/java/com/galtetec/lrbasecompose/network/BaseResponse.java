/*
 * Holds a server reply: result code string, message and typed payload.
 */
package com.galtetec.lrbasecompose.network;

public class BaseResponse<T> {
    public String ret;
    public String msg;
    public T content;
}
