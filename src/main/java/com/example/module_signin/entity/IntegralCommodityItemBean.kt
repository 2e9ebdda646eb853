/*
 * Binds one points-shop good into item_integral_commodity. A tap routes through ARouter to the
 * good's details screen, passing its integralGoodsId.
 */
package com.example.module_signin.entity

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.module_base.constant.ARouterPath
import com.example.module_base.entity.CommodityIntegralEntity
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.utils.recyclerview.RViewHolder
import com.example.module_signin.R

/** One good of the points shop; a tap opens its details. */
class IntegralCommodityItemBean(private val item: CommodityIntegralEntity.Data) : BaseBean() {

    override fun getViewType(): Int = R.layout.item_integral_commodity

    override fun setHolder(context: Context, holder: RViewHolder, position: Int) {
        super.setHolder(context, holder, position)
        // A missing or failing image falls back to default_bg.
        Glide.with(context).load(item.masterimgUrl).apply(RequestOptions().error(R.mipmap.default_bg)).into(holder.getView(R.id.iv_commodity_img))
        holder.setText(R.id.tv_commodity_name, item.integralGoodsName)
        // For example, an integrationPrice of 500 shows as 500积分.
        holder.setText(R.id.tv_commodity_integral, "${item.integrationPrice}积分")
        holder.setText(R.id.tv_exchange_people, "已兑换${item.exchangeCount}人")
        // The listener is set again on each bind, so a recycled row opens the good it now shows.
        holder.itemView.setOnClickListener {
            ARouter.getInstance().build(ARouterPath.INTEGRAL_COMMODITY_ACTIVITY).withInt("integralGoodsId", item.integralGoodsId).navigation()
        }
    }
}
