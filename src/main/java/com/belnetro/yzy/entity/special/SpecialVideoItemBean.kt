package com.belnetro.yzy.entity.special

/** A video of a subject. */
class SpecialVideoItemBean {
    var videoTitle = ""
    var videoUrl = ""
    var videoPreviewUrl = ""
    var createDateStr = ""
}
