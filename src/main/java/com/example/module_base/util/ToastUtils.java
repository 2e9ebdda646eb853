/*
 * Shows toasts through one shared Toast built from the root application context. createToast
 * creates it on first use and afterwards only replaces its text and duration, so a new message
 * updates the toast already showing instead of queuing behind it. The show methods differ only in
 * where the text comes from and which duration they pass.
 */
package com.example.module_base.util;

import android.content.Context;
import android.widget.Toast;

import com.example.module_base.base.BaseApplication;

/**
 * 描述  Toast工具类
 */

public class ToastUtils {
    /**
     * Created once from the root context and then reused for every message.
     */
    private static Toast toast;
    private static Toast spareToast;

    private static Toast createToast(final CharSequence cs,
                                     final int duration) {
        if (toast == null) {
            toast = Toast.makeText(BaseApplication.getRootContext(), cs,
                    duration);
        } else {
            toast.setText(cs);
            toast.setDuration(duration);
        }
        return toast;
    }

    /**
     * 短时间显示Toast
     *
     * @param info 显示的内容 - CharSequence
     */
    public static void showShortToast(CharSequence info) {
        createToast(info, Toast.LENGTH_SHORT).show();
    }

    /**
     * 短时间显示Toast
     *
     * @param resId 字符串资源ID
     */
    public static void showShortToastRes(int resId) {
        CharSequence cs = BaseApplication.getRootContext().getResources()
                .getText(resId);

        createToast(cs, Toast.LENGTH_SHORT).show();

    }

    /**
     * 长时间显示Toast
     *
     * @param info 显示的内容 - CharSequence
     */
    public static void showLongToast(CharSequence info) {
        createToast(info, Toast.LENGTH_LONG).show();
    }

    /**
     * 长时间显示Toast
     *
     * @param resId 字符串资源ID
     */
    public static void showLongToastRes(int resId) {
        CharSequence cs = BaseApplication.getRootContext().getResources()
                .getText(resId);
        createToast(cs, Toast.LENGTH_LONG).show();
    }


    /*
   用于控制toast的显示时间
    */
    public static void showToast(CharSequence info, int duration) {
        // duration is passed to Toast unchanged, so it should be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        createToast(info, duration).show();
    }

    /**
     * 防止重复显示的Toast
     */
    public static void showToastWithContext(Context act, int resId, int duration) {
        // act is used only to resolve the string; the toast shown is still the shared one made
        // from the root context.
        CharSequence cs = act.getResources().getText(resId);
        createToast(cs, duration).show();
    }

}
