package com.example.module_base.pay.ali

import android.app.Activity
import com.alipay.sdk.app.PayTask

/**
 * @ClassName AliPayResult
 * @Description 支付
 */
object AliPayResult {
    /**
     * Runs the blocking PayTask.pay on a new thread, so payReuslt is called on that worker thread,
     * not the UI thread; UI updates must be posted back.
     */
    fun payStart(activity:Activity,payInfo:String,callBack:PayCallBack){
        val alipayRunnable = Runnable {
            val alipay = PayTask(activity)
            // 调用支付接口，获取支付结果
            val result = alipay.pay(payInfo, true)
            callBack.payReuslt(result)
        }
        // 在子线程中发起支付
        val alipayThread = Thread(alipayRunnable)
        alipayThread.start()
    }

}
