package com.example.module_signin.entity.result

import com.example.module_base.base.BaseEntity

/** The freight of a points order (aidouapi/appOrder/integralFreight). */
class IntegralFreightEntity : BaseEntity() {
    var datas = Data()

    class Data {
        var freight = 0.0
    }
}
