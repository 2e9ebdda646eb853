/*
 * Carries the number of a placed order; OrderConfirmActivity reads only its resultCode and msg.
 */
package com.example.module_signin.entity.result

import com.example.module_base.base.BaseEntity

/** A placed points order (aidouapi/appOrder/integralOrder). */
class PlaceAnOrderEntity : BaseEntity() {
    var datas = Data()

    class Data {
        var orderNum = ""
    }
}
