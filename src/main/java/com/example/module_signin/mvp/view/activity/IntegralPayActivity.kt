/*
 * Takes an order from the launching intent, lets the user pick Alipay or WeChat Pay, and drives
 * the payment through the presenter. When no order number was passed in, a tap on the pay button
 * places an order first. showPlaceOrder then stores the returned number and requests Alipay or
 * WeChat payment parameters for whichever box is checked. showAliOrder and showWxOrder close the
 * loading dialog and hand those parameters to the payment SDK. BaseApplication.appVersion is held
 * at 1 while this screen exists and set back to 0 in onDestroy.
 */
package com.example.module_signin.mvp.view.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_base.base.BaseActivity
import com.example.module_base.base.BaseApplication
import com.example.module_base.pay.ali.AliPayResult
import com.example.module_base.pay.ali.PayCallBack
import com.example.module_base.pay.ali.PayResult
import com.example.module_base.util.LoadingDialogUtil
import com.example.module_base.util.ToastUtils
import com.example.module_signin.R
import com.example.module_signin.entity.result.OrderAliEntity
import com.example.module_signin.entity.result.OrderWxEntity
import com.example.module_signin.entity.result.PlaceAnOrderEntity
import com.example.module_signin.mvp.contract.IntegralPayContract
import com.example.module_signin.mvp.presenter.IntegralPayPresenter
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.activity_integral_pay.*

class IntegralPayActivity : BaseActivity<IntegralPayPresenter, IntegralPayContract.Model>(),
    IntegralPayContract.View {

    // Sent to placeAnOrder together with integralGoodsId and productCount; stays -1 when the
    // intent carries no value.
    var addressId = -1 // 地址id
    var integralGoodsId = -1 // 产品id
    // Never changed in this class, so a newly placed order is always for one unit.
    var productCount = 1 // 数量

    var orderPrice = -1.0 // 订单金额
    // Empty means no order exists yet; once filled, later pay taps reuse it and skip placing
    // another order.
    var orderNum=""

    override fun getLayoutId(): Int {
        return R.layout.activity_integral_pay
    }

    override fun initPresenter() {
        mPresenter.attach(this, mModel)
    }

    override fun initView() {
        BaseApplication.appVersion = 1
        tv_title_center.text = "支付订单"
        iv_title_left.setOnClickListener { finish() }

        // 获取地址id、产品id、订单金额、订单编号
        addressId=intent.getIntExtra("addressId", -1)
        integralGoodsId=intent.getIntExtra("integralGoodsId", -1)
        orderPrice=intent.getDoubleExtra("orderPrice", -1.0)
        orderNum=intent.getStringExtra("orderNum") ?: ""
        // A negative value covers both a missing extra, which defaults to -1.0, and a negative
        // amount.
        if (orderPrice<0){
            ToastUtils.showToast("缺少订单金额", 1000)
            finish()
        }

        tv_order_price.text = "￥$orderPrice"

        // The two listeners keep at most one method checked; unchecking one does not check the
        // other, so both can end up unchecked.
        cb_ali.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) cb_wx.isChecked = false
        }
        cb_wx.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) cb_ali.isChecked = false
        }

        // Nothing is requested unless one payment method is checked.
        tv_pay.setOnClickListener {
            if (cb_ali.isChecked || cb_wx.isChecked) {
                // The dialog is closed in showAliOrder or showWxOrder, or else by its 5000 ms
                // limit.
                LoadingDialogUtil.getInstance().show(this, 5000)
                if (orderNum.isEmpty()) {
                    mPresenter.placeAnOrder(addressId, integralGoodsId, productCount)
                } else {
                    if (cb_ali.isChecked) {
                        mPresenter.queryAliOrder(orderNum)
                    } else if (cb_wx.isChecked) {
                        mPresenter.queryWxOrder(orderNum)
                    } else {
                        ToastUtils.showToast("未选择支付方式", 1000)
                    }
                }
            } else {
                ToastUtils.showToast("请选择支付方式", 1000)
            }
        }

    }

    override fun showPlaceOrder(entity: PlaceAnOrderEntity?) {
        if (entity==null){
            ToastUtils.showToast("数据异常", 1000)
            return
        }
        if (entity.resultCode=="01"){
            // Kept in the field so that another pay tap, for example after a failed or cancelled
            // payment, reuses this order instead of placing a new one.
            orderNum = entity.datas.orderNum
            if (cb_ali.isChecked) {
                mPresenter.queryAliOrder(orderNum)
            } else if (cb_wx.isChecked) {
                mPresenter.queryWxOrder(orderNum)
            } else {
                ToastUtils.showToast("未选择支付方式", 1000)
            }
        }else{
            ToastUtils.showToast(entity.msg, 1000)
        }
    }

    override fun showAliOrder(entity: OrderAliEntity) {
        LoadingDialogUtil.getInstance().dismiss()
        if (entity.resultCode=="01"){
            ToastUtils.showToast("唤起支付宝", 1000)
            AliPayResult.payStart(this, entity.datas.orderInfo,object :PayCallBack{
                override fun payReuslt(result: String) {
                    val payResult = PayResult(result)
                    // The Alipay status string picks the outcome: 9000 opens the success screen
                    // and closes this one, 8000 is shown as awaiting confirmation, 6001 as
                    // cancelled, and any other code as a failure with the code appended.
                    if (payResult.resultStatus == "9000") {
                        // 显示交易成功
                        ToastUtils.showToast("支付成功", 1000)
                        ARouter.getInstance().build("/main/SuccessPayActivity").navigation()
                        finish()
                    } else if (payResult.resultStatus == "8000") {
                        ToastUtils.showToast("等待支付结果确认", 1000)
                    } else if (payResult.resultStatus == "6001") {
                        ToastUtils.showToast("取消支付", 1000)
                    } else {
                        ToastUtils.showToast("支付失败" + payResult.resultStatus, 1000)
                    }
                }
            })
        }else{
            ToastUtils.showToast(entity.msg, 1000)
        }
    }

    override fun showWxOrder(entity: OrderWxEntity) {
        LoadingDialogUtil.getInstance().dismiss()
        if (entity.resultCode=="01"){
            ToastUtils.showToast("唤起微信", 1000)
            // The request fields are copied one-for-one from the server data; this class does not
            // receive the WeChat payment result.
            val iwxapi = WXAPIFactory.createWXAPI(this, null)
            iwxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER")
            val req=PayReq()
            req.appId = entity.datas.appid
            req.partnerId = entity.datas.partnerid
            req.prepayId = entity.datas.prepayid
            req.packageValue = entity.datas.packageX
            req.nonceStr = entity.datas.noncestr
            req.timeStamp = entity.datas.timestamp
            req.sign = entity.datas.sign
            iwxapi.sendReq(req)
        }else{
            ToastUtils.showToast(entity.msg, 1000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the value set in initView.
        BaseApplication.appVersion = 0
    }

    // Loading feedback comes from LoadingDialogUtil instead, so these view callbacks are left
    // empty.
    override fun showLoading(title: String?) {
    }

    override fun stopLoading() {
    }

    override fun showErrorTip(msg: String?) {
    }

}
