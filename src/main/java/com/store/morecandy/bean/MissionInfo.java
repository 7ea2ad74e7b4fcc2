/*
 * Holds the two mission lists of one reply and their shared row type, MissionInfoBean. It also
 * holds TitleBean, which the client builds to pair a heading with a list of those rows. The server
 * rows are read-only; only TitleBean has setters.
 */
package com.store.morecandy.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * Reply of /duty/task-info: the limited-time and the main missions.
 */
public class MissionInfo {
    /**
     * Either list is null when the reply omits its key, so callers must check before iterating.
     */
    private List<MissionInfoBean> limittime;
    private List<MissionInfoBean> main;

    public List<MissionInfoBean> getLimittime() {
        return limittime;
    }

    public List<MissionInfoBean> getMain() {
        return main;
    }

    /**
     * One mission row; every field is read-only, and a missing key leaves 0 or null.
     */
    public static class MissionInfoBean {
        private int id;
        private int type;
        /**
         * The JSON key is class, a Java keyword, so the field takes another name and this
         * annotation maps it back; without it classX stays 0.
         */
        @SerializedName("class")
        private int classX;
        private int checkcount;
        private int repeat_time;
        private int is_get;
        private String title;
        private String subtitle;
        private int count;
        /**
         * complete and count are separate ints; nothing here compares them or caps complete at
         * count.
         */
        private int complete;
        private int cd;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getClassX() {
            return classX;
        }

        public int getCheckcount() {
            return checkcount;
        }

        public int getRepeat_time() {
            return repeat_time;
        }

        public int getIs_get() {
            return is_get;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getCount() {
            return count;
        }

        public int getComplete() {
            return complete;
        }

        public int getCd() {
            return cd;
        }
    }

    /**
     * Client-side group header.
     */
    public static class TitleBean {
        /**
         * setList stores the given list itself, not a copy, so later changes to that list show
         * through getList.
         */
        private String title;
        private List<MissionInfoBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<MissionInfoBean> getList() {
            return list;
        }

        public void setList(List<MissionInfoBean> list) {
            this.list = list;
        }
    }
}
