package com.example.module_base.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obbedex.common.utils.DialogUtils;

/**
 * The loading dialog of DialogUtils, closed by dismiss() or, at the latest, after the given time.
 */
public class LoadingDialogUtil {

    private static final LoadingDialogUtil instance = new LoadingDialogUtil();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = this::dismiss;

    public static LoadingDialogUtil getInstance() {
        return instance;
    }

    /**
     * @param context   the screen that shows the dialog (an Activity)
     * @param timeoutMs the dialog closes by itself after this many milliseconds
     */
    public void show(Context context, int timeoutMs) {
        DialogUtils.showLoading((Activity) context, null, true);
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, timeoutMs);
    }

    public void dismiss() {
        handler.removeCallbacks(timeout);
        DialogUtils.dismissLoading();
    }
}
