/*
 * Shows a ProgressBar that is switched to indeterminate mode at construction, so it spins rather
 * than showing an amount.
 */
package com.obbedex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * “正在加载”的转圈动画
 */
public class ProgressWheel extends ProgressBar {

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
