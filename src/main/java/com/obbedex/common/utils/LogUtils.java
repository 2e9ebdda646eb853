/*
 * Routes all logging through one on/off switch. logError writes to android.util.Log, and every
 * other method writes to the Logger library. initLogger sets up Logger with the tag from
 * Constants.value, two call-site lines per entry and full log level.
 */
package com.obbedex.common.utils;

import android.util.Log;

import com.obbedex.common.base.Constants;

public class LogUtils {

    /**
     * Every method checks this before logging, so false silences all of them.
     */
    private static boolean enabled = true;

    public static void initLogger() {
        // Logger-based methods use this tag and these settings only after initLogger has run.
        com.orhanobut.logger.Logger.init(Constants.value)
                .methodCount(2)
                .logLevel(com.orhanobut.logger.LogLevel.FULL)
                .methodOffset(0);
    }

    public static void logError(String tag, String msg) {
        if (enabled) Log.e(tag, msg);
    }

    public static void logDebugObject(String object) {
        // The cast selects the single-Object overload rather than the one taking a message and
        // arguments.
        if (enabled) com.orhanobut.logger.Logger.d((Object) object);
    }

    public static void logThrowable(Throwable t, String message, Object... args) {
        // message and args are passed on as a format string and its arguments, with t logged
        // alongside them.
        if (enabled) com.orhanobut.logger.Logger.e(t, message, args);
    }

    public static void logVerbose(String message, Object... args) {
        if (enabled) com.orhanobut.logger.Logger.v(message, args);
    }

    public static void logInfo(String message, Object... args) {
        if (enabled) com.orhanobut.logger.Logger.i(message, args);
    }

    public static void logWarning(String message, Object... args) {
        if (enabled) com.orhanobut.logger.Logger.w(message, args);
    }

    public static void logDebug(String message, Object... args) {
        if (enabled) com.orhanobut.logger.Logger.d(message, args);
    }

    public static void logWtf(String message, Object... args) {
        if (enabled) com.orhanobut.logger.Logger.wtf(message, args);
    }

    public static void logInfoMessage(String msg) {
        if (enabled) com.orhanobut.logger.Logger.i(msg);
    }

    public static void logDebugMessage(String msg) {
        if (enabled) com.orhanobut.logger.Logger.d(msg);
    }
}
