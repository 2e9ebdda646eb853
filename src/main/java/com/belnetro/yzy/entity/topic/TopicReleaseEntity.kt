package com.belnetro.yzy.entity.topic

import com.example.module_base.base.BaseEntity

/**
 * The result of publishing a post (/aidouapi/usertopic/save): the points earned and the text to
 * share it with.
 */
class TopicReleaseEntity : BaseEntity() {
    var datas = Data()

    class Data {
        var score = 0
        var shardMsg = ""
    }
}
