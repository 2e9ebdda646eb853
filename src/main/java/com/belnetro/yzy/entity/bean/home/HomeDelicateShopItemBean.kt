/*
 * Fills one shop row from HomeShopEntity.Data each time the adapter binds it, and leaves the views
 * unchanged while item is null. It sets the image, price, sales count, a badge for reserve shop
 * types and the title. The sales text can be set up to three times in a row, and the last rule
 * that applies wins.
 */
package com.belnetro.yzy.entity.bean.home

import android.content.Context
import android.view.View
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.utils.recyclerview.RViewHolder
import com.example.module_base.util.ImageLoadProvider
import com.belnetro.yzy.R
import com.belnetro.yzy.entity.HomeShopEntity
import com.belnetro.yzy.utlis.SpanUtils

class HomeDelicateShopItemBean: BaseBean() {
    /**
     * This must be assigned before binding, because setHolder writes nothing when it is null.
     */
    var item: HomeShopEntity.Data? = null

    override fun getViewType(): Int {
        // The layout resource id is also returned as the view type.
        return R.layout.item_home_delicate_shop
    }

    override fun setHolder(context: Context, holder: RViewHolder, position: Int) {
        super.setHolder(context, holder, position)
        if (item!=null){
            // Only the row at position 0 shows view_line.
            if (position == 0) {
                holder.setVisibility(R.id.view_line,View.VISIBLE)
            } else {
                holder.setVisibility(R.id.view_line,View.GONE)
            }
            // Appending "" turns a null pic_url into the text "null" instead of passing null on.
            ImageLoadProvider.getInstance().loadImage(context, item?.pic_url +"", holder.getView(R.id.iv_img))
            holder.setText(R.id.tv_price,"￥" + item!!.current_price)
            holder.setText(R.id.tv_sale,"已售出"+ item!!.sale_no+"件")
            // Both reserve types show the badge; status 2 picks the wk icon and the final sale
            // count, and any other status picks the dj icon.
            if ("reserve" == item!!.shop_type || "reserve2" == item!!.shop_type) {
                holder.setVisibility(R.id.iv_shop_type,View.VISIBLE)
                if (item!!.reserve_status == 2) {
                    holder.setImageResource(R.id.iv_shop_type,R.mipmap.icon_commodity_wk)
                    holder.setText(R.id.tv_sale,"已售出"+ item!!.final_sale_no+"件")
                } else {
                    holder.setImageResource(R.id.iv_shop_type,R.mipmap.icon_commodity_dj)
                }
            } else {
                holder.setVisibility(R.id.iv_shop_type,View.GONE)
            }
            // This runs after the reserve branch, so it overrides either sales count.
            if (item!!.sales_secret == 1) holder.setText(R.id.tv_sale,"已售出保密件")
            if (item!!.shop_label.isNotEmpty()) {
                holder.setText(com.example.module_base.R.id.tv_title, SpanUtils.createStyledText(context, item!!.shop_label, item!!.shop_name, 10f, 12, 8, R.color.main_red))
            } else {
                holder.setText(com.example.module_base.R.id.tv_title,item!!.shop_name)
            }
        }
    }
}
