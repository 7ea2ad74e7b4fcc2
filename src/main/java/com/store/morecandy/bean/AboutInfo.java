/*
 * Carries one customer service string through a plain getter and setter.
 */
package com.store.morecandy.bean;

public class AboutInfo {
    private String customer_service;

    public String getCustomer_service() {
        return customer_service;
    }

    public void setCustomer_service(String customer_service) {
        this.customer_service = customer_service;
    }
}
