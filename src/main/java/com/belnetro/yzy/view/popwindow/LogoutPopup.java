/*
 * Shows a centered two-button logout confirmation dialog from a lazily created single instance.
 * The left button only dismisses; the right one runs the caller's listener, and closing after
 * confirming is up to that listener. Sizing and showing follow the width and margin rules in
 * applyWindowLayout below.
 */
package com.belnetro.yzy.view.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnetro.yzy.R;

public class LogoutPopup {
    public Dialog dialog;

    private static volatile LogoutPopup instance = null;

    public static LogoutPopup getInstance() {
        if (instance == null) {
            synchronized (LogoutPopup.class) {
                if (instance == null) {
                    instance = new LogoutPopup();
                }
            }
        }
        return instance;
    }

    public void show(Context context, View.OnClickListener submit) {
        // A new dialog is built when none exists or the last one is no longer showing; otherwise
        // the call does nothing.
        if (dialog == null || !dialog.isShowing()) {
            int layout = R.layout.dialog_logout_1;
            dialog = new Dialog(context, R.style.BottomDialog);
            View contentView = LayoutInflater.from(context).inflate(layout, null);
            dialog.setContentView(contentView);
            contentView.findViewById(R.id.pop_left).setOnClickListener(v -> dialog.dismiss());
            contentView.findViewById(R.id.pop_right).setOnClickListener(submit);
            applyWindowLayout(context, dialog, contentView, Gravity.CENTER);
        }
    }

    private void applyWindowLayout(Context context, Dialog dialog, View contentView, int gravity) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        int w = context.getResources().getDisplayMetrics().widthPixels;
        // Width is the screen width minus 80 dp, leaving room on both sides; the 8 dp margins are
        // converted the same way.
        params.width = w - dpToPx(context, 80f);
        params.bottomMargin = dpToPx(context, 8f);
        params.leftMargin = dpToPx(context, 8f);
        contentView.setLayoutParams(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(gravity);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation2);
        dialog.show();
    }

    private int dpToPx(Context context, float dp) {
        // Converts using the current display density and truncates toward zero; 8 dp at density
        // 2.75 gives 22 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }
}
