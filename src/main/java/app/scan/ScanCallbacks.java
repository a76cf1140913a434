/*
 * registerListener has an empty body, so calling it registers nothing.
 */
package app.scan;

public final class ScanCallbacks {

    // 空实现
    public static void registerListener(JunkScanner.ScanListener listener) {
    }
}
