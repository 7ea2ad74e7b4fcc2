/*
 * Holds sign-in data: the ints today and lastcount, and a comma-separated signset string that
 * getSignSetList turns into a list.
 */
package com.store.morecandy.bean;

import java.util.Arrays;
import java.util.List;

public class SignInfo {
    private int today;
    private int lastcount;
    private String signset;

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public int getLastcount() {
        return lastcount;
    }

    public void setLastcount(int lastcount) {
        this.lastcount = lastcount;
    }

    public String getSignset() {
        return signset;
    }

    public void setSignset(String signset) {
        this.signset = signset;
    }


    private List<String> getSignSetList;

    /**
     * Splits signset on commas on the first call and returns the same cached list afterwards;
     * "1,0,1" gives ["1","0","1"]. signset must be non-null by then. The list comes from
     * Arrays.asList, so it is fixed-size.
     */
    public List<String> getSignSetList() {
        if (getSignSetList == null) {
            getSignSetList = Arrays.asList(this.signset.split(","));
        }
        return getSignSetList;
    }

}
