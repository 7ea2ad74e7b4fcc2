/*
 * Public-field holder for a result code, a message and a list of repair order entities.
 */
package com.galtetec.lrsmallsdk.sdk;

import com.galtetec.lrsmallsdk.small.entity.RepairOrderEntity;

import java.util.List;

public class OrdersResult {
    public int code;
    public String msg;
    public List<RepairOrderEntity> datas;
}
