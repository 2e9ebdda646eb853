package com.belnetro.yzy.entity

import com.belnetro.yzy.entity.video.VideoListEntity
import com.example.module_base.base.BaseEntity

/** The exclusive first-release videos of the home page (/aidouapi/exclusive/home). */
class HomeFirstReleaseEntity : BaseEntity() {
    var datas: ArrayList<VideoListEntity.Data> = arrayListOf()
}
