/*
 * The callbacks SignInPresenter calls on the sign-in screen, one for each kind of reply. Errors go
 * through the onError that View inherits.
 */
package com.example.module_signin.mvp.contract

import com.example.module_base.base.BaseEntity
import com.example.module_base.base.BaseView
import com.example.module_signin.entity.result.IntegralUserEntity
import com.example.module_signin.entity.result.SignInListResultEntity
import com.example.module_signin.entity.result.TaskDailyEntity

/**
 * 签到：本月签到、补签、每日任务、当前积分
 */
interface SignInContract {

    interface View : BaseView {
        /**
         * Receives the month's sign-in dates and the make-up sign-ins left.
         */
        fun showSignInList(entity: SignInListResultEntity)

        fun showTaskList(entity: TaskDailyEntity)

        fun showIntegralUser(entity: IntegralUserEntity)

        /** The reply to a sign-in or a make-up sign-in. */
        fun showSignInResult(entity: BaseEntity)
    }
}
