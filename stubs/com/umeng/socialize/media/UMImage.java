/*
 * Plain stand-in for the Umeng share SDK (not served): an image to share, from a URL, a resource
 * or a file. Nothing is shared here, so it holds nothing.
 */
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, File file) {
    }
}
