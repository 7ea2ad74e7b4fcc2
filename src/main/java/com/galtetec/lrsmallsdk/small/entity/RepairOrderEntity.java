/*
 * Holds four strings for an order: oId, cpOId, productId and money.
 */
package com.galtetec.lrsmallsdk.small.entity;

public class RepairOrderEntity {
    private String oId;
    private String cpOId;
    private String productId;
    /**
     * money is kept as a String, so no numeric parsing or rounding happens here.
     */
    private String money;

    public String getOId() {
        return oId;
    }

    public void setOId(String oId) {
        this.oId = oId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCpOId() {
        return cpOId;
    }

    public void setCpOId(String cpOId) {
        this.cpOId = cpOId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
