/*
 * Plain holder for two ints, count and is_complete_get, each with a getter and setter; both are 0
 * until set.
 */
package com.store.morecandy.bean;

public class PersonalInfo {

    private int count;
    private int is_complete_get;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIs_complete_get() {
        return is_complete_get;
    }

    public void setIs_complete_get(int is_complete_get) {
        this.is_complete_get = is_complete_get;
    }
}
