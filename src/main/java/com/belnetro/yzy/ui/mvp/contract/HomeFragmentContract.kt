package com.belnetro.yzy.ui.mvp.contract

import com.example.module_base.base.BaseView
import com.belnetro.yzy.entity.BannerEntity
import com.belnetro.yzy.entity.HomeActivityEntity
import com.belnetro.yzy.entity.HomeFirstReleaseEntity
import com.belnetro.yzy.entity.HomeInformationStarEntity
import com.belnetro.yzy.entity.HomeShopEntity
import com.belnetro.yzy.entity.HomeTopicEntity
import com.belnetro.yzy.entity.UnreadMessageEntity
import com.obbedex.common.base.BaseModel
import com.obbedex.common.base.BasePresenter

/**
 * The 2.6.x home page: each section (banner, subjects, products, support activities, exclusive
 * first releases, idol news) and the unread message count has its own query and view callback.
 */
interface HomeFragmentContract {
    interface View : BaseView {
        fun showBanner(entity: BannerEntity)
        fun showTopic(entity: HomeTopicEntity)
        fun showShop(entity: HomeShopEntity)
        fun showActivity(entity: HomeActivityEntity)
        fun showFirstRelease(entity: HomeFirstReleaseEntity)
        fun showInformationStar(entity: HomeInformationStarEntity)
        fun showUnreadMessage(entity: UnreadMessageEntity)
    }

    interface Model : BaseModel

    abstract class IPresenter : BasePresenter<View, Model>() {
        abstract fun queryBanner()
        abstract fun queryTopic()
        abstract fun queryShop()
        abstract fun queryActivity()
        abstract fun queryFirstRelease()
        abstract fun queryInformationStar()
    }
}
