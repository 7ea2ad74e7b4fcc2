/*
 * Parses the candy account history. The reply's detail object holds a data list of records, each
 * with its year, month, spend-or-gain type, change_gold and rest. MonthBean is built on the client
 * to group those records under one year and month for display.
 */
package com.store.morecandy.bean;

import java.util.List;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * Reply of /account/account-record: detail is a paginator of records.
 */
public class CandyRecordInfo {
    private DetailBean detail;

    /**
     * Null when the reply has no detail key, so callers must check it before calling getData.
     */
    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * type 1 is a spend, 0 a gain.
         */
        public static class DataBean {
            private int year;
            private int month;
            /**
             * Values other than 1 or 0 parse without error; nothing here validates them.
             */
            private int type;
            private int change_gold;
            private int rest;

            public int getYear() {
                return year;
            }

            public int getMonth() {
                return month;
            }

            public int getType() {
                return type;
            }

            public int getChange_gold() {
                return change_gold;
            }

            public int getRest() {
                return rest;
            }
        }

        /**
         * Client-side month group of records.
         */
        public static class MonthBean {
            /**
             * Unlike DataBean it has setters: the grouping code fills year, month and list itself,
             * and list stays null until it is set.
             */
            private int year;
            private int month;
            private List<DataBean> list;

            public int getYear() {
                return year;
            }

            public void setYear(int year) {
                this.year = year;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public List<DataBean> getList() {
                return list;
            }

            public void setList(List<DataBean> list) {
                this.list = list;
            }
        }
    }
}
