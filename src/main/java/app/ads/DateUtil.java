/*
 * Formats epoch-millisecond timestamps as "yyyy-MM-dd HH:mm:ss" with one shared formatter, and
 * returns "" for a timestamp of exactly zero.
 */
package app.ads;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static String formatDate(long timestamp) {
        if (timestamp == 0)
            return "";
        Date d = new Date(timestamp);
        return dateFormat.format(d);
    }
}
