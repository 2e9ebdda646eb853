/*
 * Builds both dialogs from one layout through create, then wires the buttons. Each click first
 * dismisses the dialog and only then calls the listener, so a listener that opens another dialog
 * or leaves the screen finds this one already gone. The back key cancels the dialog as it does for
 * any Dialog, and then no listener method is called.
 */
package com.belnetro.yzy.utlis;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belnetro.yzy.R;

/**
 * Confirmation dialogs: a title, a message laid out by the given gravity, and buttons that close
 * the dialog before they call the listener.
 */
public class DialogHelper {

    /** Asks with 取消 and 确定. */
    public static void showDualChoiceDialog(Context context, String title, String message, int gravity, OnDualClickListener listener) {
        Dialog dialog = create(context, title, message, gravity);
        dialog.findViewById(R.id.dialog_helper_tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCancelClick(v);
        });
        dialog.findViewById(R.id.dialog_helper_tv_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onConfirmClick(v);
        });
        dialog.show();
    }

    /** Tells with 确定 only. */
    public static void showCustomSureDialog(Context context, String title, String message, int gravity, OnSureClickListener listener) {
        Dialog dialog = create(context, title, message, gravity);
        // The cancel button is hidden with GONE, so it takes no space, and this dialog answers
        // only through onSureClick.
        dialog.findViewById(R.id.dialog_helper_tv_cancel).setVisibility(View.GONE);
        dialog.findViewById(R.id.dialog_helper_tv_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onSureClick(v);
        });
        dialog.show();
    }

    private static Dialog create(Context context, String title, String message, int gravity) {
        Dialog dialog = new Dialog(context);
        // The window title has to be dropped before setContentView; the title shown is the one in
        // the layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_helper);
        ((TextView) dialog.findViewById(R.id.dialog_helper_tv_title)).setText(title);
        TextView messageView = dialog.findViewById(R.id.dialog_helper_tv_message);
        messageView.setText(message);
        // The gravity applies to the message only; the title keeps the layout's alignment.
        messageView.setGravity(gravity);
        return dialog;
    }

    /**
     * Both methods are called after the dialog is dismissed, with the tapped button as the view.
     */
    public interface OnDualClickListener {
        void onCancelClick(View view);

        void onConfirmClick(View view);
    }

    public interface OnSureClickListener {
        void onSureClick(View view);
    }
}
