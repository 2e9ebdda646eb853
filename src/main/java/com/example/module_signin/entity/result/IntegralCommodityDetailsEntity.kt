package com.example.module_signin.entity.result

import com.example.module_base.base.BaseEntity
import com.example.module_base.entity.CommodityIntegralEntity

/**
 * One integral good (aidouapi/userIntegralGoods/findDetailed) with its linked idols and its HTML
 * detail. isCollection, isDelete and isGrounding are 1 for a favourite, a deleted and an
 * off-shelf good; the times are "yyyy-MM-dd HH:mm:ss".
 */
class IntegralCommodityDetailsEntity : BaseEntity() {
    var datas = Data()
    var idols: ArrayList<IDo> = arrayListOf()
    var details = Details()

    class Data : CommodityIntegralEntity.Data() {
        var storeCount = 0
        var collectionCount = 0
        var isCollection = 0
        var isDelete = 0
        var isGrounding = 0
        var startTime = ""
        var endTime = ""
        var currentTime = ""
    }

    class Details {
        var integralDetail = ""
    }

    open class IDo {
        var idol_id = 0
        var ido_name = ""
        var ido_head_img = ""
    }
}
