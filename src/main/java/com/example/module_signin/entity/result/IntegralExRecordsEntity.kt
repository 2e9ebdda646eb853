/*
 * Holds a list of records as plain mutable fields, extending BaseEntity, with every field starting
 * at a default so a fresh instance is usable as is.
 */
package com.example.module_signin.entity.result

import com.example.module_base.base.BaseEntity
import java.util.ArrayList

class IntegralExRecordsEntity : BaseEntity() {
    /**
     * Starts as an empty list, so code looping over it sees no records rather than null.
     */
    var datas: ArrayList<Data> = arrayListOf()

    /**
     * Each field starts at 0, 0.0 or an empty string.
     */
    class Data {
        var amountMoney = 0.0
        var appFrom = ""
        var cityAddress = ""
        var consignee = ""
        var consigneeAddress = ""
        var createTime = ""
        var createTimeStr = ""
        var expressMoney = 0.0
        var integralGoodsId = 0
        var integralGoodsName = ""
        var integrationPrice = 0
        var isDelete = 0
        var lockOrderAddress = 0
        var masterimgUrl = ""
        var orderId = 0
        var orderNum = ""
        var orderStatus = ""
        var orderType = ""
        var payAppFrom = ""
        var payMoney = 0.0
        var payTime = ""
        var payTimeStr = ""
        var payType = ""
        var phone = ""
        var virtualuserId = 0
    }
}
