/*
 * Holds four strings, each reachable through two getter/setter pairs (snake-case and Alt). Both
 * pairs read and write the same field, so setOrderSnAlt("A") followed by getOrder_sn() returns
 * "A".
 */
package com.galtetec.lrsmallsdk.buy.entity;

public class PayResultEntity {

    private String order_sn;
    private String commodity_id;
    private String cp_trade_sn;
    private String money;


    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getCommodity_id() {
        return commodity_id;
    }

    public void setCommodity_id(String commodity_id) {
        this.commodity_id = commodity_id;
    }

    public String getCp_trade_sn() {
        return cp_trade_sn;
    }

    public void setCp_trade_sn(String cp_trade_sn) {
        this.cp_trade_sn = cp_trade_sn;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * The Alt accessors are the ones PayRequestEntity uses; they share storage with the snake-case
     * accessors above.
     */
    public String getOrderSnAlt() {
        return order_sn;
    }

    public void setOrderSnAlt(String order_sn1) {
        this.order_sn = order_sn1;
    }

    public String getCommodityIdAlt() {
        return commodity_id;
    }

    public void setCommodityIdAlt(String commodity_id1) {
        this.commodity_id = commodity_id1;
    }

    public String getCpTradeSnAlt() {
        return cp_trade_sn;
    }

    public void setCpTradeSnAlt(String cp_trade_sn1) {
        this.cp_trade_sn = cp_trade_sn1;
    }

    public String getMoneyAlt() {
        return money;
    }

    public void setMoneyAlt(String money1) {
        this.money = money1;
    }
}
