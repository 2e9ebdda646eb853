/*
 * Plain stand-in for the Baidu OCR camera module (not published): its native image check needs
 * the OCR licence, which is never held here, so init reports that it is not available.
 */
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {

    public static void init(Context context, String license, InitCallback callback) {
        callback.onError(-1, new IllegalStateException("The OCR camera check is not available"));
    }

    public static void release() {
    }

    public interface InitCallback {
        void onError(int errorCode, Throwable cause);
    }
}
