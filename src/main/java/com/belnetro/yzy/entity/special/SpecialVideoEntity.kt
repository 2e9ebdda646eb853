package com.belnetro.yzy.entity.special

import com.example.module_base.base.BaseEntity

/** The videos of a subject (/aidouapi/subject/videoList). */
class SpecialVideoEntity : BaseEntity() {
    var datas: ArrayList<SpecialVideoItemBean> = arrayListOf()
}
