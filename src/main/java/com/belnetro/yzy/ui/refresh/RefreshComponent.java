package com.belnetro.yzy.ui.refresh;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.a.g_2;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.b.c_2;

/**
 * 刷新组件接口
 */
public interface RefreshComponent {
    /**
     * @return 获取视图
     */
    @NonNull
    View getView();

    c_2 getSpinnerStyle();

    void onReleasing(float percent, int offset, int footerHeight, int extendHeight);

    /**
     * Varargs, so callers may pass no colors at all; implementations must accept an empty array.
     */
    void setPrimaryColors(@ColorInt int... colors);

    void onMoving(float percent, int offset, int footerHeight, int extendHeight);

    void onInitialized(g_2 kernel, int footerHeight, int extendHeight);

    void onStartAnimator(h refreshLayout, int footerHeight, int extendHeight);

    int onFinish(h refreshLayout, boolean success);

}
