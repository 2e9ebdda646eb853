package com.belnetro.yzy.entity.special

import com.example.module_base.base.BaseEntity

/** The products of a subject or exclusive release (/aidouapi/subject/productList, /exclusive/productList). */
class SpecialShopEntity : BaseEntity() {
    var datas: ArrayList<SpecialShopItemBean> = arrayListOf()
}
