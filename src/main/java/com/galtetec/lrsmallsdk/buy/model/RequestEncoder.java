/*
 * Builds the encrypted u_order_info value for order queries and decrypts the server's reply.
 * encodeRequest joins an 8-character random prefix, the uid and an optional extension with "^_".
 * It AES-encodes that text with the class key through AESUtils, URL-encodes the result and
 * prefixes "00". decodeResponse hands the reply to AESUtils.decode.
 */
package com.galtetec.lrsmallsdk.buy.model;

import android.content.Context;
import android.text.TextUtils;

import com.galtetec.lrsmallsdk.utils.AESUtils;
import com.galtetec.lrsmallsdk.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;

public class RequestEncoder {
    private static final String AESKey = "YOUR_AES_KEY";

    /**
     * Each character is drawn on its own from the 62 letters and digits with SecureRandom, so
     * length 8 gives a string like "aZ3k9QbX".
     */
    private static String getRandomString(int length) {
        String stringSource = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

        int stringSourceLength = stringSource.length();

        SecureRandom random = new SecureRandom();

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < length; i++) {
            int number = random.nextInt(stringSourceLength);

            sb.append(stringSource.charAt(number));
        }

        return sb.toString();
    }

    public String encodeRequest(Context context, String uid, String extension) {
        String orderInfo = new StringBuilder().append(RequestEncoder.getRandomString(8)).append("^_").append(uid).toString();
        // A null or empty extension is left out: uid "42" gives "<random>^_42", and with extension
        // "s1" it gives "<random>^_42^_s1".
        if(!TextUtils.isEmpty(extension)) {
            orderInfo = new StringBuilder().append(orderInfo).append("^_").append(extension).toString();
        }
        LogUtil.i(orderInfo);

        String encryptInfo = AESUtils.encode(orderInfo, AESKey);
        LogUtil.i(encryptInfo);

        try {
            encryptInfo = URLEncoder.encode(encryptInfo, "utf-8");
            encryptInfo = "00" + encryptInfo;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        LogUtil.i(encryptInfo);
        return encryptInfo;
    }

    public String decodeResponse(String encryptInfo) {
        return AESUtils.decode(encryptInfo);
    }
}
