package com.belnetro.yzy.entity.special

/** A news item of a subject, as the news lists send it. */
open class SpecialInformationItemBean {
    var shopcommonId = ""
    var shopName = ""
    var shopType = ""
    var upTime = ""
    var browseCount = ""
    var subPictureUrl = ""
    var masterPictureUrl = ""
}
