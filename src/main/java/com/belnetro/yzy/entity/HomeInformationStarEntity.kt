package com.belnetro.yzy.entity

import com.belnetro.yzy.entity.special.SpecialInformationItemBean
import com.example.module_base.base.BaseEntity

/** The idol news of the home page (/aidouapi/infromation/home). */
class HomeInformationStarEntity : BaseEntity() {
    var datas: ArrayList<Data> = arrayListOf()

    /** A news item: the same fields as a subject's news item. */
    class Data : SpecialInformationItemBean()
}
