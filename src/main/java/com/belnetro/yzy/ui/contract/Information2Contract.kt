/*
 * Declares the roles for an information screen: a presenter that queries a banner and a paged
 * information list, and a view that receives each resulting entity for display.
 */
package com.belnetro.yzy.ui.contract

import com.obbedex.common.base.BaseModel
import com.obbedex.common.base.BasePresenter
import com.example.module_base.base.BaseView
import com.belnetro.yzy.entity.BannerEntity
import com.belnetro.yzy.entity.InformationListEntity

interface Information2Contract {
    interface View:BaseView
    {
        fun showBanner(mEntity: BannerEntity)
        fun showInformation(mEntity: InformationListEntity)
    }

    interface Model:BaseModel

    abstract class IPresenter: BasePresenter<View,Model>(){
        abstract fun queryBanner()
        abstract fun queryInformation(shopcommonId:String,upTime:String)
    }
}
