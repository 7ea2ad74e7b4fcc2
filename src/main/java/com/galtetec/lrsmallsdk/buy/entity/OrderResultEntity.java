/*
 * Holds five string fields of an order response, each with a getter and setter and named in snake
 * case. PayRequestEntity keeps one of these through setOrderResultEntity.
 */
package com.galtetec.lrsmallsdk.buy.entity;

public class OrderResultEntity {
    private String order_sn;
    private String apple_commodity_id;
    private String notify_url;
    private String explain_url;
    private String url;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getApple_commodity_id() {
        return apple_commodity_id;
    }

    public void setApple_commodity_id(String apple_commodity_id) {
        this.apple_commodity_id = apple_commodity_id;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getExplain_url() {
        return explain_url;
    }

    public void setExplain_url(String explain_url) {
        this.explain_url = explain_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
