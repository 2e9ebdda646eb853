package com.belnetro.yzy.entity.special

import com.example.module_base.base.BaseEntity

/** The news of a subject (/aidouapi/subject/informationList). */
class SpecialInformationEntity : BaseEntity() {
    var datas: ArrayList<SpecialInformationItemBean> = arrayListOf()
}
