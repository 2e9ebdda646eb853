/*
 * Stand-in for PictureSelector 2.x (not served in a support-library form): the folder where the
 * picker keeps its copies of picked images, and their removal once the caller is done.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {

    public static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), "picture_selector");
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
