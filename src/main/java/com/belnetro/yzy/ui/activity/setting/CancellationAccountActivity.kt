/*
 * Runs account deletion in two steps: the user enters a phone number or email and requests a
 * verification code, then types the code and confirms in a popup before the server is asked to
 * delete the account. sendSms starts a 60-second button countdown and the send request together.
 * isSend blocks repeat sends while the countdown runs, and codeSent records whether the server
 * accepted the send. logout requires codeSent and a code of at least six characters before it
 * calls the delete endpoint, and on success it clears stored user data and opens the login flow.
 * onDestroy stops any countdown still running.
 */
package com.belnetro.yzy.ui.activity.setting

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.example.module_base.base.BaseKotlinActivity
import com.example.module_base.util.LoadingDialogUtil
import com.example.module_base.util.RegexUtils
import com.example.module_base.util.SpUtils
import com.example.module_base.util.SpUtils2
import com.example.module_base.util.ToastUtils
import com.belnetro.yzy.MainActivity
import com.belnetro.yzy.R
import com.belnetro.yzy.api.ApiService
import com.belnetro.yzy.entity.BaseResult
import com.belnetro.yzy.ui.activity.LoginActivity
import com.belnetro.yzy.utlis.SignUtils
import com.belnetro.yzy.view.popwindow.LogoutPopup
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit

