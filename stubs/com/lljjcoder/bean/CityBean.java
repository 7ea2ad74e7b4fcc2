/* Stand-in for JDCityPicker (com.lljjcoder citypickerview, no registry serves it): a city picked in the city picker. */
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
