/*
 * Every field has a setter and nothing checks ranges: day is any int, score any string, and type
 * values other than 0, 1 and 2 are not rejected.
 */
package com.store.morecandy.bean;

/**
 * Client-side sign-in day: type 0 normal, 1 signed, 2 signable today.
 */
public class SignListInfo {
    private int day;
    private String score;
    private int type;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
