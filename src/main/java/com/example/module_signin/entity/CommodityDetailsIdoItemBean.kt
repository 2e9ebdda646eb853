package com.example.module_signin.entity

import com.example.module_base.recyclerview.BaseBean
import com.example.module_signin.R

/** A related idol of an integral good: its avatar and name; the list binds them. */
open class CommodityDetailsIdoItemBean : BaseBean() {
    var id = 0
    var name = ""
    var url = ""

    override fun getViewType(): Int = R.layout.item_commodity_details_ido
}
