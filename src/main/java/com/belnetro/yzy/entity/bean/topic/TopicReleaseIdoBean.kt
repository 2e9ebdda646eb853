package com.belnetro.yzy.entity.bean.topic

/** A topic or idol tag of a post being written. */
class TopicReleaseIdoBean {
    var id = 0
    var name = ""
}
