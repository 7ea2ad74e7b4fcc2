/*
 * A plain holder with no logic: setters store values exactly as given and getters return them,
 * with no checks or conversions. Every String field reads null and both int levels read 0 until
 * set, so an unset level cannot be told apart from level 0.
 */
package com.galtetec.lrsmallsdk.buy.entity;

/**
 * A game's order as handed to the payment: amount in cents as text.
 */
public class PayOrderInfo {
    private String cpOrderID;
    private String roleID;
    private String roleName;
    private int roleLevel;
    private int vipLevel;
    private String serverID;
    private String serverName;
    /**
     * Kept as text, so nothing here checks that it is a number or converts it; "100" is stored and
     * returned as "100".
     */
    private String amount;
    /**
     * A count held as text, like amount; no parsing happens in this class.
     */
    private String productCount;
    private String productName;
    private String productType;
    private String productID;
    private String desc;
    /**
     * Also text; this class does no arithmetic with it.
     */
    private String rate;
    private String notifyUrl;
    /**
     * Free text that is passed through unchanged, like every other field.
     */
    private String extend;

    public String getCpOrderID() {
        return cpOrderID;
    }

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }
}
