/*
 * Carries one payment request through its steps: the order info and listener given to the
 * constructor, a PayResultEntity pre-filled from the order info, the order response once it is
 * set, and a loop counter. A null order info leaves the result fields null.
 */
package com.galtetec.lrsmallsdk.buy.entity;

import android.text.TextUtils;

import com.galtetec.lrsmallsdk.buy.OnPayListener;

public class PayRequestEntity {
    private PayOrderInfo orderInfo;
    private OnPayListener onPayListener;
    private PayResultEntity payResultEntity;
    private OrderResultEntity orderResultEntity;
    private int loopTimes;
    public PayRequestEntity(PayOrderInfo info,OnPayListener listener){
        this.orderInfo = info;
        this.onPayListener = listener;
        initPayResult();
    }
    private void initPayResult(){
        payResultEntity = new PayResultEntity();
        if (orderInfo!=null){
            payResultEntity.setCommodityIdAlt(orderInfo.getProductID());
            payResultEntity.setCpTradeSnAlt(orderInfo.getCpOrderID());
        }
    }
    /**
     * Commodity id and trade sn are overwritten only when result has non-empty values, so blank
     * values keep the local ids. Order sn and money are always copied, even when null. result must
     * not be null.
     */
    public void updateOrderData(PayResultEntity result){
        if (payResultEntity!=null){
            if (!TextUtils.isEmpty(result.getCommodityIdAlt())){
                payResultEntity.setCommodityIdAlt(result.getCommodityIdAlt());
            }
            if (!TextUtils.isEmpty(result.getCpTradeSnAlt())){
                payResultEntity.setCpTradeSnAlt(result.getCpTradeSnAlt());
            }
            payResultEntity.setOrderSnAlt(result.getOrderSnAlt());
            payResultEntity.setMoneyAlt(result.getMoneyAlt());
        }
    }

    public PayResultEntity getPayResultEntity() {
        return payResultEntity;
    }

    public void setOrderResultEntity(OrderResultEntity orderResultEntity) {
        this.orderResultEntity = orderResultEntity;
    }

    public OnPayListener getOnPayListener() {
        return onPayListener;
    }

    public PayOrderInfo getOrderInfo() {
        return orderInfo;
    }

    public OrderResultEntity getOrderResultEntity() {
        return orderResultEntity;
    }

    /**
     * Starts at 0 and only grows; the caller decides what one loop means.
     */
    public void addLoopTimes() {
        loopTimes++;
    }
    public int getLoopTimes(){
        return loopTimes;
    }
}
