package com.example.module_base.pay.ali

/**
 * @ClassName PayCallBack
 * @Description 支付回调
 */
interface PayCallBack {
    /**
     * Receives the raw result string, called on a background thread.
     */
    fun payReuslt(result: String)
}
