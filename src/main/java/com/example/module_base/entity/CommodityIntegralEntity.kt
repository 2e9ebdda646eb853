package com.example.module_base.entity

import com.example.module_base.base.BaseEntity

/** Integral goods (bought with points), e.g. those of one idol. */
open class CommodityIntegralEntity : BaseEntity() {
    var datas: ArrayList<Data> = arrayListOf()

    open class Data {
        var integralGoodsId = 0
        var integralGoodsName = ""
        var integrationPrice = 0
        var masterimgUrl = ""
        var exchangeCount = 0
    }
}
