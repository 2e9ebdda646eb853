/*
 * Handles a tap on a related-idol card by casting the bound item to CommodityDetailsIdoItemBean,
 * putting its id under "idoId" and routing to /main/IdoActivity through ARouter.
 */
package com.example.module_signin.mvp.view.activity

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_base.recyclerview.BaseBean
import com.example.module_signin.entity.CommodityDetailsIdoItemBean

class IdoItemClickListener(private val item: BaseBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle()
        bundle.putInt("idoId", (item as CommodityDetailsIdoItemBean).id)
        ARouter.getInstance().build("/main/IdoActivity").with(bundle).navigation()

    }
}
