/*
 * Shows one shared loading dialog at a time. showLoading hides whatever dialog the static field
 * still holds, then builds a new one from the dialog_loading layout; dismissLoading hides it.
 */
package com.obbedex.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obbedex.common.R;

/**
 * 对话框对象工具类
 */

public class DialogUtils {
    /**
     * Only the most recent dialog is kept. Calling showLoading again first dismisses the earlier
     * one before replacing the reference.
     */
    private static Dialog loadingDialog;

    /**
     * 显示加载框
     */
    public static void showLoading(Activity activity, String message, boolean cancelActivity) {
        // Hides the earlier dialog first, so it is not left on screen after its reference is
        // overwritten.
        dismissLoading();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
        loadingDialog = new Dialog(activity, R.style.CustomProgressDialog);
        // cancelActivity only sets whether the back key can close the dialog; touches outside it
        // never close it.
        loadingDialog.setCancelable(cancelActivity);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        loadingDialog.show();
    }

    /**
     * 取消加载框
     */
    public static void dismissLoading() {
        // Does nothing before the first showLoading or when the dialog is already hidden; the
        // reference is kept after dismissal.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}
