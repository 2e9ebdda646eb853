/*
 * Loads one points-mall commodity's details and sets its collection state, each through a single
 * request built from a parameter map. Both methods subscribe on the IO scheduler and deliver
 * results on the Android main thread, so view calls and toasts run on the UI thread. Details are
 * screened by result code before they reach the view, while the collection response goes to the
 * view unchecked. In both paths a failure ends in a toast carrying the observer's error message.
 */
package com.example.module_signin.mvp.presenter

import com.example.module_base.base.BaseResponse
import com.example.module_base.rx.BaseObserver
import com.example.module_base.util.ToastUtils
import com.example.module_signin.entity.result.IntegralCommodityDetailsEntity
import com.example.module_signin.mvp.contract.IntegralCommodityDetailsContract
import com.example.module_signin.net.SignInRetrofitHttp
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class IntegralCommodityDetailsPresenter : IntegralCommodityDetailsContract.IPresenter() {

    // 获取积分商品详情
    override fun queryCommodityDetails(integralGoodsId: Int) {
        val params = HashMap<String, Any>()
        params["integralGoodsId"] = integralGoodsId
        SignInRetrofitHttp.getApi().getCommodityDetails(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<IntegralCommodityDetailsEntity>(context, false) {
                override fun _onNext(t: IntegralCommodityDetailsEntity?) {
                    // A null body is reported as a fixed network-error toast, and the view is not
                    // called.
                    if (t == null) {
                        ToastUtils.showToast("网络错误", 1000)
                    } else if (t.resultCode == "01") {
                        // Only a resultCode equal to the string "01" reaches the view; any other
                        // code, such as "02", shows the server's msg instead.
                        view.showCommodityDetails(t)
                    } else {
                        ToastUtils.showToast(t.msg, 1000)
                    }
                }

                override fun _onError(msg: String?) {
                    ToastUtils.showToast(msg, 1000)
                }
            })
    }

    // 收藏积分商品
    override fun collectionIntegralCommodity(integralGoodsId: Int, type: Int) {
        val params = HashMap<String, Any>()
        params["integralGoodsId"] = integralGoodsId
        params["collectionType"] = type
        SignInRetrofitHttp.getApi().collectIntegralCommodity(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponse>(context, false) {
                override fun _onNext(t: BaseResponse?) {
                    // The view has to read success or failure of the collection from the response
                    // itself.
                    view.showCollectionResult(t!!)
                }

                override fun _onError(msg: String?) {
                    ToastUtils.showToast(msg, 1000)
                }
            })
    }
}
