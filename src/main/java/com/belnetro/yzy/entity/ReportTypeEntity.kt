package com.belnetro.yzy.entity

import com.example.module_base.base.BaseEntity

/**
 * The report categories of a comment or post (/aidouapi/usercomment/loadinform,
 * /usertopic/loadinform); informId is the category already reported, empty when none. check is
 * set by the screen.
 */
class ReportTypeEntity : BaseEntity() {
    var datas = Data()

    class Data {
        var informId = ""
        var informList: ArrayList<Item> = arrayListOf()
    }

    class Item {
        var id = 0
        var typeName = ""
        var check = false
    }
}
