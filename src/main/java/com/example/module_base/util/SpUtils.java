/*
 * Stores app settings in the default SharedPreferences through typed get and put helpers, plus
 * Gson-backed helpers that save an object as a JSON string. setContext must run before the first
 * access, because preferences is built lazily from that context and then cached in a static field
 * for all later calls. Every write uses commit(), which writes synchronously on the calling
 * thread.
 */
package com.example.module_base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

/**
 * 描述    sharedPreferences操作工具类:对setting，偏好设置进行各种操作
 */

public class SpUtils {

    /**
     * Public and static, so outside code can read or replace it. It is null until the first
     * getPreferences or clearPreferences call.
     */
    public static SharedPreferences preferences;

    private static Context context;

    /**
     * The context is only read when preferences is first created, so replacing it afterwards has
     * no effect.
     */
    public static void setContext(Context context) {
        SpUtils.context = context;
    }

    /**
     * 清除配置
     */
    public static void clearPreferences() {

        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        // Removes every key in this preferences file, including objects stored by putObject.
        preferences.edit().clear().commit();
    }

    /**
     * 获取配置文件
     */
    public static SharedPreferences getPreferences() {

        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }

        return preferences;
    }

    /**
     * 存储 int型数据
     */
    public static void putInt(String string, int value) {
        getPreferences().edit().putInt(string, value).commit();
    }

    /**
     * 获取 int型数据
     */
    public static int getInt(String string, int defaultValue) {
        return getPreferences().getInt(string, defaultValue);
    }

    /**
     * 存储 String型数据
     */
    public static void putString(String string, String value) {
        getPreferences().edit().putString(string, value).commit();
    }

    /**
     * 获取 String型数据
     */
    public static String getString(String string) {
        // Returns null for a missing key, unlike getStringOrDefault.
        return getPreferences().getString(string, null);
    }

    /**
     * 获取 String型数据
     */
    public static String getStringOrDefault(String string, String other) {
        return getPreferences().getString(string, other);
    }

    /**
     * Boolean 存储和获取
     */
    public static boolean getBoolean(String string, boolean defaultValue) {
        return getPreferences().getBoolean(string, defaultValue);
    }

    public static void putBoolean(String string, boolean value) {
        getPreferences().edit().putBoolean(string, value).commit();
    }

    /**
     * Returns a Long boxed from the primitive result, so it is never null.
     */
    public static Long getLong(String string, long defaultValue) {
        return getPreferences().getLong(string, defaultValue);
    }

    public static void putLong(String string, long value) {
        getPreferences().edit().putLong(string, value).commit();
    }

    /**
     * 存储字符串
     */
    public static void putStringValue(final String key, final String value) {
        getPreferences().edit().putString(key, value).commit();
    }

    /**
     * 取出字符串
     */
    public static String getStringWithDefault(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    /**
     * 根据key删除SharePreference中的数据
     */
    public static void removePreference(String key) {
        getPreferences().edit().remove(key).commit();
    }

    /**
     * 存储对象
     *
     * @param key 存储的key
     * @param obj 对象
     */
    public static void putObject(String key, Object obj) {
        // Saves obj as JSON under key. Reading it back needs getObject with a class that Gson can
        // build from that JSON.
        putString(key, new Gson().toJson(obj));
    }

    /**
     * 获取对象
     *
     * @param key   存储的key
     * @param clazz 对象类型
     */
    public static Object getObject(String key, Class clazz) {
        // A missing key gives Gson the empty string, which it turns into null. Callers must cast
        // the result to clazz themselves.
        String json = getStringOrDefault(key, "");
        return new Gson().fromJson(json, clazz);
    }
}
