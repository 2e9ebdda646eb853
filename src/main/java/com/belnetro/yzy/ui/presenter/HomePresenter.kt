package com.belnetro.yzy.ui.presenter

import com.example.module_base.rx.BaseObserver
import com.example.module_base.util.ToastUtils
import com.example.module_base.util.LoadingDialogUtil
import com.belnetro.yzy.api.ApiService
import com.belnetro.yzy.entity.BannerEntity
import com.belnetro.yzy.entity.HomeActivityEntity
import com.belnetro.yzy.entity.HomeFirstReleaseEntity
import com.belnetro.yzy.entity.HomeInformationStarEntity
import com.belnetro.yzy.entity.HomeShopEntity
import com.belnetro.yzy.entity.HomeTopicEntity
import com.belnetro.yzy.entity.UnreadMessageEntity
import com.belnetro.yzy.ui.mvp.contract.HomeFragmentContract
import com.belnetro.yzy.utlis.SignUtils
import rx.Observer

/**
 * Each home section has its own request, so sections succeed or fail independently; topic and shop
 * failures are silent.
 */
class HomePresenter : HomeFragmentContract.IPresenter() {
    override fun queryBanner() {
        val map = HashMap<String, Any>()
        // Same banner query as Information2Presenter: information banners at location 0, plus the
        // FKEY from SignUtils.
        map["banner_type"] = "information"
        map["location"] = "0"
        var fKey = SignUtils.getFkey()
        map["FKEY"] = fKey
        ApiService.getInstance().getBanners(map).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : Observer<Any> {
            override fun onCompleted() {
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
                // Banner success is resultCode 1 as a number, unlike the "01" string the other
                // sections compare.
                if (entity != null && entity.resultCode == 1) {
                    view.showBanner(entity)
                } else {
                    // A null response also reaches this branch, so the toast then gets a null
                    // message.
                    ToastUtils.showToast(entity?.msg, 1000)
                }
            }
        })
    }

    override fun queryTopic() {
        ApiService.getInstance().getHomeSubjects(HashMap<String, Any>()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : Observer<Any> {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
            }

            override fun onNext(t: Any?) {
                handleTopic(t as HomeTopicEntity?)
            }

            private fun handleTopic(entity: HomeTopicEntity?) {
                // Topic and shop are passed on without a resultCode check, and the body must be
                // non-null.
                view.showTopic(entity!!)
            }
        })
    }

    override fun queryShop() {
        ApiService.getInstance().getHomeProducts(HashMap<String, Any>()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : Observer<Any> {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
            }

            override fun onNext(t: Any?) {
                handleShop(t as HomeShopEntity?)
            }

            private fun handleShop(entity: HomeShopEntity?) {
                view.showShop(entity!!)
            }
        })
    }

    override fun queryActivity() {
        val map = HashMap<String, Any>()
        ApiService.getInstance().getHomeActivities(map).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : Observer<Any> {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
                // Activity, first release and star sections report transport errors to the view as
                // "error"; a null body is ignored.
                view.onError("error")
            }

            override fun onNext(t: Any?) {
                handleActivity(t as HomeActivityEntity?)
            }

            private fun handleActivity(entity: HomeActivityEntity?) {
                entity?.let {
                    // Only resultCode "01" counts as success; any other code toasts the server
                    // message with duration 1000.
                    if (it.resultCode == "01") {
                        view.showActivity(entity)
                    } else {
                        ToastUtils.showToast(it.msg, 1000)
                    }
                }
            }
        })
    }

    override fun queryFirstRelease() {
        val map = HashMap<String, Any>()
        ApiService.getInstance().getHomeExclusives(map).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : Observer<Any> {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
                view.onError("error")
            }

            override fun onNext(t: Any?) {
                handleFirstRelease(t as HomeFirstReleaseEntity?)
            }

            private fun handleFirstRelease(entity: HomeFirstReleaseEntity?) {
                entity?.let {
                    if (it.resultCode == "01") {
                        view.showFirstRelease(entity)
                    } else {
                        ToastUtils.showToast(it.msg, 1000)
                    }
                }
            }
        })
    }

    override fun queryInformationStar() {
        val map = HashMap<String, Any>()
        ApiService.getInstance().getHomeInformationStars(map).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : Observer<Any> {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
                view.onError("error")
            }

            override fun onNext(t: Any?) {
                handleInformationStar(t as HomeInformationStarEntity?)
            }

            private fun handleInformationStar(entity: HomeInformationStarEntity?) {
                entity?.let {
                    if (it.resultCode == "01") {
                        view.showInformationStar(entity)
                    } else {
                        ToastUtils.showToast(it.msg, 1000)
                    }
                }
            }
        })
    }

    /**
     * Unlike the query overrides, the caller builds the request map here; failures are ignored and
     * a null body is dropped.
     */
    fun queryUnreadMessage(map: HashMap<String, Any>) {
        ApiService.getInstance().getUnreadMessage(map).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any>(context, false) {
            override fun _onNext(o: Any?) {
                handleUnreadMessage(o as UnreadMessageEntity?)
            }

            private fun handleUnreadMessage(entity: UnreadMessageEntity?) {
                entity?.let {
                    view.showUnreadMessage(entity)
                }
            }

            override fun _onError(s: String?) {

            }
        })
    }
}
