/*
 * Keeps one loading dialog tied to the most recent context. getInstance returns the single manager
 * and rebuilds the static dialog whenever a different context is passed in. show and dismiss act
 * on the current dialog, so callers obtain the manager with their own context before showing.
 */
package com.obbedex.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obbedex.common.R;

public class LoadingDialogManager {
    private Context context;
    /**
     * Static, though only the single instance reads or replaces it.
     */
    private static Dialog loadingDialog;
    private static LoadingDialogManager instance;

    /**
     * The dialog is created here and stays bound to this context until another context is passed in.
     */
    private LoadingDialogManager(Context context) {
        this.context = context;

        loadingDialog = new Dialog(this.context, R.style.CustomProgressDialog);
    }

    /**
     * Later calls return the same instance; a different context rebinds it to a new dialog.
     */
    public static LoadingDialogManager getInstance(Context context) {
        synchronized (LoadingDialogManager.class) {
            if (instance == null) {
                instance = new LoadingDialogManager(context);
            } else if (instance.context != context) {
                // Hides the old dialog unless its Activity is already finishing; an old context
                // that is not an Activity always gets dismiss called.
                if (!(instance.context instanceof Activity) || !((Activity) instance.context).isFinishing()) {
                    instance.dismiss();
                }
                instance.context = context;
                loadingDialog = new Dialog(context, R.style.CustomProgressDialog);
            }
        }
        return instance;
    }

    public void show() {
        // The content view is inflated anew on every show and replaces the dialog's previous
        // content.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        if (loadingDialog != null) {
            // The back key can always close this dialog; touches outside it cannot.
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
