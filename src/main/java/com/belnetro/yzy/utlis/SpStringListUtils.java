/*
 * Stores a list of strings in the private "SharedPrefsStrList" preferences file as one count key,
 * KEY + "size", plus one string key per item, KEY + index. Writers replace the whole list:
 * saveStringList clears the old entries, then writes the count and the items, and readers rebuild
 * the list from the count. Every write is its own synchronous commit.
 */
package com.belnetro.yzy.utlis;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class SpStringListUtils {
    public static final String PREFS_NAME = "SharedPrefsStrList";

    private static void putInt(Context context, String key, int value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    private static void putString(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * A null list leaves storage untouched. Clearing first keeps a shorter new list from leaving
     * old item keys behind; for example, saving [a, b] under "tags" writes tagssize=2, tags0=a and
     * tags1=b.
     */
    public static void saveStringList(Context context, final String KEY, List<String> list) {
        if (list != null) {
            removeStringList(context, KEY);
            int size = list.size();
            putInt(context, KEY + "size", size);
            for (int i = 0; i < size; i++) {
                putString(context, KEY + i, list.get(i));
            }
        }
    }

    private static int getInt3(Context context, final String KEY, int defult) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return settings.getInt(KEY, defult);
    }

    private static String getString3(Context context, final String KEY, String defult) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return settings.getString(KEY, defult);
    }

    /**
     * Returns an empty list when no count is stored; a missing item key comes back as null in its
     * slot.
     */
    public static List<String> getStringList(Context context, final String KEY) {
        List<String> list = new ArrayList<>();
        int size = getInt3(context, KEY + "size", 0);
        for (int i = 0; i < size; i++) {
            list.add(getString3(context, KEY + i, null));
        }
        return list;
    }

    /**
     * A list whose stored count is 0 or absent returns early and removes nothing.
     */
    public static void removeStringList(Context context, final String KEY) {
        int size = getInt3(context, KEY + "size", 0);
        if (size == 0) {
            return;
        }
        remove(context, KEY + "size");
        for (int i = 0; i < size; i++) {
            remove(context, KEY + i);
        }
    }

    /**
     * value must be non-null, since value.equals is called on it. Matches are removed from the
     * in-memory copy with removeAll, which drops every equal entry, and the shortened list is
     * written back through saveStringList.
     */
    public static void removeFromStringList(Context context, final String KEY, String value) {
        int size = getInt3(context, KEY + "size", 0);
        if (size == 0) {
            return;
        }
        List<String> strings = getStringList(context, KEY);
        List<String> strings1 = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (value.equals(strings.get(i))) {
                if (i >= 0 && i < size) {
                    strings1.add(strings.get(i));
                    remove(context, KEY + i);
                    putInt(context, KEY + "size", size-1);
                }
            }
        }
        strings.removeAll(strings1);
        saveStringList(context, KEY, strings);
    }

    public static void remove(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Clears every key in this preferences file, covering all lists at once.
     */
    public static void clearAll(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.commit();
    }
}
