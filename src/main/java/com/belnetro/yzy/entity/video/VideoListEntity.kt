package com.belnetro.yzy.entity.video

import com.example.module_base.base.BaseEntity

/** Exclusive videos (/aidouapi/exclusive/list); isPraise is 1 when the user liked the video. */
class VideoListEntity : BaseEntity() {
    var datas: ArrayList<Data> = arrayListOf()

    class Data {
        var exclusiveId = ""
        var exclusiveName = ""
        var exclusivePicurl = ""
        var exclusiveVideo = ""
        var createTime = ""
        var quantityCount = 0
        var isPraise = 0
    }
}
