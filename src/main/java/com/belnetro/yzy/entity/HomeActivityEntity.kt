/*
 * Describes the home support activities as a list of Data items whose text fields, including the
 * id, start as empty strings.
 */
package com.belnetro.yzy.entity

import com.example.module_base.base.BaseEntity

/** The support activities of the home page (/aidouapi/appProduct/homeASupport). */
class HomeActivityEntity : BaseEntity() {
    var datas: ArrayList<Data> = arrayListOf()

    class Data {
        var shopcommon_id = ""
        var shop_type = ""
        var shop_name = ""
        var shop_label = ""
        var pic_url = ""
        var nick_name = ""
        var head_img = ""
    }
}
