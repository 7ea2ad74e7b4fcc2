/*
 * -1, the code reported when no server status applies.
 */
package com.galtetec.lrbasecompose.network;

public interface HttpConstant {

    int REQUEST_ERROR = -1;

}
