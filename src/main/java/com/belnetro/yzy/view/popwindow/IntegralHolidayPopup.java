/*
 * Shows a centered dialog presenting the current user's holiday data: an image loaded with Glide,
 * a title and a remark. A single lazily created instance keeps the last dialog in a public field;
 * show builds a fresh dialog each time unless the previous one is still on screen, then sizes it
 * and shows it through applyWindowLayout.
 */
package com.belnetro.yzy.view.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.module_base.entity.UserEntity;
import com.belnetro.yzy.R;
import com.belnetro.yzy.utlis.UserUtils;

public class IntegralHolidayPopup {
    public Dialog dialog;


    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile IntegralHolidayPopup instance = null;

    public static IntegralHolidayPopup getInstance() {
        if (instance == null) {
            synchronized (IntegralHolidayPopup.class) {
                if (instance == null) {
                    instance = new IntegralHolidayPopup();
                }
            }
        }
        return instance;
    }


    public void show(Context context,DialogInterface.OnDismissListener orDismissListener){
        // A second call while the dialog is showing does nothing, so the listener passed then is
        // not attached.
        if (dialog != null && dialog.isShowing()){
            return;
        }
        int layout = R.layout.dialog_integral_holiday;
        dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(layout, null);
        dialog.setContentView(contentView);
        dialog.setOnDismissListener(orDismissListener);
        contentView.findViewById(R.id.pop_left).setOnClickListener(v -> dialog.dismiss());
        UserEntity entity = UserUtils.getUserEntity();
        Glide.with(context)
                .load(entity.getDatas().getPicUrl())
                .into((ImageView) contentView.findViewById(R.id.iv_holiday));
        ((TextView) contentView.findViewById(R.id.tv_holiday_title)).setText(entity.getDatas().getTitle());
        ((TextView) contentView.findViewById(R.id.tv_holiday_content)).setText(entity.getDatas().getRemark());
        applyWindowLayout(context, dialog, contentView, Gravity.CENTER);
    }

    private void applyWindowLayout(Context context, Dialog dialog, View contentView, int gravity) {
        // The layout params exist here only because setContentView has already attached the view;
        // a view inflated with a null root has none before that.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        int w = context.getResources().getDisplayMetrics().widthPixels;
        // Example: at density 3 on a 1080-pixel-wide screen, 80 dp is 240 pixels, so the dialog is
        // 840 pixels wide with 24-pixel margins.
        params.width = w - dpToPx(context, 80f);
        params.bottomMargin = dpToPx(context, 8f);
        params.leftMargin = dpToPx(context, 8f);
        contentView.setLayoutParams(params);
        dialog.setCanceledOnTouchOutside(true);
        // Set after the touch-outside call, so the back key does not close the dialog.
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(gravity);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation2);
        dialog.show();
    }

    private int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }
}
