/*
 * Declares the MVP contract for an integral-exchange commodity detail screen. A presenter typed on
 * this View and Model exposes a detail query and a collection request, and the View declares a
 * callback for each result.
 */
package com.example.module_signin.mvp.contract

import com.obbedex.common.base.BasePresenter
import com.obbedex.common.base.BaseModel
import com.example.module_base.base.BaseEntity
import com.example.module_base.base.BaseView
import com.example.module_signin.entity.result.IntegralCommodityDetailsEntity

/**
 * @description
 * 积分兑换商品详情
 */
interface IntegralCommodityDetailsContract {

    interface View : BaseView {
        fun showCollectionResult(entity: BaseEntity)

        fun showCommodityDetails(entity: IntegralCommodityDetailsEntity)
    }

    interface Model : BaseModel

    abstract class IPresenter : BasePresenter<View, Model>() {
        abstract fun queryCommodityDetails(integralGoodsId: Int)

        /**
         * Takes a plain Int type next to the goods id, and this contract puts no limit on its
         * values.
         */
        abstract fun collectionIntegralCommodity(integralGoodsId: Int, type: Int)
    }
}
