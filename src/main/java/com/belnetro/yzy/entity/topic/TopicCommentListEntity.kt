package com.belnetro.yzy.entity.topic

import com.example.module_base.base.BaseEntity

/** The user posts of a topic or an idol (/aidouapi/usertopic/list, idollist); prise is 1 when liked. */
class TopicCommentListEntity : BaseEntity() {
    var datas: ArrayList<Data> = arrayListOf()

    class Data {
        var userTopicId = 0
        var virtualuserId = ""
        var nickName = ""
        var headImg = ""
        var content = ""
        var imageList: ArrayList<String> = arrayListOf()
        var creatTime = ""
        var commentCount = 0
        var priseCount = 0
        var prise = 0
    }
}
