/*
 * Static wrappers over one MMKV instance. mmkv is null until it is assigned, so any call before
 * that throws NullPointerException.
 */
package storage;

import com.tencent.mmkv.MMKV;

/** The app's key-value store, opened at start by LiveInit. */
public final class LocalStore {
    public static MMKV mmkv;

    private LocalStore() {
    }

    public static void put(String key, long value) {
        mmkv.encode(key, value);
    }

    public static void put(String key, String value) {
        mmkv.encode(key, value);
    }

    /** The text kept under the key, or "" if none. */
    public static String getString(String key) {
        // A missing key and a stored empty string read back the same.
        return mmkv.decodeString(key, "");
    }
}
