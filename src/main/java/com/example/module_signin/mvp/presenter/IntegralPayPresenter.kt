/*
 * Places a points order and fetches the order data used to start the Ali and Wx payment calls for
 * an order number. Each method builds a parameter map, runs the request on the IO scheduler and
 * hands the parsed entity to a matching view callback on the main thread. The two payment queries
 * differ only in endpoint and result type, and both attach the device's host IP from NetworkUtil.
 * Every error path shows the same fixed server-error toast and drops the observer's message.
 */
package com.example.module_signin.mvp.presenter

import com.example.module_base.rx.BaseObserver
import com.example.module_base.util.NetworkUtil
import com.example.module_base.util.ToastUtils
import com.example.module_signin.entity.result.OrderAliEntity
import com.example.module_signin.entity.result.OrderWxEntity
import com.example.module_signin.entity.result.PlaceAnOrderEntity
import com.example.module_signin.mvp.contract.IntegralPayContract
import com.example.module_signin.net.SignInRetrofitHttp
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class IntegralPayPresenter : IntegralPayContract.IPresenter() {

    /**
     *  立即下单
     */
    override fun placeAnOrder(addressId: Int, integralGoodsId: Int, productCount: Int) {
        val hashMap = HashMap<String, Any?>()
        hashMap["addressId"] = addressId
        hashMap["integralGoodsId"] = integralGoodsId
        hashMap["productCount"] = productCount
        SignInRetrofitHttp.getApi().placeOrder(hashMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PlaceAnOrderEntity>(context) {
                override fun _onNext(t: PlaceAnOrderEntity?) {
                    // The entity goes to the view even when it is null, so showPlaceOrder has to
                    // handle a missing order.
                    view.showPlaceOrder(t)
                }

                override fun _onError(msg: String?) {
                    // The observer's message is ignored, and the user always sees the same generic
                    // text.
                    ToastUtils.showToast("服务器网络异常", 1000)
                }
            })
    }

    /**
     *  查询唤起支付宝支付的订单信息
     */
    override fun queryAliOrder(orderNum: String) {
        val params = HashMap<String, Any>()
        // The IP is read fresh on each call, so it reflects the network at the time of the
        // request.
        val ip = NetworkUtil.getHostIP()
        params["ip"] = ip
        params["orderNum"] = orderNum
        SignInRetrofitHttp.getApi().getAliOrder(params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<OrderAliEntity>(context) {
                override fun _onNext(t: OrderAliEntity?) {
                    view.showAliOrder(t!!)
                }

                override fun _onError(msg: String?) {
                    ToastUtils.showToast("服务器网络异常", 1000)
                }
            })
    }

    /**
     *  查询唤起微信支付的订单信息
     */
    override fun queryWxOrder(orderNum: String) {
        val params = HashMap<String, Any>()
        val ip = NetworkUtil.getHostIP()
        params["ip"] = ip
        params["orderNum"] = orderNum
        SignInRetrofitHttp.getApi().getWxOrder(params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<OrderWxEntity>(context) {
                override fun _onNext(t: OrderWxEntity?) {
                    view.showWxOrder(t!!)
                }

                override fun _onError(msg: String?) {
                    ToastUtils.showToast("服务器网络异常", 1000)
                }
            })
    }
}
