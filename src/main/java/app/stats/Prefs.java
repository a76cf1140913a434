package app.stats;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key-value settings in one SharedPreferences file. {@link #init} runs in
 * BaseApplication.attachBaseContext, before anything reads or writes.
 */
public class Prefs {
    /**
     * Null until init runs, so any get or put before it throws NullPointerException.
     */
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) { return getBoolean(key, false); }

    public static boolean getBoolean(String key, boolean def) { return prefs.getBoolean(key, def); }

    /**
     * apply() updates the in-memory values at once and writes the file in the background, so a
     * read right after sees the new value.
     */
    public static void putBoolean(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); }

    public static int getInt(String key, int def) { return prefs.getInt(key, def); }

    public static void putInt(String key, int value) { prefs.edit().putInt(key, value).apply(); }

    public static long getLong(String key, long def) { return prefs.getLong(key, def); }

    public static void putLong(String key, long value) { prefs.edit().putLong(key, value).apply(); }

    /**
     * An absent key reads as "" here, not null.
     */
    public static String getString(String key) { return getString(key, ""); }

    public static String getString(String key, String def) { return prefs.getString(key, def); }

    public static void putString(String key, String value) { prefs.edit().putString(key, value).apply(); }
}
