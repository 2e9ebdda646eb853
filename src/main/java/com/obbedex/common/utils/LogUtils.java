package com.obbedex.common.utils;

import android.util.Log;

import com.obbedex.common.base.Constants;

public class LogUtils {

    /**
     * Every method below checks this flag, and nothing in this class ever sets it to false.
     */
    private static boolean enabled = true;

    public static void initLogger() {
        com.orhanobut.a.f_2.a(Constants.value)
                .a(2)
                .a(com.orhanobut.a.e_2.FULL)
                .b(0);
    }

    /**
     * Goes straight to android.util.Log and bypasses the logger configured in initLogger.
     */
    public static void logError(String tag, String msg) {
        if (enabled) Log.e(tag, msg);
    }

    public static void logDebugObject(String object) {
        if (enabled) com.orhanobut.a.f_2.a((Object) object);
    }

    public static void logThrowable(Throwable t, String message, Object... args) {
        if (enabled) com.orhanobut.a.f_2.a(t, message, args);
    }

    public static void logVerbose(String message, Object... args) {
        if (enabled) com.orhanobut.a.f_2.b(message, args);
    }

    public static void logInfo(String message, Object... args) {
        if (enabled) com.orhanobut.a.f_2.c(message, args);
    }

    public static void logWarning(String message, Object... args) {
        if (enabled) com.orhanobut.a.f_2.d(message, args);
    }

    public static void logDebug(String message, Object... args) {
        if (enabled) com.orhanobut.a.f_2.d(message, args);
    }

    public static void logWtf(String message, Object... args) {
        if (enabled) com.orhanobut.a.f_2.f(message, args);
    }

    public static void logInfoMessage(String msg) {
        if (enabled) com.orhanobut.a.f_2.c(msg);
    }

    public static void logDebugMessage(String msg) {
        if (enabled) com.orhanobut.a.f_2.d(msg);
    }
}
