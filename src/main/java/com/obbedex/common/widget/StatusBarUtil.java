/*
 * Sets up the activity window's status bar through static calls. setColor and setStatusBar both
 * clear the translucent flag and turn on drawing of system bar backgrounds, without which
 * setStatusBarColor has no effect. setTransparent runs setStatusBar and then makes the colour
 * transparent. setTranslucent only adds the translucent flag, which a later setColor, setStatusBar
 * or setTransparent clears again.
 */
package com.obbedex.common.widget;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obbedex.common.R;

/**
 * 状态栏工具：颜色、透明与半透明
 */
public class StatusBarUtil {

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setDefaultColor(Activity activity) {
        setColor(activity, ContextCompat.getColor(activity, R.color.status_bar));
    }

    /**
     * Content is drawn under a fully transparent status bar.
     */
    public static void setTransparent(Activity activity) {
        setStatusBar(activity);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void setStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Lays content out under the status bar, keeping the insets stable as the bars show and
        // hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
