/*
 * Formats epoch-millisecond timestamps in the default time zone. A new SimpleDateFormat is built
 * per call.
 */
package app.stats;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 *
 * */
public class DateUtils2 {

    /**
     * HH
     * @param time
     * @return
     */
    public static String formatHour(long time) {
        // "HH" is the 24-hour hour, 00 to 23.
        SimpleDateFormat sdf = new SimpleDateFormat("HH", Locale.ENGLISH);
        Date d = new Date(time);

        return sdf.format(d);
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     * @param time
     * @return
     */
    public static String formatDateTime(long time) {
        // Example output: "2000-01-31 13:05:09".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date d = new Date(time);

        return sdf.format(d);
    }
}
