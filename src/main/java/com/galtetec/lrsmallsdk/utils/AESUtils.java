/*
 * Encrypts and decrypts strings with AES in ECB mode and carries the ciphertext as Base64 text.
 * encode returns NO_WRAP Base64. decode expects the "00" prefix, then URL-encoded Base64, and uses
 * the built-in SECRET as its key. Every method catches its own exceptions and returns null, so
 * callers such as StatisticsSdk must treat null as failure. The AES key is the raw bytes of the
 * secret string, so that string must encode to 16, 24 or 32 bytes or init throws and null is
 * returned.
 */
package com.galtetec.lrsmallsdk.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.net.URLDecoder;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    public static final String NUMBER = "00";
    public static final String SECRET = "YOUR_32_BYTE_AES_SECRET_KEY_HERE";

    /**
     * 加密
     */
    public static String encode(String content, String secret) {
        // Key and plaintext bytes come from getBytes() in the platform default charset. A null
        // content or secret throws NullPointerException here, which is caught and gives null.
        try {
            byte[] enCodeFormat = secret.getBytes();
            SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
            //步骤2：创建一个密码器，并且初始化为加密模式 ；
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");//创建密码器
            byte[] byteContent = content.getBytes();
            cipher.init(Cipher.ENCRYPT_MODE, key);   //根据密码规则初始化
            //步骤3：加密原文；
            byte[] result = cipher.doFinal(byteContent);   //加密
            return Base64.encodeToString(result, Base64.NO_WRAP);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加密
     */
    public static String encode(String content) {

        // Behaves like the two-argument encode with SECRET as the key.
        String secret = SECRET;
        try {
            byte[] enCodeFormat = secret.getBytes();
            SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
            //步骤2：创建一个密码器，并且初始化为加密模式 ；
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");//创建密码器
            byte[] byteContent = content.getBytes();
            cipher.init(Cipher.ENCRYPT_MODE, key);   //根据密码规则初始化
            //步骤3：加密原文；
            byte[] result = cipher.doFinal(byteContent);   //加密
            return Base64.encodeToString(result, Base64.NO_WRAP);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 解密
     * content: "00" 前缀加 URL 编码的 Base64 密文
     */
    public static String decode(String content) {
        try {
            // The input must be longer than two characters and start with NUMBER, or decode
            // returns null without decrypting. For example, "00abc" leaves "abc".
            if (!TextUtils.isEmpty(content) && content.length() > 2 && NUMBER.equals(content.substring(0, 2)) ){
                content = content.substring(2);
            }else {
                return null;
            }

            LogUtil.i(content);

            // URL-decoding runs before Base64 decoding, so percent-escaped characters such as %2F
            // and %3D turn back into '/' and '='.
            content = URLDecoder.decode(content, "utf-8");

            LogUtil.i(content);

            //步骤2：创建一个密码器，并且初始化为解密模式；
            byte[] byteRresult = Base64.decode(content.getBytes(), Base64.NO_WRAP);
            byte[] enCodeFormat = SECRET.getBytes();
            SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            //步骤3：根据旧密文，得到明文；
            byte[] result = cipher.doFinal(byteRresult);
            // The plaintext is built in the platform default charset, matching how encode took its
            // bytes.
            String resultStr = new String(result);
            LogUtil.i(resultStr);
            return resultStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 字符数组转Base64
     */
    private static String parseByte2HexStr(byte[] buf) {
       // Base64.DEFAULT wraps lines and adds a trailing newline, unlike the NO_WRAP output that
       // encode produces.
       return new String(Base64.encodeToString(buf,Base64.DEFAULT));
    }

    static final class CryptoProvider extends Provider {
        /**
         * Creates a Provider and puts parameters
         */
        public CryptoProvider() {
            // The provider is named "Crypto" at version 1.0. It only maps SecureRandom.SHA1PRNG to
            // a class name string, and that class is resolved only when the algorithm is
            // requested.
            super("Crypto", 1.0,
                    "HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)");
            put("SecureRandom.SHA1PRNG",
                    "org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl");
            put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
        }
    }

    public static String toSizeString(String s, int length) {
        StringBuilder buffer = new StringBuilder(s);
        buffer.setLength(length);
        return buffer.toString();
    }
}
