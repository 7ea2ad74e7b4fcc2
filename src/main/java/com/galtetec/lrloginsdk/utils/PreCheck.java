/*
 * Validates login form input: passwords, numbers, mobile numbers, ID card numbers and real names,
 * plus blank checks over varargs strings. The pattern-based checks go through isMatch, which
 * rejects null or empty input before running a precompiled regex, so none of them accepts an empty
 * string.
 */
package com.galtetec.lrloginsdk.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PreCheck {

    /**
     * Requires 6 to 16 non-whitespace characters that are not all from one class. For example,
     * "abcdef" and "123456" fail, while "abc123" and "Abcdef" pass.
     */
    private static final String REGEX_PWD = "^(?![A-Z]+$)(?![a-z]+$)(?!\\d+$)(?![\\W_]+$)\\S{6,16}$";
    private static final Pattern PATTERN_REGEX_PWD = Pattern.compile(REGEX_PWD);
    private static final String REGEX_NUM = "^[0-9]+$";
    private static final Pattern PATTERN_REGEX_NUM = Pattern.compile(REGEX_NUM);
    /**
     * Exactly 11 digits with a leading 1; no further prefix rule is checked.
     */
    private static final String REGEX_MOBILE_SIMPLE = "^1[0-9]{10}$";
    private static final Pattern PATTERN_REGEX_MOBILE_SIMPLE = Pattern.compile(REGEX_MOBILE_SIMPLE);
    /**
     * Limits characters to letters, digits and the listed symbols, with no length limit.
     * checkPwd_1 still fails on empty input because of isMatch.
     */
    private static final String REGEX_PWD_1 = "^[A-Za-z\\d~!?@#$%^&*_,.;'/]*$";
    private static final Pattern PATTERN_REGEX_PWD_1 = Pattern.compile(REGEX_PWD_1);
    private static final String REGEX_ID_CARD18 = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9Xx])$";
    private static final String REGEX_ID_CARD15 = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$";
    private static final String REGEX_REAL_NAME = "^(([\\u2E80-\\uFE4F]{2,})|([a-zA-Z]{3,})|([a-zA-Z]{2,}(\\s+)[a-zA-Z]{2,})|([\\u2E80-\\uFE4F]+(•)[\\u2E80-\\uFE4F]{2,})|[\\u2E80-\\uFE4F]{2,}(?:·[\\u2E80-\\uFE4F]{2,})*)$";
    private static final Pattern PATTERN_REGEX_ID_CARD18 = Pattern.compile(REGEX_ID_CARD18);
    private static final Pattern PATTERN_REGEX_ID_CARD15 = Pattern.compile(REGEX_ID_CARD15);
    private static final Pattern PATTERN_REGEX_REAL_NAME = Pattern.compile(REGEX_REAL_NAME);

    public static boolean checkPwd(String pwd) {
        return isMatch(PATTERN_REGEX_PWD, pwd);
    }

    public static boolean checkPwd_1(String pwd) {
        return isMatch(PATTERN_REGEX_PWD_1, pwd);
    }

    public static boolean isAnyBlank(String... params) {
        // A null or empty argument list counts as blank here. By contrast, isAnyBlankOrNull treats
        // zero arguments as not blank, and isNoneBlank treats them as none blank.
        if (params == null || params.length <= 0) return true;
        for (String param : params) {
            if (TextUtils.isEmpty(param)) return true;
        }
        return false;
    }

    public static boolean isAnyBlankOrNull(String... params) {
        if (params == null) return true;
        for (String param : params) {
            // The literal text "null" in any letter case is also treated as missing.
            if (TextUtils.isEmpty(param) || param.equalsIgnoreCase("null")) return true;
        }
        return false;
    }

    private static boolean isMatch(Pattern patt, CharSequence content) {
        return !TextUtils.isEmpty(content) && patt.matcher(content).matches();
    }

    public static boolean isNoneBlank(String... params) {
        if (params == null) return false;
        for (String param : params) {
            if (TextUtils.isEmpty(param)) return false;
        }
        return true;
    }


    /**
     * Checks the format and checksum of an 18- or 15-digit ID card number.
     */
    public static boolean isIdCard(String id) {
        // The 18-digit pattern allows X or x as the final check character. Each length pairs its
        // pattern with its own IdCardUtil check.
        return (isMatch(PATTERN_REGEX_ID_CARD18, id) && IdCardUtil.validateIdCard18(id)
        ) || (isMatch(PATTERN_REGEX_ID_CARD15, id) && IdCardUtil.validateIdCard15(id));
    }


    public static boolean isNum(String content) {
        return isMatch(PATTERN_REGEX_NUM, content);
    }

    public static boolean isPhoneNum(String phone) {
        return isMatch(PATTERN_REGEX_MOBILE_SIMPLE, phone);
    }

    public static boolean isRealName(String xm) {
        return isMatch(PATTERN_REGEX_REAL_NAME, xm);
    }

}
