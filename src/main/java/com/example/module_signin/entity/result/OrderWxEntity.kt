package com.example.module_signin.entity.result

import com.example.module_base.base.BaseEntity
import com.google.gson.annotations.SerializedName

/** The WeChat Pay request of an order (aidouapi/appPay/wxPay); "package" is a Kotlin keyword. */
class OrderWxEntity : BaseEntity() {
    var datas = Data()

    class Data {
        var appid = ""
        var partnerid = ""
        var prepayid = ""
        @SerializedName("package")
        var packageX = ""
        var noncestr = ""
        var timestamp = ""
        var sign = ""
    }
}
