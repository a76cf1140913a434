package app.stats;

import android.content.Context;

import app.task.JsonPayload;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * JSON helpers. Values are read by the class of the default or element: String, Integer, Long,
 * Float, Double and Boolean are converted; any other class is an interface whose implementation a
 * registered {@link Factory} makes, and which is then filled through {@link JsonPayload#setJson}.
 */
public class JsonUtils {

    /**
     * A service registry that init/addFactory/register accept. Both methods return null when the
     * interface is not registered there.
     */
    public interface Factory {
        /** The shared instance of the index-th implementation of iface. */
        <T> T resolveAt(Class<T> iface, int index);

        /** A new instance of the index-th implementation of iface on every call. */
        <T> T createAt(Class<T> iface, int index);
    }

    /**
     * Copy-on-write lets lookups iterate while another thread registers a factory.
     */
    private static final List<Factory> factories = new CopyOnWriteArrayList<>();

    /** Registers a registry that implements {@link Factory}; the cast fails at once if it does not. */
    public static void init(Object factory) {
        // Registering the same registry twice keeps one entry. Registration order sets lookup
        // priority.
        if (!factories.contains(factory)) factories.add((Factory) factory);
    }

    public static void addFactory(Object factory) { init(factory); }

    public static void register(Object factory) { init(factory); }

    /** A new instance of iface's index-th implementation from the first registry that knows it, or null. */
    private static <T> T create(Class<T> iface, int index) {
        for (Factory factory : factories) {
            // The first registry that returns non-null wins; later ones are not asked.
            T t = factory.createAt(iface, index);
            if (t != null) return t;
        }
        return null;
    }

    /** Null values remove the key, as in {@link JSONObject#put}. */
    public static void put(JSONObject json, String key, Object value) {
        // A null json or key is ignored. put failures, such as NaN or infinite doubles, are
        // printed, not thrown.
        if (json == null || key == null) return;
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putNumber(JSONObject json, String key, Number value) { put(json, key, value); }

    public static void putString(JSONObject json, String key, String value) { put(json, key, value); }

    public static void putAll(JSONObject json, Map<String, ?> map) {
        if (map == null) return;
        // wrap turns nested maps and collections into JSON objects and arrays.
        for (Map.Entry<String, ?> entry : map.entrySet()) put(json, entry.getKey(), JSONObject.wrap(entry.getValue()));
    }

    public static void putList(JSONObject json, String key, List<?> list) {
        JSONArray array = new JSONArray();
        writeAll(array, list);
        put(json, key, array);
    }

    /**
     * The value under key as the default's class, or def when it is missing or does not convert.
     * With a null default the value is read as a String.
     */
    public static <T> T getValue(JSONObject json, String key, T def) {
        // The default's runtime class picks the conversion. With def 0, both "42" and 42.7 read as
        // the Integer 42.
        return getValue(json, key, def, def == null ? String.class : def.getClass());
    }

    @SuppressWarnings("unchecked")
    private static <T> T getValue(JSONObject json, String key, T def, Class<?> type) {
        // A missing key, null json or null key yields def.
        Object value = json == null || key == null ? null : json.opt(key);
        Object result = toValue(value, type);
        return result == null ? def : (T) result;
    }

    public static <T> T optValue(JSONObject json, String key, T def) { return getValue(json, key, def); }

    public static boolean getBoolean(JSONObject json, String key, boolean def) { return getValue(json, key, def); }

    public static int getInteger(JSONObject json, String key, int def) { return getValue(json, key, def); }

    public static String getString(JSONObject json, String key, String def) { return getValue(json, key, def); }

    public static Number getNumber(JSONObject json, String key, Number def) {
        // With a null default the number branch is taken, and the result is a Double.
        return getValue(json, key, def, def == null ? Number.class : def.getClass());
    }

    /** Converts a JSON value to type, or returns null when it is missing or does not convert. */
    private static Object toValue(Object value, Class<?> type) {
        // JSON null counts as missing, so the caller gets its default.
        if (value == null || value == JSONObject.NULL) return null;
        try {
            // Any value converts to a String; for example, 5 reads as "5".
            if (type == String.class) return String.valueOf(value);
            if (type == Boolean.class) {
                if (value instanceof Boolean) return value;
                // Only "true" and "false", ignoring case, convert. "1" or "yes" give null.
                return "true".equalsIgnoreCase(value.toString()) ? Boolean.TRUE
                        : "false".equalsIgnoreCase(value.toString()) ? Boolean.FALSE : null;
            }
            if (Number.class.isAssignableFrom(type)) {
                // BigDecimal accepts "12.5" and "1e3". intValue drops the fraction (12.9 gives
                // 12). A non-numeric value, including a boolean, throws and so gives null.
                BigDecimal number = new BigDecimal(value.toString());
                if (type == Integer.class) return number.intValue();
                if (type == Long.class) return number.longValue();
                if (type == Float.class) return number.floatValue();
                return number.doubleValue();
            }
        } catch (NumberFormatException e) {
            return null;
        }
        // Any other type converts only when the value already is an instance of it.
        return type.isInstance(value) ? value : null;
    }

    private static boolean isValueType(Class<?> type) {
        return type == String.class || type == Boolean.class || Number.class.isAssignableFrom(type);
    }

    /** Reads one element: a converted value, or a new registered iface filled from a JSONObject. */
    private static Object readElement(Object value, Class<?> type, Class<?> iface, int index) {
        // Value types never go through a registry.
        if (isValueType(type)) return toValue(value, type);
        // Only a JSON object can fill a created instance; other elements are skipped.
        if (!(value instanceof JSONObject)) return null;
        // iface, when given, is the registry key instead of the declared type.
        Class<?> cls = iface != null ? iface : type;
        Object item = create(cls, index);
        // A created item that is not a JsonPayload is returned unfilled.
        if (item instanceof JsonPayload) ((JsonPayload) item).setJson((JSONObject) value);
        return item;
    }

    /** Appends every element of array that reads as type; elements that do not are skipped. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void fillFromArray(JSONArray array, List list, Class<?> type, Class<?> iface, int index) {
        if (array == null || list == null) return;
        for (int i = 0; i < array.length(); i++) {
            Object item = readElement(array.opt(i), type, iface, index);
            // Skipped elements are dropped, so the list can end up shorter than the array.
            if (item != null) list.add(item);
        }
    }

    public static void readAll(JSONArray array, List list, Class<?> type, Class<?> iface, int index) { fillFromArray(array, list, type, iface, index); }

    public static void parseList(JSONArray array, List list, Class<?> type, Class<?> iface, int index) { fillFromArray(array, list, type, iface, index); }

    public static void fillFromObject(JSONObject json, String key, List list, Class<?> type, Class<?> iface, int index) {
        fillFromArray(json == null ? null : json.optJSONArray(key), list, type, iface, index);
    }

    public static void readList(JSONObject json, String key, List list, Class<?> type, Class<?> iface, int index) { fillFromObject(json, key, list, type, iface, index); }

    /** Puts every entry of json whose key and value read as keyType and valueType. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void parseMap(JSONObject json, Map map, Class<?> keyType, Class<?> valueType, Class<?> iface, int index) {
        if (json == null || map == null) return;
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String name = keys.next();
            // Keys convert like values; with keyType Integer, "7" becomes 7. Entries whose key or
            // value fails are dropped.
            Object key = toValue(name, keyType);
            Object value = readElement(json.opt(name), valueType, iface, index);
            if (key != null && value != null) map.put(key, value);
        }
    }

    public static void readMap(JSONObject json, String key, Map map, Class<?> keyType, Class<?> valueType, Class<?> iface, int index) {
        parseMap(json == null ? null : json.optJSONObject(key), map, keyType, valueType, iface, index);
    }

    /**
     * Appends every element: a JsonPayload as its JSON, an enum as its lower-case name (the label
     * that events report), anything else as is.
     */
    public static void writeAll(JSONArray array, List<?> list) {
        if (array == null || list == null) return;
        for (Object item : list) {
            // An enum constant named BOOST_CLEAN is written as "boost_clean".
            if (item instanceof JsonPayload) array.put(((JsonPayload) item).getJson());
            else if (item instanceof Enum) array.put(((Enum<?>) item).name().toLowerCase(Locale.ROOT));
            else array.put(JSONObject.wrap(item));
        }
    }

    public static void writeList(JSONArray array, List<?> list) { writeAll(array, list); }

    public static void fillJsonArray(JSONArray array, List<?> list) { writeAll(array, list); }

    /** A new registered iface filled from the object under key, or null when there is none. */
    @SuppressWarnings("unchecked")
    public static <T> T optObject(JSONObject json, String key, Class<T> iface, int index) {
        JSONObject value = json == null ? null : json.optJSONObject(key);
        // The object is read with iface as its type, so a registry must know iface itself.
        return value == null ? null : (T) readElement(value, iface, iface, index);
    }

    public static <T> T parse(JSONObject json, String key, Class<T> iface, int index) { return optObject(json, key, iface, index); }

    /** Fills target from the object under key, if there is one. */
    public static void readInto(JSONObject json, String key, JsonPayload target) {
        JSONObject value = json == null ? null : json.optJSONObject(key);
        if (value != null && target != null) target.setJson(value);
    }

    /** Applies json to the shared instance of iface's index-th implementation, in the first registry that has one. */
    public static void applyJson(JSONObject json, Class<?> iface, int index) {
        for (Factory factory : factories) {
            // resolveAt returns the shared instance, so json changes state every user of that
            // service sees. Registries whose instance is not a JsonPayload are skipped.
            Object service = factory.resolveAt(iface, index);
            if (service instanceof JsonPayload) {
                ((JsonPayload) service).setJson(json);
                return;
            }
        }
    }

    /** Reads a JSON object from the app-private file name, or returns null. */
    public static JSONObject readFile(Context context, String name) {
        try {
            File file = new File(context.getFilesDir(), name);
            if (!file.exists()) return null;
            // The whole file is read into one buffer. Any read or parse failure gives null.
            byte[] bytes = new byte[(int) file.length()];
            try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
                int read = 0;
                while (read < bytes.length) {
                    int count = in.read(bytes, read, bytes.length - read);
                    if (count < 0) break;
                    read += count;
                }
            }
            return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /** Writes json to the app-private file name, through a temporary file so a reader never sees half of it. */
    public static boolean writeFile(Context context, String name, JSONObject json) {
        if (context == null || name == null || json == null) return false;
        File file = new File(context.getFilesDir(), name);
        // The temporary file sits in the same directory, so the rename stays on one file system.
        File tmp = new File(context.getFilesDir(), name + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return false;
        }
        // The rename alone makes the new content visible. It returns false when the rename fails.
        return tmp.renameTo(file);
    }
}
