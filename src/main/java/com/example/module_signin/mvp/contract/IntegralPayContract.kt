/*
 * Declares the MVP contract for confirming and paying an integral-exchange order. The presenter
 * places an order from an address, a goods id and a count, and queries WeChat or Alipay payment
 * data by order number, each result having its own View callback.
 */
package com.example.module_signin.mvp.contract

import com.obbedex.common.base.BasePresenter
import com.obbedex.common.base.BaseModel
import com.example.module_base.base.BaseView
import com.example.module_signin.entity.result.OrderAliEntity
import com.example.module_signin.entity.result.OrderWxEntity
import com.example.module_signin.entity.result.PlaceAnOrderEntity

/**
 * @description
 * 积分兑换  确认下单
 */
interface IntegralPayContract {

    interface View : BaseView {
        /**
         * The entity is nullable, so implementations must handle an absent order result.
         */
        fun showPlaceOrder(entity: PlaceAnOrderEntity?)

        fun showWxOrder(entity: OrderWxEntity)

        fun showAliOrder(entity: OrderAliEntity)
    }

    interface Model : BaseModel

    abstract class IPresenter : BasePresenter<View, Model>() {
        abstract fun placeAnOrder(addressId: Int, integralGoodsId: Int, productCount: Int)

        abstract fun queryWxOrder(orderNum: String)

        abstract fun queryAliOrder(orderNum: String)
    }
}
