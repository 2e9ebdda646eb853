package com.example.module_base.base

import com.example.module_base.util.ToastUtils

/**
 * The view side of the Kotlin screens' presenters.
 */
interface BaseView {
    fun showLoading(title: String?) {}

    fun stopLoading() {}

    fun showErrorTip(msg: String?) {}

    /** Presenters report a failed request here; it is shown as a toast unless the screen overrides it. */
    fun onError(msg: String?) {
        ToastUtils.showShortToast(msg)
    }
}
