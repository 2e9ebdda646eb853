package com.example.module_signin.utils

import android.content.Context

object ScreenUtils {
    /** The screen's width in pixels. */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
