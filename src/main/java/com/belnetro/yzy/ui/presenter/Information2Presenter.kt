/*
 * Fetches the banner and the information feed for an information screen, each through an RxJava 1
 * request that runs on the io scheduler and delivers its result on the Android main thread. Each
 * response is cast to its expected entity and goes to the view only when its result code signals
 * success; otherwise its message appears as a toast for the banner or through view.onError for the
 * feed.
 */
package com.belnetro.yzy.ui.presenter

import com.example.module_base.util.LoadingDialogUtil
import com.example.module_base.util.ToastUtils
import com.belnetro.yzy.api.ApiService
import com.belnetro.yzy.entity.BannerEntity
import com.belnetro.yzy.entity.InformationListEntity
import com.belnetro.yzy.ui.contract.Information2Contract
import com.belnetro.yzy.utlis.SignUtils
import rx.Observer

class Information2Presenter : Information2Contract.IPresenter() {
    override fun queryBanner() {
        val map = HashMap<String, Any>()
        map["banner_type"] = "information"
        map["location"] = "0"
        // A fresh key is taken from SignUtils on every call and sent under FKEY with the banner
        // request.
        val fKey = SignUtils.getFkey()
        map["FKEY"] = fKey
        ApiService.getInstance().getBanners(map).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : Observer<Any> {
            override fun onCompleted() {
                // The loading dialog is dismissed on completion and on error, although this method
                // does not show it itself.
                LoadingDialogUtil.getInstance().dismiss()
            }

            override fun onError(e: Throwable?) {
                LoadingDialogUtil.getInstance().dismiss()
                ToastUtils.showToast("网络错误", 1000)
            }

            override fun onNext(t: Any?) {
                handleBanner(t as BannerEntity?)
            }

            private fun handleBanner(entity: BannerEntity?) {
                // Banner success is the integer result code 1, while the feed checks the string
                // "01"; a null entity falls through to the toast with a null message.
                if (entity != null && entity.resultCode == 1) {
                    view.showBanner(entity)
                } else {
                    ToastUtils.showToast(entity?.msg, 1000)
                }
            }
        })
    }

    override fun queryInformation(shopcommonId: String, upTime: String) {
        val map = HashMap<String, Any>()
        // The paging parameters are only sent when a start item is given
        if (shopcommonId.isNotEmpty()) {
            map["shopcommonId"] = shopcommonId
            map["upTime"] = upTime
        }
        ApiService.getInstance().getInformationFeed(map).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : Observer<Any> {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
                view.onError("网络错误")
            }

            override fun onNext(t: Any?) {
                handleInformation(t as InformationListEntity?)
            }

            private fun handleInformation(entity: InformationListEntity?) {
                // A null feed entity is ignored, so the view receives neither data nor an error
                // for it.
                entity?.let {
                    if (entity.resultCode == "01") {
                        view.showInformation(entity)
                    } else {
                        view.onError(entity.msg)
                    }
                }

            }
        })
    }
}
