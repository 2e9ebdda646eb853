/*
 * Thin wrappers over android.util.Log that write each message at the named level under one fixed
 * tag, each call gated by the DEBUG flag.
 */
package com.belnetro.yzy.utlis;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "CAONIMA";
    /**
     * Set to true, so every call reaches the log; setting it to false silences all five methods.
     */
    private static final Boolean DEBUG = true;

    public static void debug(String msg) {
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }
    public static void info(String msg) {
        if (DEBUG) {
            Log.i(TAG, msg);
        }
    }
    public static void error(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }
    public static void warn(String msg) {
        if (DEBUG) {
            Log.w(TAG, msg);
        }
    }

    public static void logWtf(String msg) {
        if (DEBUG) {
            Log.wtf(TAG, msg);
        }
    }
}
