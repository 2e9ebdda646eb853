/*
 * Runs the sign-in screen's four requests on the io scheduler and delivers each reply on the main
 * thread to the attached view. Sign-in and make-up sign-in share one path: it shows the loading
 * dialog and hands any non-null reply to showSignInResult, which leaves the result code for the
 * view to judge. The three queries pass on only replies whose resultCode is "01". The points query
 * also stores the balance under user_integral.
 */
package com.example.module_signin.mvp.presenter

import android.content.Context
import com.example.module_base.base.BaseResponse
import com.example.module_base.rx.BaseObserver
import com.example.module_base.util.SpUtils2
import com.example.module_signin.entity.result.IntegralUserEntity
import com.example.module_signin.entity.result.SignInListResultEntity
import com.example.module_signin.entity.result.TaskDailyEntity
import com.example.module_signin.mvp.contract.SignInContract
import com.example.module_signin.net.SignInRetrofitHttp
import com.obbedex.common.base.BaseModel
import com.obbedex.common.base.BasePresenter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SignInPresenter : BasePresenter<SignInContract.View, BaseModel>() {

    /** 立即签到 */
    fun signIn(context: Context) {
        sign(context, SignInRetrofitHttp.getApi().signIn(HashMap()))
    }

    /** 补签本月的第 day 天 */
    fun signIn(context: Context, day: Int) {
        val params = HashMap<String, Any?>()
        // Sent as an Int under the key "day"; for example, 5 asks for the fifth of the month.
        params["day"] = day
        sign(context, SignInRetrofitHttp.getApi().signInRemain(params))
    }

    private fun sign(context: Context, call: Observable<BaseResponse>) {
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponse>(context, true) {
                override fun _onNext(t: BaseResponse?) {
                    if (t != null) view.showSignInResult(t)
                }

                override fun _onError(msg: String?) {
                    view.onError(msg)
                }
            })
    }

    /** 本月签到记录 */
    fun querySignInList() {
        SignInRetrofitHttp.getApi().getSignInList(HashMap()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<SignInListResultEntity>(context) {
                override fun _onNext(t: SignInListResultEntity?) {
                    // Any other code, or a null reply, is reported as an error with the reply's
                    // msg, which is null when the reply itself is null.
                    if (t?.resultCode == "01") view.showSignInList(t) else view.onError(t?.msg)
                }

                override fun _onError(msg: String?) {
                    view.onError(msg)
                }
            })
    }

    /** 每日任务 */
    fun queryTaskList() {
        SignInRetrofitHttp.getApi().getTaskDaily(HashMap()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TaskDailyEntity>(context) {
                override fun _onNext(t: TaskDailyEntity?) {
                    // Unlike querySignInList, a task reply that is not "01" is dropped without
                    // telling the view.
                    if (t?.resultCode == "01") view.showTaskList(t)
                }

                override fun _onError(msg: String?) {
                    view.onError(msg)
                }
            })
    }

    /** 当前积分，存为 user_integral 供补签前判断 */
    fun queryIntegralUser() {
        SignInRetrofitHttp.getApi().getIntegralUser(SpUtils2.UsKey).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<IntegralUserEntity>(context) {
                override fun _onNext(t: IntegralUserEntity?) {
                    if (t?.resultCode == "01") {
                        // Saved before the view is told, so showIntegralUser already sees the new
                        // stored value.
                        SpUtils2.saveUserValue("user_integral", t.datas.currentIntegral)
                        view.showIntegralUser(t)
                    }
                }

                override fun _onError(msg: String?) {
                    view.onError(msg)
                }
            })
    }
}