class CancellationAccountActivity : BaseKotlinActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_cancellation_account
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text =  "注销账号"
        findViewById<ImageView>(R.id.image_close).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_sms).setOnClickListener {
            sendSms()
        }
        findViewById<TextView>(R.id.txt_go).setOnClickListener {
            logout()
        }
    }

    /**
     * Locks the send button while a countdown runs. It is cleared again when the countdown
     * completes or errors, or when the send request fails.
     */
    var isSend = true
    private fun sendSms() {
        if (!isSend) return
        // The account must be non-empty and pass either the phone or the email check. The empty
        // branch lets valid input fall through, and every other case toasts and returns.
        if (findViewById<EditText>(R.id.et_account).text.isEmpty()) {
            ToastUtils.showToast("请输入账号", 1000)
            return
        } else if (RegexUtils.isPhone(findViewById<EditText>(R.id.et_account).text.toString()) || RegexUtils.isEmail(findViewById<EditText>(R.id.et_account).text.toString())) {

        } else {
            ToastUtils.showToast("请输入正确的账号（手机号/邮箱）", 1000)
            return
        }
        // The lock is set before the request goes out, so a second tap while the request is still
        // pending is ignored.
        isSend = false
        // The phone check decides account_type: a phone number sends 0 and anything else that
        // passed validation, an email, sends 1.
        val isPhone = RegexUtils.isPhone(findViewById<EditText>(R.id.et_account).text.toString())
        // interval(0, 1, SECONDS) emits 0 at once and then one value each second. take(60) stops
        // after 59, and CountdownFunc maps 0..59 to 60..1, so the button reads "60s" down to "1s"
        // before onCompleted restores it.
        subscriber = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(60)
            .map(CountdownFunc())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Long>() {
                override fun onCompleted() {
                    isSend = true
                    findViewById<TextView>(R.id.tv_sms).text =  "获取验证码"
                    findViewById<TextView>(R.id.tv_sms).setBackgroundResource(R.drawable.shape_gradient_sub_bg)
                }

                // Only the lock is released here; the button keeps its last countdown text and
                // gray background.
                override fun onError(e: Throwable?) {
                    isSend = true
                }

                override fun onNext(integer: Long?) {
                    findViewById<TextView>(R.id.tv_sms).setText("$integer" + "s")
                    findViewById<TextView>(R.id.tv_sms).setBackgroundResource(R.drawable.shape_round_gray_1_bg)
                }
            })
        //请求后台发送短信
        val params = HashMap<String, Any>()
        params["account_type"] = if (isPhone) {
            0
        } else {
            1
        }
        params["account_no"] = findViewById<EditText>(R.id.et_account).text.toString()
        params["sms_type"] = 1
        params["FKEY"] = SignUtils.getFkey()
        // Reset on every send, so a success from an earlier request cannot unlock logout for a new
        // one.
        codeSent = false
        ApiService.getInstance().sendVerificationCode(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<BaseResult<Any>>() {
                override fun onCompleted() {

                }

                // Unsubscribing stops the countdown before it completes, so its onCompleted will
                // not restore the button; this handler restores the label and background itself.
                override fun onError(e: Throwable?) {
                    subscriber?.unsubscribe()
                    isSend = true
                    findViewById<TextView>(R.id.tv_sms).text =  "获取验证码"
                    findViewById<TextView>(R.id.tv_sms).setBackgroundResource(R.drawable.shape_gradient_sub_bg)
                    ToastUtils.showToast("验证码发送失败", 1000)
                }

                // The server message is shown whatever the result code is.
                override fun onNext(baseResult: BaseResult<Any>?) {
                    if (baseResult != null) {
                        ToastUtils.showToast(baseResult.msg, 1000)
                    }
                    if (baseResult != null) {
                        // Only resultCode 1 unlocks logout(). Any other result, or an error,
                        // leaves codeSent false.
                        if (baseResult.resultCode == 1) {
                            codeSent = true
                        }
                    }
                }
            })
    }

    private fun logout() {
        if (codeSent == false) {
            ToastUtils.showToast("请先获取验证码", 1000)
            return
        }
        // The length < 6 check already covers the empty case. Codes of six or more characters
        // pass, and longer ones are not trimmed.
        if (findViewById<EditText>(R.id.et_code).text.toString().length == 0 || findViewById<EditText>(
                R.id.et_code
            ).text.toString().length < 6
        ) {
            ToastUtils.showToast("请输入验证码", 1000)
            return
        }
        // The server call only happens inside this popup callback, after the popup's own dialog is
        // dismissed.
        LogoutPopup.getInstance().show(this@CancellationAccountActivity) {
            LogoutPopup.getInstance().dialog.dismiss()
            LoadingDialogUtil.getInstance().show(this@CancellationAccountActivity, 5000)
            val params = HashMap<String, Any>()
            // Account and code are read again here, so whatever the fields hold at confirmation is
            // sent, even if they were edited after the code was requested.
            params["accountNo"] = findViewById<EditText>(R.id.et_account).text.toString()
            params["vfCode"] = findViewById<EditText>(R.id.et_code).text.toString()
            ApiService.getInstance().logout(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<BaseResult<Any>>() {
                    override fun onCompleted() {
                        LoadingDialogUtil.getInstance().dismiss()
                    }

                    override fun onError(e: Throwable?) {
                        LoadingDialogUtil.getInstance().dismiss()
                        ToastUtils.showToast("注销失败", 1000)
                    }

                    override fun onNext(baseResult: BaseResult<Any>?) {
                        if (baseResult != null) {
                            ToastUtils.showToast(baseResult.msg, 1000)
                        }
                        if (baseResult != null) {
                            if (baseResult.resultCode == 1) {
                                //退出登录
                                SpUtils.putString(
                                    "UserEntity", ""
                                )
                                SpUtils2.clear()
                                startActivity(
                                    Intent(
                                        this@CancellationAccountActivity,
                                        MainActivity::class.java
                                    )
                                )
                                // LoginActivity is started after MainActivity, so it ends up above
                                // it, and this screen finishes.
                                startActivity(
                                    Intent(
                                        this@CancellationAccountActivity,
                                        LoginActivity::class.java
                                    )
                                )
                                finish()
                            }
                        }
                    }
                })
        }
    }

    /**
     * Holds only the countdown subscription; the network subscriptions are not kept.
     */
    var subscriber: Subscription? = null
    class CountdownFunc : Func1<Long, Long> {
        override fun call(t: Long?): Long {
            // interval never emits null, so t!! does not throw here. For example, t = 0 gives 60
            // and t = 59 gives 1.
            return 60 - t!!
        }
    }

    /**
     * Set only by a send response with resultCode 1, and checked by logout before anything else.
     */
    var codeSent: Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        // Stops a countdown that is still running, so its onNext and onCompleted do not update the
        // views after the activity is destroyed.
        subscriber?.let {
            if (!it.isUnsubscribed) {
                it?.unsubscribe()
            }
        }
    }
}
