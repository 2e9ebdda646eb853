package com.example.module_signin.entity

import com.example.module_base.recyclerview.BaseBean
import com.example.module_signin.R
import com.example.module_signin.entity.result.IntegralListEntity

/**
 * One row of the points history, with the record's date split into year, month and day for the
 * month headers; type 0 is a gain. id and time are the paging cursor.
 */
class IntegralDetailsItemBean(item: IntegralListEntity.Item) : BaseBean() {
    var id = item.integralId
    var time = item.createTime
    var timeY = time.take(4)
    var timeM = time.drop(5).take(2)
    var timeD = time.drop(8).take(2)
    var iContent = item.content
    var iNum = item.integral
    var type = item.type

    override fun getViewType(): Int = R.layout.item_integral_details
}
