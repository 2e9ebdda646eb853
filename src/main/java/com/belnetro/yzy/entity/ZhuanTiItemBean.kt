/*
 * Holds one list row that shows either a video or a commodity, picked by the constructor's type
 * code. The two setters copy fields from the matching entity, and the shop setter also builds the
 * display text for price and sales.
 */
package com.belnetro.yzy.entity

import com.example.module_base.recyclerview.BaseBean
import com.belnetro.yzy.R

class ZhuanTiItemBean(private val mType: Int) : BaseBean() {
    var video_url: String = ""
    var video_name: String = ""
    var video_time: String = ""
    var video_img: String = ""
    var shopUrl: String = ""
    var shopName: String = ""
    var shopPrice: String = ""
    var shopNum: String = ""
    var shopId: Int = 0
    var shopType: String = ""


    override fun getViewType(): Int {
        // Type code 0 maps to the video layout and 1 to the commodity layout; any other code, such
        // as 2, returns -1 instead of a layout id.
        return when (mType) {
            0 -> R.layout.item_zt_video
            1 -> R.layout.item_zt_commodity
            else -> -1
        }
    }

    fun setVideoItem(item: VideoDetailEntity.DatasBean) {
        video_url = item.video_url
        video_name = item.video_title
        video_time = item.create_time
        video_img = item.video_preview_url
    }

    fun setShopItem(item: VideoShopEntity.DatasBean) {
        shopUrl = item.pic_url
        shopName = item.shop_name
        // A current_price of 9.9 shows as the currency sign followed by 9.9; sale_no is wrapped in
        // fixed text on both sides.
        shopPrice = "￥" + item.current_price
        shopNum = "已售出" + item.sale_no + "件"
        shopId = item.shopcommon_id
        shopType = item.shop_type
    }
}
