/*
 * Parses the withdrawal page's data: the user's gold, the withdrawable money as a double, and the
 * list of offered cash options. Each option carries a client-side choose flag that the screen
 * sets.
 */
package com.store.morecandy.bean;

import java.util.List;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * Reply of /getcash/available-cash: money is the withdrawable amount in yuan.
 */
public class CashOutInfo {
    private int gold;
    private double money;
    private List<CashBean> cash;

    public int getGold() {
        return gold;
    }

    public double getMoney() {
        return money;
    }

    public List<CashBean> getCash() {
        return cash;
    }

    /**
     * choose is the client's selection, not sent.
     */
    public static class CashBean {
        private int id;
        /**
         * The amount arrives as a string, unlike the top-level money, which is a double.
         */
        private String money_count;
        private int is_allow;
        private int repeat_count;
        private int cash_count;
        /**
         * Starts false for every parsed option; a screen that sets one true must clear the others
         * itself, since nothing here allows only one choice.
         */
        private boolean choose;

        public int getId() {
            return id;
        }

        public String getMoney_count() {
            return money_count;
        }

        public int getIs_allow() {
            return is_allow;
        }

        public int getRepeat_count() {
            return repeat_count;
        }

        public int getCash_count() {
            return cash_count;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
