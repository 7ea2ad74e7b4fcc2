/*
 * Plain holder of int counters, each with a getter and setter: totals and used counts for an adv
 * kind and a free kind, an overall total and use, and cd and total_cd. It also holds a reward int
 * array. TurnableInfo keeps one instance in its field named count.
 */
package com.store.morecandy.bean;

public class TurnableExtraInfo {

    private int total_adv;
    private int total_free;
    private int use_adv;
    private int use_free;
    private int total;
    private int use;
    private int cd;
    private int total_cd;
    /**
     * This C-style declaration is the same as int[] reward. getReward and setReward pass the array
     * itself, so changes made through either reference are shared. It stays null until set.
     */
    private int reward[];

    public int getTotal_adv() {
        return total_adv;
    }

    public void setTotal_adv(int total_adv) {
        this.total_adv = total_adv;
    }

    public int getTotal_free() {
        return total_free;
    }

    public void setTotal_free(int total_free) {
        this.total_free = total_free;
    }

    public int getUse_adv() {
        return use_adv;
    }

    public void setUse_adv(int use_adv) {
        this.use_adv = use_adv;
    }

    public int getUse_free() {
        return use_free;
    }

    public void setUse_free(int use_free) {
        this.use_free = use_free;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getUse() {
        return use;
    }

    public void setUse(int use) {
        this.use = use;
    }

    public int getCd() {
        return cd;
    }

    public void setCd(int cd) {
        this.cd = cd;
    }

    public int getTotal_cd() {
        return total_cd;
    }

    public void setTotal_cd(int total_cd) {
        this.total_cd = total_cd;
    }

    public int[] getReward() {
        return reward;
    }

    public void setReward(int[] reward) {
        this.reward = reward;
    }
}
