package com.belnetro.yzy.entity

import com.example.module_base.base.BaseEntity

/**
 * One user post (/aidouapi/usertopic/queryusertopicdetail): isPraise is 1 when the user liked it,
 * isAttestation "1" when the author is certified.
 */
class UserTopicDetailsEntity : BaseEntity() {
    var datas = Data()

    class Data {
        var userTopicId = 0
        var virtualuserId = ""
        var nickName = ""
        var headImg = ""
        var isAttestation = ""
        var attestationType = ""
        var createTime = ""
        var content = ""
        var imageList: ArrayList<String> = arrayListOf()
        var topicList: ArrayList<TopicItem> = arrayListOf()
        var praiseCount = 0
        var isPraise = 0
    }

    /** A topic named in the post. */
    class TopicItem {
        var topicId = 0
        var topicName = ""
    }
}
