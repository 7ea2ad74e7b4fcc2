/*
 * Holds the parsed achievement reply. Gson fills the task list, the user's level, the two-number
 * speed pair and the per-level list. Screens then mark each level entry with client flags through
 * its setters. Missing JSON keys leave the lists null and the numbers 0.
 */
package com.store.morecandy.bean;

import java.util.List;

/**
 * Gson bean whose field names match the server's JSON keys, so renaming a field breaks parsing.
 * Reply of /achieve/achieve-info: speed holds [current progress, maximum of the current level].
 */
public class AchievementInfo {
    private List<TaskBean> task;
    private int userlevel;
    /**
     * Nothing here checks that it holds two entries, so readers must check its size themselves.
     */
    private List<Integer> speed;
    private List<AlllevelBean> alllevel;

    public List<TaskBean> getTask() {
        return task;
    }

    public int getUserlevel() {
        return userlevel;
    }

    public List<Integer> getSpeed() {
        return speed;
    }

    public List<AlllevelBean> getAlllevel() {
        return alllevel;
    }

    /**
     * Read-only: it has no setters, so only Gson fills these fields.
     */
    public static class TaskBean {
        private int type;
        private String title;
        private String subtitle;
        private int count;
        private int complete;

        public int getType() {
            return type;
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
    }

    /**
     * levelEnable, progressVisible, levelMax and levelProgress are set by the client, not sent.
     */
    public static class AlllevelBean {
        private int level;
        private String name;
        private String icon_1;
        private String icon_2;
        /**
         * Gson leaves these four at false and 0 unless the JSON happens to carry keys of the same
         * names, so a screen must set them after parsing each reply.
         */
        private boolean levelEnable;
        private boolean progressVisible;
        private int levelMax;
        private int levelProgress;

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getIcon_1() {
            return icon_1;
        }

        public String getIcon_2() {
            return icon_2;
        }

        public boolean isLevelEnable() {
            return levelEnable;
        }

        public void setLevelEnable(boolean levelEnable) {
            this.levelEnable = levelEnable;
        }

        public boolean isProgressVisible() {
            return progressVisible;
        }

        public void setProgressVisible(boolean progressVisible) {
            this.progressVisible = progressVisible;
        }

        public int getLevelMax() {
            return levelMax;
        }

        public void setLevelMax(int levelMax) {
            this.levelMax = levelMax;
        }

        public int getLevelProgress() {
            return levelProgress;
        }

        public void setLevelProgress(int levelProgress) {
            this.levelProgress = levelProgress;
        }
    }
}
