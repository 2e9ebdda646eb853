/*
 * Confirms receipt of a points order and loads exchange records, each with one map-parameter
 * request observed on the main thread. Both error paths hand the message to the view's onError
 * instead of showing a toast, so the view decides how errors appear.
 */
package com.example.module_signin.mvp.presenter

import com.example.module_base.base.BaseResponse
import com.example.module_base.rx.BaseObserver
import com.example.module_base.util.LoadingDialogUtil
import com.example.module_signin.entity.result.IntegralExRecordsEntity
import com.example.module_signin.mvp.contract.IntegralExRecordsContract
import com.example.module_signin.net.SignInRetrofitHttp
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class IntegralExRecordsPresenter : IntegralExRecordsContract.IPresenter() {

    /**
     * 确认收货
     */
    override fun confirmReceipt(orderNum: String) {
        // The loading dialog is shown before the request starts, and this method does not dismiss
        // it itself.
        LoadingDialogUtil.getInstance().show(context, 5000)
        val params = HashMap<String, Any?>()
        params["orderNum"] = orderNum
        SignInRetrofitHttp.getApi().confirmReceipt(params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponse>(context) {
                override fun _onNext(t: BaseResponse?) {
                    // A null response is dropped silently, so in that case the view gets no result
                    // callback.
                    if (t != null)
                        view.confirmReceiptResult(t)
                }

                override fun _onError(msg: String?) {
                    view.onError(msg)
                }
            })
    }

    /**
     * 查询兑换记录
     */
    override fun queryOrderRecords(orderId: String) {
        val params = HashMap<String, Any?>()
        params["orderId"] = orderId
        // orderStatus is always sent as an empty string here, whatever the caller needs.
        params["orderStatus"] = ""
        SignInRetrofitHttp.getApi().getOrderRecords(params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<IntegralExRecordsEntity>(context) {
                override fun _onNext(t: IntegralExRecordsEntity?) {
                    view.showOrderRecords(t!!)
                }

                override fun _onError(msg: String?) {
                    view.onError(msg)
                }
            })
    }

}
