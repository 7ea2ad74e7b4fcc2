package com.galtetec.lrsmallsdk;

public final class R {
    private R() {
    }
}
