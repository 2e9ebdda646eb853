/*
 * Loads the points-mall commodity list and always reports back through a single view callback that
 * carries a success flag. A null body and an error both yield false with a freshly built empty
 * entity, so the view never receives null.
 */
package com.example.module_signin.mvp.presenter

import com.example.module_base.rx.BaseObserver
import com.example.module_signin.entity.result.IntegralCommodityListEntity
import com.example.module_signin.mvp.contract.IntegralShopContract
import com.example.module_signin.net.SignInRetrofitHttp
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class IntegralShopPresenter : IntegralShopContract.IPresenter() {

    //获取积分商品列表
    override fun queryCommodityList(map: HashMap<String, Any>) {
        // The caller's map is sent unchanged, so every query key must already be in it.
        SignInRetrofitHttp.getApi().getCommodityList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<IntegralCommodityListEntity>(context) {
                override fun _onNext(t: IntegralCommodityListEntity?) {
                    if (t != null) {
                        view.showCommodityList(true, t)
                    } else {
                        view.showCommodityList(false, IntegralCommodityListEntity())
                    }
                }

                override fun _onError(msg: String?) {
                    view.showCommodityList(false, IntegralCommodityListEntity())
                }
            })
    }
}
