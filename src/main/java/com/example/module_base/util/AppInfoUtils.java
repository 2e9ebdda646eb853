/*
 * Reads the app's version name and code from PackageManager via the application context.
 * getVersionName falls back to a built-in default when the lookup throws, while getVersionCode
 * passes any exception to its caller.
 */
package com.example.module_base.util;

import com.example.module_base.base.BaseApplication;

/**
 * 获取版本相关的工具类
 */
public class AppInfoUtils {
    public static String getVersionName() {
        String versionName = "2.6.3";
        try {
            versionName = BaseApplication.getAppContext().getPackageManager().getPackageInfo(BaseApplication.getAppContext().getPackageName(), 0).versionName;
        } catch (Exception e) {

        }
        return versionName;
    }

    public static int getVersionCode() throws Exception {
        return BaseApplication.getAppContext().getPackageManager().getPackageInfo(BaseApplication.getAppContext().getPackageName(), 0).versionCode;
    }
}
