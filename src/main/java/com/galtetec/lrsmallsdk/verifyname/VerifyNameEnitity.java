/*
 * Holds the real-name check result; only the adult flag is read.
 */
package com.galtetec.lrsmallsdk.verifyname;

/**
 * Content of the real-name check: adult is 0 for a minor.
 */
public class VerifyNameEnitity {
    private int adult;

    public int getAdult() {
        return adult;
    }
}
