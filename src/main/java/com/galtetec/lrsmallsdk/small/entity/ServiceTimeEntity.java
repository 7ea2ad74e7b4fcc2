/*
 * Holds one string, a service time span, exactly as set, with no parsing of its format.
 */
package com.galtetec.lrsmallsdk.small.entity;

public class ServiceTimeEntity {

    //客服工作时间段
    private String service_time;

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

}
