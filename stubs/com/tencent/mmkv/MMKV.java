// Stand-in for MMKV (com.tencent:mmkv), whose core is an Android native library that does not load on
// the JVM. Values live in the app's SharedPreferences file "mmkv_default", written synchronously, so
// they survive an app restart. Only the members the app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public final class MMKV {
    private static final String FILE_NAME = "mmkv_default";
    private static volatile MMKV defaultInstance;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Returns nothing here; real MMKV.initialize returns its root directory.
     */
    public static void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultInstance = new MMKV(app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE));
    }

    public static MMKV defaultMMKV() {
        MMKV instance = defaultInstance;
        if (instance == null) {
            throw new IllegalStateException("MMKV.initialize(context) was not called");
        }
        return instance;
    }

    public boolean encode(String key, String value) {
        // Each write commits a SharedPreferences file; real MMKV writes to memory-mapped files.
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    // A key stored with another type reads as the default.

    public String decodeString(String key, String defaultValue) {
        try {
            return prefs.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public int decodeInt(String key, int defaultValue) {
        try {
            return prefs.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        try {
            return prefs.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key, long defaultValue) {
        try {
            return prefs.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).commit();
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }
}
