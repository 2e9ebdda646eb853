/*
 * Declares the callbacks a refresh header or footer view implements. It exposes its view, spinner
 * style and colours, and it gets initialisation, drag progress, animation start and finish calls
 * from a SmartRefreshLayout kernel or layout.
 */
package com.belnetro.yzy.ui.refresh;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 刷新组件接口
 */
public interface RefreshComponent {
    /**
     * @return 获取视图
     */
    @NonNull
    View getView();

    SpinnerStyle getSpinnerStyle();

    /**
     * onReleasing and onMoving take the same parameters in the same order: percent, offset, footer
     * height and extend height.
     */
    void onReleasing(float percent, int offset, int footerHeight, int extendHeight);

    void setPrimaryColors(@ColorInt int... colors);

    void onMoving(float percent, int offset, int footerHeight, int extendHeight);

    void onInitialized(RefreshKernel kernel, int footerHeight, int extendHeight);

    void onStartAnimator(RefreshLayout refreshLayout, int footerHeight, int extendHeight);

    int onFinish(RefreshLayout refreshLayout, boolean success);

}
