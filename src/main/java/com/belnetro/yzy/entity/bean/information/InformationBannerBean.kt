/*
 * Wraps a banner entity as one list row that uses the item_information_banner layout.
 * getBannerImgList gives the slide picture URLs in the same order as bean.datas. On binding, a
 * click listener on the banner routes the tapped slide by its skip_type. That route goes to an
 * ARouter path, a native detail screen or a web page. The listener reads bean when the tap
 * happens, so reassigning bean changes where later taps go.
 */
package com.belnetro.yzy.entity.bean.information

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.utils.recyclerview.RViewHolder
import com.belnetro.yzy.R
import com.belnetro.yzy.entity.BannerEntity
import com.belnetro.yzy.ui.activity.CommodityDetailsActivity
import com.belnetro.yzy.ui.activity.SoleFirstStartActivity
import com.belnetro.yzy.ui.activity.SpecialDetailsActivity
import com.belnetro.yzy.ui.activity.SupportDetalisactivity
import com.belnetro.yzy.ui.activity.WebActivity
import com.belnetro.yzy.ui.activity.information.InformationDetalisActivity
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

class InformationBannerBean(entity: BannerEntity): BaseBean(){

    /**
     * The layout resource id doubles as the row's view type.
     */
    override fun getViewType(): Int {
        return R.layout.item_information_banner
    }

    /**
     * Mutable, and read lazily by the click listener rather than captured at bind time.
     */
    var bean: BannerEntity = entity

    /**
     * Keeps datas order, so slide n's image is datas[n].pic_url and a click at position n resolves
     * to the same entry; returns an empty list when datas is null.
     */
    fun getBannerImgList(): ArrayList<String> {
        val list = arrayListOf<String>()
        if (bean.datas!=null){
            bean.datas.withIndex().forEach { (i, item) ->
                list.add(item.pic_url)
            }
        }
        return list
    }

    override fun setHolder(context: Context, holder: RViewHolder, index: Int) {
        super.setHolder(context, holder, index)

        // The click handler indexes bean.datas by the banner position, so the banner must have
        // been filled from getBannerImgList or an equally ordered list.
        holder.getView<Banner>(R.id.header_banner).setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                // Only these three skip_type values act; any other value, including null, matches
                // no branch and the tap does nothing.
                when(bean.datas[position].skip_type){
                    "integralGoods" -> {
                        // Sends the id as an Int under integralGoodsId, unlike the shop branch,
                        // which sends it as a String.
                        ARouter.getInstance()
                            .build("/integral/IntegralCommodityDetailsActivity")
                            .withInt("integralGoodsId", bean.datas[position].shopcommon_id)
                            .navigation()
                    }
                    "shop" -> {
                        val intent: Intent
                        val bundle = Bundle()
                        // TextUtils.equals tolerates null, so a null or unlisted shop_type falls
                        // through to CommodityDetailsActivity; for example "goods" opens it with
                        // shop_type "goods".
                        if (TextUtils.equals(bean.datas[position].shop_type, "information")){
                            intent = Intent(context, InformationDetalisActivity::class.java)
                        }else if(TextUtils.equals(bean.datas[position].shop_type, "support")){
                            // Only the support and fallback targets receive shop_type; the others
                            // get just the id.
                            bundle.putString("shop_type", bean.datas[position].shop_type)
                            intent = Intent(context, SupportDetalisactivity::class.java)
                        }else if (TextUtils.equals(bean.datas[position].shop_type, "exclusive")) {
                            intent = Intent(context, SoleFirstStartActivity::class.java)
                        }else if (TextUtils.equals(bean.datas[position].shop_type, "subject")) {
                            intent = Intent(context, SpecialDetailsActivity::class.java)
                        }else {
                            bundle.putString("shop_type", bean.datas[position].shop_type)
                            intent = Intent(context, CommodityDetailsActivity::class.java)
                        }
                        // Every shop target gets the id as a string, e.g. 42 becomes "42".
                        bundle.putString("shopcommon_id", bean.datas[position].shopcommon_id.toString())
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                    "outsideUrl" -> {
                        // WebActivity receives the title and URL as String extras.
                        val bundle = Bundle()
                        bundle.putString("title", bean.datas[position].outside_title)
                        bundle.putString("url", bean.datas[position].outside_url)
                        val intent = Intent(context, WebActivity::class.java)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

        })

    }
}
