/*
 * Reads two values through the application context that BaseApplication supplies: the installed
 * app's version name, from PackageManager, and the ANDROID_ID setting. Both come back as plain
 * strings.
 */
package com.example.module_base.util

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.provider.Settings
import com.example.module_base.base.BaseApplication

object AppInfo {

    /**
     * 获取当前应用的版本名
     */
    fun getAppVersionName(): String {
        var versionName = ""
        try {
            // ---get the package info---
            val pm: PackageManager = BaseApplication.getAppContext().packageManager
            val pi: PackageInfo = pm.getPackageInfo(BaseApplication.getAppContext().packageName, 0)
            versionName = pi.versionName
            // A null or empty version name gives an empty string, and so does any exception thrown
            // by the lookup.
            if (versionName == null || versionName.isEmpty()) {
                return ""
            }
        } catch (e: Exception) {
            versionName = ""
        }

        return versionName
    }

    /**
     * 获取手机ANDROID_ID
     */
    fun getPhoneUUID(): String {
        val androidID: String =
            Settings.System.getString(
                BaseApplication.getAppContext().contentResolver,
                Settings.Secure.ANDROID_ID
            )
        return androidID
    }
}
