/*
 * Gathers a shipping address and the freight before a points order is placed. initView reads the
 * good from the intent and asks for the default address. Every address change, whether the default
 * or one picked from the address list, resets freight to -1 and queries the freight for that
 * address's area. submit then branches on this state: no address, freight still unknown, freight
 * to pay (IntegralPayActivity with an empty orderNum), or free shipping. With free shipping the
 * presenter places the order, and showPlaceOrder opens the order list.
 */
package com.example.module_signin.mvp.view.activity

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.module_base.base.BaseActivity
import com.example.module_base.constant.ARouterPath
import com.example.module_base.entity.AddressDefaultEntity
import com.example.module_base.util.ToastUtils
import com.example.module_signin.R
import com.example.module_signin.entity.result.IntegralFreightEntity
import com.example.module_signin.entity.result.PlaceAnOrderEntity
import com.example.module_signin.mvp.contract.OrderConfirmContract
import com.example.module_signin.mvp.presenter.OrderConfirmPresenter
import kotlinx.android.synthetic.main.activity_order_confirm.*

/**
 * 积分兑换 确认订单：收货地址（默认地址，点开可另选）、商品、运费。有运费时去支付页下单并付运费，
 * 包邮时直接下单，成功后进入兑换记录。下了单就以 resultCode 1 返回，详情页据此刷新。
 */
class OrderConfirmActivity : BaseActivity<OrderConfirmPresenter, OrderConfirmContract.Model>(),
    OrderConfirmContract.View {

    var commodityId = -1
    // -1 until an address is shown; submit will not go on while it is negative.
    var addressId = -1
    /** 运费，查到之前为 -1 */
    var freight = -1.0

    override fun getLayoutId(): Int = R.layout.activity_order_confirm

    override fun initPresenter() {
        mPresenter.attach(this, mModel)
    }

    override fun initView() {
        tv_title_center.text = "确认订单"
        iv_title_left.setOnClickListener { finish() }
        // -1 when the caller passed no id; the value is sent as it is to the freight and order
        // requests.
        commodityId = intent.getIntExtra("commodityId", -1)
        tv_commodity_name.text = intent.getStringExtra("commodityName")
        tv_commodity_integral.text = "${intent.getIntExtra("commodityIntegral", 0)}积分"
        Glide.with(this).load(intent.getStringExtra("commodityImg")).apply(RequestOptions().error(R.mipmap.default_bg)).into(iv_commodity_img)
        ll_address.setOnClickListener {
            // Request code 1 ties the chosen address to onActivityResult.
            ARouter.getInstance().build(ARouterPath.MAIN_ADDRESS_LIST).withBoolean("select", true).navigation(this, 1)
        }
        tv_submit.setOnClickListener { submit() }
        mPresenter.queryDefaultAddress()
    }

    private fun submit() {
        // The checks run in order, so the freight matters only once an address exists. For
        // example, a freight of 8.0 goes to payment and 0.0 places the order at once.
        if (addressId < 0) {
            ToastUtils.showToast("请选择收货地址", 1000)
        } else if (freight < 0) {
            ToastUtils.showToast("正在查询运费", 1000)
        } else if (freight > 0) {
            val intent = Intent(this, IntegralPayActivity::class.java)
            intent.putExtra("addressId", addressId)
            intent.putExtra("integralGoodsId", commodityId)
            intent.putExtra("orderPrice", freight)
            intent.putExtra("orderNum", "")
            startActivity(intent)
            // Result 1 is set before finishing, even though the order itself is placed on the pay
            // screen.
            setResult(1)
            finish()
        } else {
            mPresenter.placeAnOrder(addressId, commodityId, 1)
        }
    }

    override fun showDefaultAddress(entity: AddressDefaultEntity) {
        // A reply with no address leaves addressId at -1, so submit asks the user to choose one.
        val address = entity.datas ?: return
        showAddress(address.address_id, address.area_id, "${address.consignee}  ${address.phone}", address.city_name + address.detail_address)
    }

    private fun showAddress(id: Int, areaId: Int, consignee: String, address: String) {
        addressId = id
        // Cleared so submit cannot use the previous address's freight while the new query runs.
        freight = -1.0
        tv_consignee.text = consignee
        tv_address.text = address.replace("YZY", "")
        tv_freight.text = ""
        mPresenter.queryFreight(areaId, commodityId, 1)
    }

    override fun showFreight(entity: IntegralFreightEntity) {
        if (entity.resultCode == "01") {
            // On failure freight stays -1, so submit keeps reporting that the freight is being
            // queried.
            freight = entity.datas.freight
            // For example, 8.0 shows as ￥8.0 and 0.0 shows as 包邮.
            tv_freight.text = if (freight > 0) "￥$freight" else "包邮"
        } else {
            ToastUtils.showToast(entity.msg, 1000)
        }
    }

    override fun showPlaceOrder(entity: PlaceAnOrderEntity?) {
        if (entity?.resultCode == "01") {
            ToastUtils.showToast("兑换成功", 1000)
            setResult(1)
            ARouter.getInstance().build(ARouterPath.INTEGRAL_ORDER_LIST).navigation()
            finish()
        } else {
            ToastUtils.showToast(entity?.msg ?: "数据异常", 1000)
        }
    }

    /** The address chosen in the address list (its select mode). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // A reply missing address_id gives -1, and one missing area_id gives 0; both still
            // trigger a freight query.
            showAddress(data.getIntExtra("address_id", -1), data.getIntExtra("area_id", 0),
                "${data.getStringExtra("consignee")}  ${data.getStringExtra("phone")}",
                "${data.getStringExtra("city_name")}${data.getStringExtra("detail_address")}")
        }
    }
}
