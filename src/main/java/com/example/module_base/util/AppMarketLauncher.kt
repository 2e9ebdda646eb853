package com.example.module_base.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object AppMarketLauncher {

    fun goToMarket(context: Context) {
        val uri = Uri.parse("market://details?id=" + context.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // startActivity throws ActivityNotFoundException when no installed app handles market
        // links, and the toast is shown instead of crashing.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToast("您未安装应用市场", 1000)
        }
    }
}
