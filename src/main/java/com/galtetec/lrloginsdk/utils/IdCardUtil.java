/*
 * Both validators first reject null and the wrong length, then require a birth date that really
 * exists, parsed without leniency. The 18-character form also recomputes the check character from
 * the first 17 digits.
 */
package com.galtetec.lrloginsdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Checks of a Chinese resident ID number beyond its shape.
 */
public class IdCardUtil {
    /**
     * One weight per position of the first 17 digits; each digit is multiplied by its weight and
     * summed.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by sum % 11, which runs from 0 to 10, hence 11 characters; for example, a remainder
     * of 2 selects 'X'.
     */
    private static final String CHECK_CODES = "10X98765432";

    /**
     * 18 digits: a real birth date (yyyyMMdd at 6) and the ISO 7064 mod 11-2 check character.
     */
    public static boolean validateIdCard18(String id) {
        // The date is checked before the digit loop. A bad date fails here, and non-digits in the
        // first 17 places fail in the loop.
        if (id == null || id.length() != 18 || !isDate(id.substring(6, 14), "yyyyMMdd")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = id.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            sum += (c - '0') * WEIGHTS[i];
        }
        // toUpperCase lets a lowercase x match the 'X' check character.
        return Character.toUpperCase(id.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }

    /**
     * 15 digits: a real birth date (yyMMdd at 6).
     */
    public static boolean validateIdCard15(String id) {
        return id != null && id.length() == 15 && id.matches("\\d{15}") && isDate(id.substring(6, 12), "yyMMdd");
    }

    private static boolean isDate(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Non-lenient parsing rejects month 13 or February 30 instead of rolling them over into a
        // later month or year.
        format.setLenient(false);
        try {
            format.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
