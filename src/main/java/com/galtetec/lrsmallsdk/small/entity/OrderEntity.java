/*
 * Carries an order's serial, a store commodity id and two URLs as plain strings.
 */
package com.galtetec.lrsmallsdk.small.entity;

public class OrderEntity {

    /**
     * Each field starts as an empty string rather than null, so a getter returns "" until its
     * setter runs. A setter can still store null.
     */
    private String order_sn = "";
    private String google_commodity_id = "";
    private String notify_url = "";
    private String explain_url = "";


    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getGoogle_commodity_id() {
        return google_commodity_id;
    }

    public void setGoogle_commodity_id(String google_commodity_id) {
        this.google_commodity_id = google_commodity_id;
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
}
