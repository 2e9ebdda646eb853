/*
 * Declares the MVP contract for the integral-exchange order confirmation screen. The presenter
 * offers default-address, freight and order-placement requests, and the View declares one callback
 * for each of those results.
 */
package com.example.module_signin.mvp.contract

import com.obbedex.common.base.BasePresenter
import com.obbedex.common.base.BaseModel
import com.example.module_base.base.BaseView
import com.example.module_base.entity.AddressDefaultEntity
import com.example.module_signin.entity.result.IntegralFreightEntity
import com.example.module_signin.entity.result.PlaceAnOrderEntity

/**
 * @description
 * 积分兑换 确认订单
 */
interface OrderConfirmContract {

    interface View : BaseView {

        fun showDefaultAddress(entity: AddressDefaultEntity)

        fun showFreight(entity: IntegralFreightEntity)

        /**
         * The entity is nullable, as in IntegralPayContract, so a missing order result must be
         * handled.
         */
        fun showPlaceOrder(entity: PlaceAnOrderEntity?)
    }

    interface Model : BaseModel

    abstract class IPresenter : BasePresenter<View, Model>() {
        /**
         * 默认地址
         */
        abstract fun queryDefaultAddress()

        abstract fun queryFreight(areaId: Int, commodityId: Int, num: Int)

        /**
         * Takes the same parameters as placeAnOrder in IntegralPayContract.
         */
        abstract fun placeAnOrder(addressId: Int, integralGoodsId: Int, productCount: Int)

    }
}
