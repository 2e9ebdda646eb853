package com.example.module_signin.utils

import android.content.Context

object ScreenUtils2 {
    /** The screen width in pixels. */
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }
}
