package app.booster.logic.utils;

/** Text for views that must not show "null". */
public class StringUtils {
    public static String safe(String text) {
        return text == null ? "" : text;
    }
}
