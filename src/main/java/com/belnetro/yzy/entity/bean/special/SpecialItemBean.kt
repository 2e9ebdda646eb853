/*
 * Binds one special-topic row, which is a video, a commodity or an information article, into a
 * RecyclerView holder. Whichever payload field is set picks the layout in getViewType, and
 * setHolder fills the matching view ids from that layout, so the adapter must inflate the layout
 * getViewType returns. Commodity and information rows also get click listeners. Each listener
 * starts a detail activity and passes the item's shopcommon_id in a Bundle.
 */
package com.belnetro.yzy.entity.bean.special

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.utils.recyclerview.RViewHolder
import com.example.module_base.util.ImageLoadProvider
import com.belnetro.yzy.R
import com.belnetro.yzy.entity.special.SpecialInformationItemBean
import com.belnetro.yzy.entity.special.SpecialShopItemBean
import com.belnetro.yzy.entity.special.SpecialVideoItemBean
import com.belnetro.yzy.ui.activity.CommodityDetailsActivity
import com.belnetro.yzy.ui.activity.information.InformationDetalisActivity
import com.belnetro.yzy.utlis.SpanUtils

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

class SpecialItemBean : BaseBean{

    /**
     * Each typed constructor sets just one of these. The vars are public, so more than one can be
     * set. In that case getViewType picks video first, then shop, but setHolder binds every
     * non-null payload into the same holder.
     */
    var videoItem: SpecialVideoItemBean?=null
    var shopItem: SpecialShopItemBean?=null

    var informationItem: SpecialInformationItemBean?=null

    /**
     * Falls through to the consultation layout whenever video and shop are both null. That
     * includes the no-argument constructor, where setHolder then binds nothing of its own.
     */
    override fun getViewType(): Int {
        if(videoItem!=null){
            return  R.layout.item_zt_video
        }else if(shopItem!=null){
            return  R.layout.item_zt_commodity
        }else{
            return  R.layout.item_zt_consultation
        }
    }

    constructor(item: SpecialVideoItemBean) {
        this.videoItem = item
    }
    constructor(item: SpecialShopItemBean) {
        this.shopItem = item
    }
    constructor(item: SpecialInformationItemBean) {
        this.informationItem = item
    }
    constructor() {
    }

    override fun setHolder(context: Context, holder: RViewHolder, position: Int) {
        // Base binding runs before the payload-specific views are filled.
        super.setHolder(context, holder, position)
        if (videoItem != null) {
            holder.setText(R.id.tv_video_name,videoItem!!.videoTitle)
            holder.setText(R.id.tv_video_time,videoItem!!.createDateStr)
            // The preview image goes into the player's thumbnail view, and then the player is set
            // up for list layout with an empty title.
            ImageLoadProvider.getInstance().loadImage(context, videoItem!!.videoPreviewUrl, (holder.getView(R.id.player_zt_video) as JCVideoPlayerStandard).thumbImageView)
            (holder.getView(R.id.player_zt_video) as JCVideoPlayerStandard).setUp(videoItem!!.videoUrl,JCVideoPlayer.SCREEN_LAYOUT_LIST,"")
        }
        if (shopItem != null) {
            // The single with value is used for both width and height, so the image view is always
            // square.
            var params = ConstraintLayout.LayoutParams(shopItem!!.with,shopItem!!.with)
            (holder.getView(R.id.iv_zt_commodity_img) as ImageView).layoutParams = params
            ImageLoadProvider.getInstance().loadImage(context, shopItem!!.imageUrl, holder.getView(R.id.iv_zt_commodity_img) as ImageView)
            holder.setText(R.id.tv_zt_commodity_name,shopItem!!.shopName)
            holder.setText(R.id.tv_zt_commodity_price,'￥'.toString() + shopItem!!.currentPrice)
            holder.setText(R.id.tv_zt_commodity_num,"已售出"+shopItem!!.saleNo+"件")
            // Both reserve types show the type badge. A reserveStatus of 2 swaps in the other icon
            // and replaces the sold count with finalSaleNo.
            if ("reserve" == shopItem!!.shopType || "reserve2" == shopItem!!.shopType) {
                holder.setVisibility(R.id.iv_shop_type,View.VISIBLE)
                if (shopItem!!.reserveStatus==2) {
                    holder.setImageResource(R.id.iv_shop_type,R.mipmap.weikuan_icon)
                    holder.setText(R.id.tv_zt_commodity_num,"已售出"+shopItem!!.finalSaleNo+"件")
                } else {
                    holder.setImageResource(R.id.iv_shop_type,R.mipmap.icon_d_yzy)
                }
            } else {
                holder.setVisibility(R.id.iv_shop_type,View.GONE)
            }
            // This runs after the count lines above, so a salesSecret of "1" overrides whichever
            // sold count was written.
            if ("1" == shopItem!!.salesSecret) {
                holder.setText(R.id.tv_zt_commodity_num,"已售出保密件")
            }
            // A non-empty label restyles the title through SpanUtils at size 12; otherwise
            // the plain name set above is written again.
            if (shopItem!!.shopLabel.length != 0) {
                holder.setText(R.id.tv_zt_commodity_name, SpanUtils.createStyledText(context, shopItem!!.shopLabel, shopItem!!.shopName, 10f, 12, 8, R.color.main_red))
            } else {
                holder.setText(R.id.tv_zt_commodity_name,shopItem!!.shopName)
            }
            // The listener is set again on every bind, so a recycled view opens the item it
            // currently shows. It reads shopItem only when clicked.
            holder.getView<View>(R.id.iv_zt_commodity_img).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val bundle = Bundle()
                    bundle.putString("shop_type", shopItem!!.shopType)
                    bundle.putString("shopcommon_id", shopItem!!.shopcommonId)
                    val intent = Intent(context, CommodityDetailsActivity::class.java)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }

            })
        }
        if (informationItem != null) {
            ImageLoadProvider.getInstance().loadImage(context, informationItem!!.subPictureUrl, holder.getView(R.id.iv_consultation_img) as ImageView)
            // This title id comes from module_base's R class, not the app's own R.
            holder.setText(com.example.module_base.R.id.tv_title,informationItem!!.shopName)
            holder.setText(R.id.tv_consultation_time,informationItem!!.upTime)
            holder.setText(R.id.tv_consultation_num,informationItem!!.browseCount)
            holder.setText(R.id.tv_consultation_type,informationItem!!.shopType)
            // The whole row is clickable here. Only shopcommon_id is passed, with no shop_type
            // extra, unlike the commodity click.
            holder.getView<View>(R.id.item_adapter).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val  intent =  Intent(context, InformationDetalisActivity::class.java)
                    val  bundle = Bundle()
                    bundle.putString("shopcommon_id",informationItem!!.shopcommonId)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }

            })
        }
    }
}
