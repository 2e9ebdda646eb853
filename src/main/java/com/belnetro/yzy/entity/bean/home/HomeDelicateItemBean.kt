/*
 * HomeDelicateItemBean renders a titled horizontal strip on the home screen. On each bind it
 * builds a fresh list of child beans: HomeDelicateTopicItemBean for every topic entry, then
 * HomeDelicateShopItemBean for every shop entry. It sets the strip title and installs an adapter
 * whose bindData routes taps by each child's view type. Shop cells open CommodityDetailsActivity,
 * and topic cells open SpecialDetailsActivity. Either or both sources may be set before binding.
 */
package com.belnetro.yzy.entity.bean.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.example.module_base.base.BaseAdapterKotlin
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.utils.recyclerview.RViewHolder
import com.belnetro.yzy.R
import com.belnetro.yzy.entity.HomeShopEntity
import com.belnetro.yzy.entity.HomeTopicEntity
import com.belnetro.yzy.ui.activity.CommodityDetailsActivity
import com.belnetro.yzy.ui.activity.SpecialDetailsActivity

class HomeDelicateItemBean: BaseBean() {
    /**
     * Set one or both before binding; a null source contributes no cells.
     */
    var topic: HomeTopicEntity ?= null
    var shop: HomeShopEntity ?= null

    override fun getViewType(): Int = R.layout.item_home_delicate

    override fun setHolder(context: Context, holder: RViewHolder, position: Int) {
        super.setHolder(context, holder, position)

        val rv = holder.getView(R.id.rv) as RecyclerView

        // A new horizontal layout manager is created per bind, so the strip always scrolls
        // sideways whatever state the recycled view had.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rv.layoutManager = layoutManager

        // Rebuilt on every bind, so cells from a previous binding never carry over.
        val list = java.util.ArrayList<BaseBean>()
        if (topic != null) {
            topic!!.datas.forEachIndexed { index, topicEntity ->
                var bean = HomeDelicateTopicItemBean()
                // previewUrl is copied into img while the whole entry is kept in item for the
                // click handler.
                bean.img = topicEntity.previewUrl
                bean.item = topicEntity
                list.add(bean)
            }

            holder.setText(R.id.tv_title,"专题")
        }
        // When both sources are set, topic cells come first and this branch overwrites the title
        // with the shop one; with neither set the list is empty and the title is left as it was.
        if (shop != null) {
            shop!!.datas.forEachIndexed { index, shopEntity ->
                var bean = HomeDelicateShopItemBean()
                bean.item = shopEntity
                list.add(bean)
            }
            holder.setText(R.id.tv_title,"商城")

        }
        val adapte = object :BaseAdapterKotlin(context, list){
            override fun bindData(holder: RViewHolder, item: BaseBean, position: Int) {
                // Routing compares each child's view type with the two layout ids; a child of any
                // other type gets no click listener.
                when(item.getViewType()){
                    R.layout.item_home_delicate_shop ->{
                        item as HomeDelicateShopItemBean
                        holder.getView<View>(R.id.item_adapter).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                var intent = Intent(context, CommodityDetailsActivity::class.java)
                                var bundle: Bundle = Bundle()
                                bundle.putString("shop_type", (item as HomeDelicateShopItemBean).item!!.shop_type)
                                // The item!! calls cannot fail for beans built above, since each
                                // one gets item assigned; shopcommon_id is turned into a String
                                // with toString before it goes into the bundle.
                                bundle.putString("shopcommon_id", (item as HomeDelicateShopItemBean).item!!.shopcommon_id.toString())
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                        })

                    }
                    R.layout.item_home_delicate_topic ->{
                        item as HomeDelicateTopicItemBean
                        holder.getView<View>(R.id.item_adapter).setOnClickListener(object :View.OnClickListener{
                            override fun onClick(v: View) {
                                var intent = Intent(context, SpecialDetailsActivity::class.java)
                                var bundle: Bundle = Bundle()
                                // The topic's subjectId travels under the same shopcommon_id key
                                // the shop path uses, so SpecialDetailsActivity reads it from that
                                // key.
                                bundle.putString("shopcommon_id", (item as HomeDelicateTopicItemBean).item!!.subjectId.toString())
                                bundle.putString("isCanTiaoZhuan", "")
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                        })
                    }
                }

            }
        }
        // Assigning a new adapter each bind replaces any adapter left from the holder's previous
        // use.
        rv.adapter = adapte
    }

}
