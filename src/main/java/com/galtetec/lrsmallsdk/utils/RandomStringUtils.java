/*
 * Builds a string of the requested length from the 62 ASCII letters and digits, each picked
 * uniformly by a new java.util.Random per call; a zero or negative length gives an empty string.
 */
package com.galtetec.lrsmallsdk.utils;

import java.util.Random;

public class RandomStringUtils {

    public static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

        Random random = new Random();

        StringBuffer stringBuffer = new StringBuffer();

        for (int i = 0; i < length; i++) {

            int index = random.nextInt(str.length());

            stringBuffer.append(str.charAt(index));

        }

        return stringBuffer.toString();

    }
}
