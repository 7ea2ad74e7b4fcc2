/*
 * Mission record holding rest, taskname, reward and a class value, each with a plain getter and
 * setter.
 */
package com.store.morecandy.bean;

import com.google.gson.annotations.SerializedName;

public class CFMissionInfo {
    private int rest;
    private String taskname;
    private int reward;
    /**
     * Gson maps the JSON key class onto classX, because class is a reserved word and cannot name a
     * field.
     */
    @SerializedName("class")
    private String classX;

    public int getRest() {
        return rest;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    public String getTaskname() {
        return taskname;
    }

    public void setTaskname(String taskname) {
        this.taskname = taskname;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }
}
