package com.obbedex.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obbedex.common.R;

public class LoadingDialogManager {
    private Context context;
    private static Dialog loadingDialog;
    private static LoadingDialogManager instance;

    /**
     * The dialog is created once here and stays bound to this first context.
     */
    private LoadingDialogManager(Context context) {
        this.context = context;

        loadingDialog = new Dialog(this.context, R.style.CustomProgressDialog);
    }

    /**
     * The context is used only on the first call. Later calls return the same instance and ignore
     * their argument.
     */
    public static LoadingDialogManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LoadingDialogManager.class) {
                if (instance == null) {
                    instance = new LoadingDialogManager(context);
                }
            }
        }
        return instance;
    }

    public void show() {
        // The layout is inflated again on every show and replaces the dialog's previous content.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        if (loadingDialog != null) {
            // Always cancelable with the back key, unlike DialogUtils, where the caller chooses.
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            loadingDialog.show();
        }
    }

    public void dismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
