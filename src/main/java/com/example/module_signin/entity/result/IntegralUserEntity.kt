/*
 * The reply whose datas.currentIntegral SignInPresenter saves as user_integral and then shows.
 */
package com.example.module_signin.entity.result

import com.example.module_base.base.BaseEntity

/** The user's current points (aidouapi/userintegrated/integralinfo). */
class IntegralUserEntity : BaseEntity() {
    var datas = Data()

    class Data {
        var currentIntegral = 0
    }
}
