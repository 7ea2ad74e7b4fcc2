/*
 * One callback carrying a code, a message and the matching RepairOrderEntity list.
 */
package com.galtetec.lrsmallsdk.small;

import com.galtetec.lrsmallsdk.small.entity.RepairOrderEntity;

import java.util.List;

/**
 * Paid but undelivered orders: code 2 with the orders found, 1 on failure or while a query runs.
 */
public interface OnRepairOrderListener {
    void onRepair(int code, String msg, List<RepairOrderEntity> list);
}
