/*
 * Parses one withdrawal record (a date string, a status and a code) and defines MonthBean, a
 * client-side group of such records under one year and month.
 */
package com.store.morecandy.bean;

import java.util.List;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * staDay is a date such as 2020-03-15; status 0 means the code is not used yet.
 */
public class CashOutRecordInfo {
    /**
     * Kept as text; grouping by month needs the year and month parsed out of it, and this class
     * does not do that.
     */
    private String staDay;
    private int status;
    private String code;

    public String getStaDay() {
        return staDay;
    }

    public int getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    /**
     * Client-side month group of records.
     */
    public static class MonthBean {
        private int year;
        private int month;
        /**
         * Null until setList is called.
         */
        private List<CashOutRecordInfo> list;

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

        public List<CashOutRecordInfo> getList() {
            return list;
        }

        public void setList(List<CashOutRecordInfo> list) {
            this.list = list;
        }
    }
}
