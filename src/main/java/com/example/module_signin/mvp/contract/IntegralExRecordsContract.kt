/*
 * Declares the MVP contract for the integral-exchange order record screen. It binds a View with
 * record and receipt-confirmation callbacks to a presenter that loads records by order id and
 * confirms receipt by order number.
 */
package com.example.module_signin.mvp.contract

import com.obbedex.common.base.BasePresenter
import com.obbedex.common.base.BaseModel
import com.example.module_base.base.BaseEntity
import com.example.module_base.base.BaseView
import com.example.module_signin.entity.result.IntegralExRecordsEntity

/**
 * @description
 * 积分兑换  订单详情
 */
interface IntegralExRecordsContract {

    interface View : BaseView {
        fun showOrderRecords(entity: IntegralExRecordsEntity)

        fun confirmReceiptResult(entity: BaseEntity)
    }

    interface Model : BaseModel

    abstract class IPresenter : BasePresenter<View, Model>() {
        abstract fun queryOrderRecords(orderId: String)

        abstract fun confirmReceipt(orderNum: String)
    }
}
