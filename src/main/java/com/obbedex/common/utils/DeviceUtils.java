/*
 * Reads device identity and screen data from Android system services. init must run first, because
 * getDeviceId uses the TelephonyManager that init keeps in a static field.
 */
package com.obbedex.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

/**
 * 手机辅助工具类
 */
public class DeviceUtils {

    /**
     * Stays null until init runs, and getDeviceId would then throw a NullPointerException.
     */
    private static TelephonyManager telephonyManager;
    private static Context context;

    public static void init(Context context) {
        DeviceUtils.context = context;
        telephonyManager = (TelephonyManager) DeviceUtils.context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * 获取手机IMEI，获取不到时返回当前时间戳
     *
     * @return 手机IMEI
     */
    public static String getDeviceId() {
        String deviceId = telephonyManager.getDeviceId();
        // When the IMEI is null or empty, the current epoch milliseconds are returned instead, so
        // such ids change from call to call.
        return TextUtils.isEmpty(deviceId) ? String.valueOf(System.currentTimeMillis()) : deviceId;
    }

    /**
     * 获取手机型号
     *
     * @return 手机型号
     */
    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm with the default display's metrics.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
