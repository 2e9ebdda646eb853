package com.example.module_signin.entity

import com.example.module_base.recyclerview.BaseBean
import com.example.module_signin.R
import com.example.module_signin.entity.result.IntegralExRecordsEntity

/** One points order of the exchange records; the records screen binds it. */
class IntegralExRecordsItemBean(val data: IntegralExRecordsEntity.Data) : BaseBean() {
    override fun getViewType(): Int = R.layout.item_integral_ex_records
}
