package com.example.module_signin.entity.result

import com.example.module_base.base.BaseEntity

/**
 * A page of the user's points history (aidouapi/userintegrated/integrallist): type 0 is a gain,
 * any other a spend; createTime is "yyyy-MM-dd HH:mm:ss".
 */
class IntegralListEntity : BaseEntity() {
    var datas = Data()

    class Data {
        var integralList: ArrayList<Item> = arrayListOf()
    }

    class Item {
        var integralId = 0
        var content = ""
        var integral = 0
        var type = 0
        var createTime = ""
    }
}
