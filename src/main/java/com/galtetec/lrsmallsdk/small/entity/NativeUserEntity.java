/*
 * Pairs a package name with a user id as two strings, with plain getters and setters and no
 * checks.
 */
package com.galtetec.lrsmallsdk.small.entity;

public class NativeUserEntity {
    private String packgeName;
    private String uid;

    public String getPackgeName() {
        return packgeName;
    }

    public void setPackgeName(String packgeName) {
        this.packgeName = packgeName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
