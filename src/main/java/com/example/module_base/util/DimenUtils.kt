/*
 * Converts between dp, sp and pixels. Each call reads the density values from the application
 * context's display metrics.
 */
package com.example.module_base.util

import com.example.module_base.base.BaseApplication

object DimenUtils {

    /**
     * Multiplies by density and adds 0.5 but keeps the fraction, e.g. 10 dp at density 2.0 gives
     * 20.5.
     */
    fun dip2px(dpValue: Float): Float {
        val context = BaseApplication.getAppContext()
        val scale = context.resources.displayMetrics.density
        return dpValue * scale + 0.5f
    }

    fun dip2px(dpValue: Int): Float {
        val context = BaseApplication.getAppContext()
        val scale = context.resources.displayMetrics.density
        return dpValue * scale + 0.5f
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun px2dip(pxValue: Int): Int {
        val context = BaseApplication.getAppContext()
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before toInt() rounds to the nearest value, e.g. 25 px at density 2.0 gives
        // 12.5 + 0.5 = 13.
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率 pixel(px) 的单位 转成为 sp
     */
    fun px2sp(pxValue: Int): Float {
        val context = BaseApplication.getAppContext()
        // scaledDensity also includes the user's font size setting.
        val scale = context.resources.displayMetrics.scaledDensity
        return (pxValue / scale + 0.5f)
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    fun sp2px(spValue: Int): Float {
        val context = BaseApplication.getAppContext()
        val scale = context.resources.displayMetrics.scaledDensity
        return spValue * scale + 0.5f
    }

}
