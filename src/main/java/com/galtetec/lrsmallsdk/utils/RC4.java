/*
 * Implements the RC4 stream cipher with a text key and offers two text encodings around it: Base64
 * without line breaks (encode_RC4/decode_RC4) and lowercase hex (encry_RC4_string and the String
 * form of decry_RC4). Every call rebuilds the key state, so one key always gives the same
 * keystream, and RC4Base both encrypts and decrypts.
 */
package com.galtetec.lrsmallsdk.utils;

import android.util.Base64;

public class RC4 {

    /**
     * Reverses encode_RC4: Base64 text back to bytes, then RC4, then decoding as UTF-8.
     */
    public static String decode_RC4(String text, String key){
        return decry_RC4(android.util.Base64.decode(text, Base64.NO_WRAP),key);
    }
    /**
     * Encrypts the text's bytes in the platform default charset and returns Base64 with no line
     * wraps.
     */
    public static String encode_RC4(String text, String key){
        return android.util.Base64.encodeToString(encry_RC4_byte(text,key), Base64.NO_WRAP);
    }
    /**
     * Returns null for a null input or key, and an empty string when decryption or UTF-8 decoding
     * throws.
     */
    public static String decry_RC4(byte[] ba, String key) {

        if (ba == null || key == null) {
            return null;
        }
        String re = "";
        try {
            re = new String(RC4Base(ba, key), "UTF-8");
        } catch (Exception e) {
        }
        return re;
    }
    /**
     * Takes hex text as produced by encry_RC4_string and decodes the result with the platform
     * default charset.
     */
    public static String decry_RC4(String ba, String key) {

        if (ba == null || key == null) {
            return null;
        }

        return new String(RC4Base(HexString2Bytes(ba), key));
    }

    public static byte[] encry_RC4_byte(String ba, String key) {

        if (ba == null || key == null) {
            return null;
        }

        return RC4Base(ba.getBytes(), key);
    }

    public static String encry_RC4_string(String data, String key) {

        if (data == null || key == null) {
            return null;
        }
        // asString widens each byte to a char with sign extension (byte -1 becomes U+FFFF).
        // toHexString masks it back with 0xFF, so every byte still becomes exactly two hex digits.
        return toHexString(asString(encry_RC4_byte(data, key)));
    }

    private static String asString(byte[] ba) {
        StringBuffer s = new StringBuffer(ba.length);
        for (int i = 0; i < ba.length; i++) {
            s.append((char) ba[i]);
        }
        return s.toString();
    }

    private static byte[] initKey(String aKey) {
        byte[] aa;
        aa = aKey.getBytes();

        if (aa == null || aa.length == 0)
            return null;
        byte[] b = new byte[256];
        for (int i = 0; i < 256; i++) {
            b[i] = (byte) i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            // + binds tighter than &, so this is (j + key byte + b[i]) mod 256. Key bytes are
            // reused cyclically: a 3-byte key feeds bytes 0, 1, 2, 0, 1 and so on.
            j = j + (aa[i % aa.length] & 0x00FF) + (b[i] & 0x00FF) & 0x00FF;

            byte a = b[i];
            b[i] = b[j];
            b[j] = a;
        }
        return b;
    }

    private static String toHexString(String s) {
        String str = "";
        for (int i = 0; i < s.length(); i++) {
            int ch = s.charAt(i) & 0x00FF;
            String s4 = Integer.toHexString(ch) ;
            // Pads single digits, so 10 becomes "0a" rather than "a".
            if(s4.length()==1)
                s4 = "0"+s4;
            str = str + s4;
        }
        return str;
    }

    private static byte[] HexString2Bytes(String src){
        int size = src.length();
        byte[] ret = new byte[size/2];
        byte[] tmp = src.getBytes();
        // Reads two characters per byte, so an odd trailing character is ignored.
        for(int i=0; i<size/2;i++){
            ret[i] = uniteBytes(tmp[i*2], tmp[i*2+1]);
        }
        return ret;
    }

    private static byte uniteBytes(byte src0, byte src1) {
        // Byte.decode parses one hex digit; a non-hex character throws NumberFormatException.
        byte _b0 = Byte.decode("0x" + new String(new byte[]{src0})).byteValue();
        _b0 = (byte)(_b0 << 4);
        byte _b1 = Byte.decode("0x" + new String(new byte[]{src1})).byteValue();
        // The two digits sit in separate nibbles, so XOR acts as OR: for "3f", 0x30 ^ 0x0f gives
        // 0x3f.
        byte ret = (byte)(_b0 ^ _b1);
        return ret;
    }

    private static byte[] RC4Base(byte[] input, String mKkey) {
        int x = 0;
        int y = 0;
        // Builds a fresh permutation on every call, so the output never depends on earlier calls.
        byte[] key = initKey(mKkey);
        int xorIndex;
        byte[] result = new byte[input.length];

        for (int i = 0; i < input.length; i++) {
            x = (x + 1) & 0xff;
            y = ((key[x] & 0xff) + y) & 0xff;
            byte tmp = key[x];
            key[x] = key[y];
            key[y] = tmp;
            xorIndex = ((key[x] & 0xff) + (key[y] & 0xff)) & 0xff;
            // Each output byte is the input byte XOR a keystream byte. Length is kept, and
            // applying the same key twice restores the input.
            result[i] = (byte) (input[i] ^ key[xorIndex]);
        }
        return result;
    }
}
