/*
 * Carries one saved address from the server to the address screens. Every field is read-only once
 * Gson fills it, and the whole object can travel in an Intent extra.
 */
package com.store.morecandy.bean;

import java.io.Serializable;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * is_defult is spelled as the server (and the add/edit requests) spell it. Serializable: passed back in an Intent.
 */
public class AddressInfo implements Serializable {
    private int id;
    private String receive_name;
    private String phone;
    private String province_name;
    private String city_name;
    private String area_name;
    private String street;
    /**
     * An int flag, not a boolean; a missing key parses as 0.
     */
    private int is_defult;

    public int getId() {
        return id;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getStreet() {
        return street;
    }

    public int getIs_defult() {
        return is_defult;
    }
}
