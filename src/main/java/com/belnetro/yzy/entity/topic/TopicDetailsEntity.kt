/*
 * Holds one topic. browseCount is a Long while commentCount is an Int, and idolsList reuses the
 * integral goods' idol type and starts empty.
 */
package com.belnetro.yzy.entity.topic

import com.example.module_base.base.BaseEntity
import com.example.module_signin.entity.result.IntegralCommodityDetailsEntity

/** A topic with its linked idols (/aidouapi/topic/detail). */
class TopicDetailsEntity : BaseEntity() {
    var datas = Data()

    class Data {
        var topicId = 0
        var title = ""
        var content = ""
        var img = ""
        var browseCount = 0L
        var commentCount = 0
        var idolsList: ArrayList<IntegralCommodityDetailsEntity.IDo> = arrayListOf()
    }
}
