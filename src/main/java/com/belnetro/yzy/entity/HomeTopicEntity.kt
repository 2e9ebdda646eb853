package com.belnetro.yzy.entity

import com.example.module_base.base.BaseEntity

/** The subjects of the home page (/aidouapi/subject/home). */
class HomeTopicEntity : BaseEntity() {
    var datas: ArrayList<Data> = arrayListOf()

    class Data {
        var subjectId = 0
        var previewUrl = ""
    }
}
