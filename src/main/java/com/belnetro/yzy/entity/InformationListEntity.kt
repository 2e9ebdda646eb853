package com.belnetro.yzy.entity

import com.belnetro.yzy.entity.special.SpecialInformationItemBean
import com.example.module_base.base.BaseEntity

/** The news feed (/aidouapi/infromation/list). */
class InformationListEntity : BaseEntity() {
    var datas: ArrayList<Data> = arrayListOf()

    /** A news item: the same fields as a subject's news item. */
    class Data : SpecialInformationItemBean()
}
