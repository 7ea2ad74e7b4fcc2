/*
 * Parses one page of past winners: a data list whose entries hold the winner's nickname, avatar,
 * time text and period_get.
 */
package com.store.morecandy.bean;

import java.util.List;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * Reply of /good/shop-record, a paginator of past winners.
 */
public class HistoryWinInfo {
    private List<DataBean> data;

    /**
     * Null when the reply lacks data; the parsed list itself is returned, not a copy.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String created_at;
        private int period_get;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getPeriod_get() {
            return period_get;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
