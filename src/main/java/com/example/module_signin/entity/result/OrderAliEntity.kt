package com.example.module_signin.entity.result

import com.example.module_base.base.BaseEntity

/** The signed Alipay order string of an order (aidouapi/appPay/alipay). */
class OrderAliEntity : BaseEntity() {
    var datas = Data()

    class Data {
        var orderInfo = ""
    }
}
