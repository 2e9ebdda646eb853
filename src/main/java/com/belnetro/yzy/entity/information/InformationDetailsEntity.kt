package com.belnetro.yzy.entity.information

import com.example.module_base.base.BaseEntity
import com.example.module_signin.entity.result.IntegralCommodityDetailsEntity

/**
 * A news article with its linked idols (/aidouapi/infromation/detail); isPraise is "1" when the
 * user liked it.
 */
class InformationDetailsEntity : BaseEntity() {
    var datas = Data()

    class Data {
        var shopcommonId = ""
        var shopName = ""
        var shopFrom = ""
        var shopDetail = ""
        var upTime = ""
        var browseCount = ""
        var likeCount = 0
        var reviewCount = 0
        var isPraise = ""
        var idolsList: ArrayList<IdoItem> = arrayListOf()
    }

    /** A linked idol: the same fields as the idols of other details. */
    class IdoItem : IntegralCommodityDetailsEntity.IDo()
}
