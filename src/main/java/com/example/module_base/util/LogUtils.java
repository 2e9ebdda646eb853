/*
 * Wraps logging behind one static switch: each method checks enabled before forwarding, most to
 * the orhanobut Logger and logError to android.util.Log. initLogger configures Logger's tag,
 * method count and level; no other method here calls it.
 */
package com.example.module_base.util;

import android.util.Log;

import com.obbedex.common.base.Constants;

/**
 * 描述    Log管理类
 */

public class LogUtils {

    /**
     * Starts true and nothing in this class changes it, so as shown every call forwards.
     */
    private static boolean enabled = true;

    /**
     * The tag comes from Constants.value, two stack frames are printed per message, and
     * LogLevel.FULL lets every level through.
     */
    public static void initLogger() {
        com.orhanobut.logger.Logger
                .init(Constants.value)
                .methodCount(2)
                .logLevel(com.orhanobut.logger.LogLevel.FULL)
                .methodOffset(0);
    }

    /**
     * Goes straight to android.util.Log, so the Logger tag and frame settings from initLogger do
     * not apply here.
     */
    public static void logError(String tag, String detail) {
        if (enabled)
            Log.e(tag, detail);
    }

    public static void logDebug(String s) {
        if (enabled) {
            // The cast selects Logger.d's single-Object overload rather than the format-string
            // overload that logDebugFormatted uses.
            com.orhanobut.logger.Logger.d((Object) s);
        }
    }

    public static void logException(Throwable t, String s, Object... objects) {
        if (enabled) {
            com.orhanobut.logger.Logger.e(t, s, objects);
        }
    }

    public static void logDebugFormatted(String s, Object... objects) {
        if (enabled) {
            com.orhanobut.logger.Logger.d(s, objects);
        }
    }

    public static void logInfoFormatted(String s, Object... objects) {
        if (enabled) {
            com.orhanobut.logger.Logger.i(s, objects);
        }
    }

    public static void logWarnFormatted(String s, Object... objects) {
        if (enabled) {
            com.orhanobut.logger.Logger.w(s, objects);
        }
    }

    public static void logErrorFormatted(String s, Object... objects) {
        if (enabled) {
            com.orhanobut.logger.Logger.e(s, objects);
        }
    }

    public static void logWtfFormatted(String s, Object... objects) {
        if (enabled) {
            com.orhanobut.logger.Logger.wtf(s, objects);
        }
    }

    public static void logInfo(String s) {
        if (enabled) {
            com.orhanobut.logger.Logger.i(s);
        }
    }

    public static void logWarn(String s) {
        if (enabled) {
            com.orhanobut.logger.Logger.w(s);
        }
    }
}
