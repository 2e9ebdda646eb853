package com.belnetro.yzy.entity

import com.example.module_base.base.BaseEntity

/**
 * The products of the home page (/aidouapi/appProduct/home). reserve_status 2 is the balance phase
 * of a presale, sales_secret 1 hides the sold count.
 */
class HomeShopEntity : BaseEntity() {
    var datas: ArrayList<Data> = arrayListOf()

    class Data {
        var shopcommon_id = 0
        var shop_type = ""
        var shop_name = ""
        var shop_label = ""
        var pic_url = ""
        var current_price = ""
        var sale_no = 0
        var final_sale_no = 0
        var sales_secret = 0
        var reserve_status = 0
    }
}
