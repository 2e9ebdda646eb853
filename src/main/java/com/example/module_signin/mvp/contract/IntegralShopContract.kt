/*
 * Declares the MVP contract for the integral-exchange commodity list. It pairs a presenter query
 * driven by a free-form parameter map with one View callback that receives a success flag and the
 * list entity.
 */
package com.example.module_signin.mvp.contract

import com.obbedex.common.base.BasePresenter
import com.obbedex.common.base.BaseModel
import com.example.module_base.base.BaseView
import com.example.module_signin.entity.result.IntegralCommodityListEntity

/**
 * @description
 * 积分兑换
 */
interface IntegralShopContract {

    interface View : BaseView {
        /**
         * 商品列表
         */
        fun showCommodityList(success: Boolean, entity: IntegralCommodityListEntity)

    }

    interface Model : BaseModel

    abstract class IPresenter : BasePresenter<View, Model>() {
        /**
         * 商品列表
         */
        abstract fun queryCommodityList(map: HashMap<String, Any>)
    }
}
