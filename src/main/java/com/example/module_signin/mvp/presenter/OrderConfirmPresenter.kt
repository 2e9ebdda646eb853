/*
 * Backs order confirmation: it places a points order, prices its freight and looks up the user's
 * default delivery address. Each request is a parameter map run on the IO scheduler, with results
 * delivered to the view on the main thread. placeAnOrder sends the same keys and uses the same
 * handling as the version in IntegralPayPresenter. The class is open, so subclasses may override
 * these methods.
 */
package com.example.module_signin.mvp.presenter

import com.example.module_base.entity.AddressDefaultEntity
import com.example.module_base.rx.BaseObserver
import com.example.module_base.util.SpUtils2
import com.example.module_base.util.ToastUtils
import com.example.module_signin.entity.result.IntegralFreightEntity
import com.example.module_signin.entity.result.PlaceAnOrderEntity
import com.example.module_signin.mvp.contract.OrderConfirmContract
import com.example.module_signin.net.SignInRetrofitHttp
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class OrderConfirmPresenter : OrderConfirmContract.IPresenter() {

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
                    view.showPlaceOrder(t)
                }

                override fun _onError(msg: String?) {
                    // As in the pay presenter, the error message is replaced by one fixed toast.
                    ToastUtils.showToast("服务器网络异常", 1000)
                }
            })
    }

    /**
     * 查询订单运费
     */
    override fun queryFreight(areaId: Int, commodityId: Int, num: Int) {
        val hashMap = HashMap<String, Any?>()
        // The parameters are renamed for the server: num becomes productCount, commodityId becomes
        // integralGoodsId, and areaId keeps its name.
        hashMap["productCount"] = num
        hashMap["integralGoodsId"] = commodityId
        hashMap["areaId"] = areaId
        SignInRetrofitHttp.getApi().getFreight(hashMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<IntegralFreightEntity>(context,false) {
                override fun _onNext(t: IntegralFreightEntity?) {
                    // Null data shows a data-error toast instead of calling showFreight.
                    if (t == null) {
                        ToastUtils.showToast("数据异常", 1000)
                    } else {
                        view.showFreight(t)
                    }
                }

                override fun _onError(msg: String?) {
                    ToastUtils.showToast(msg, 1000)
                }
            })
    }

    // 查询默认收货地址
    override fun queryDefaultAddress() {
        val hashMap = HashMap<String, Any?>()
        // Both values are read from SpUtils2 at call time, so the request carries whatever is
        // stored at that moment.
        hashMap["virtualuser_id"] = SpUtils2.virtualUserId
        hashMap["FKEY"] = SpUtils2.fkey
        // isForeign is always sent as the fixed string "1".
        hashMap["isForeign"] = "1"
        SignInRetrofitHttp.getApi().getDefaultAddress(hashMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<AddressDefaultEntity>(context,false) {
                override fun _onNext(t: AddressDefaultEntity?) {
                    if (t == null) {
                        ToastUtils.showToast("网络错误", 1000)
                    } else {
                        view.showDefaultAddress(t)
                    }
                }

                override fun _onError(msg: String?) {
                    // Unlike placeAnOrder, the freight and address requests toast the observer's
                    // own message on error.
                    ToastUtils.showToast(msg, 1000)
                }
            })
    }
}
