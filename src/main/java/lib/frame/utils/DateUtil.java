/*
 * Formats time values to minute precision in the device's default time zone.
 */
package lib.frame.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * "yyyy-MM-dd HH:mm" from a unix time in seconds or milliseconds, or from a "yyyy-MM-dd HH:mm:ss"
     * text; any other text is returned as it is.
     */
    public static String getDate(String time) {
        if (time == null) {
            return "";
        }
        SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String t = time.trim();
        // Nine or ten digits are taken as seconds and multiplied by 1000. Eleven to thirteen
        // digits are taken as milliseconds, so 1700000000 and 1700000000000 give the same instant.
        if (t.matches("\\d{9,13}")) {
            long v = Long.parseLong(t);
            return out.format(new Date(t.length() > 10 ? v : v * 1000));
        }
        try {
            return out.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(t));
        } catch (ParseException e) {
            return time;
        }
    }
}
