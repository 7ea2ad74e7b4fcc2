/*
 * Wraps a single lottery code string with a getter and setter.
 */
package com.store.morecandy.bean;

public class BetCodeInfo {
    private String lottery_code;

    public String getLottery_code() {
        return lottery_code;
    }

    public void setLottery_code(String lottery_code) {
        this.lottery_code = lottery_code;
    }
}
