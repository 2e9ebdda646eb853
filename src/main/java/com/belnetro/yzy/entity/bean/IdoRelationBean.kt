/*
 * Wraps a list of IDo entries as a single row whose layout holds a horizontal RecyclerView. Each
 * time the row is bound, setHolder turns every IDo into a TopicDetailsIdoBean and gives the inner
 * list a new adapter over those beans, so the nested list is rebuilt from idoList on every bind.
 */
package com.belnetro.yzy.entity.bean

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.example.module_base.base.BaseAdapterKotlin
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.utils.recyclerview.RViewHolder
import com.example.module_signin.entity.result.IntegralCommodityDetailsEntity
import com.belnetro.yzy.R
import com.belnetro.yzy.entity.bean.topic.TopicDetailsIdoBean
import java.util.ArrayList

class IdoRelationBean(list: ArrayList<IntegralCommodityDetailsEntity.IDo>) : BaseBean() {

    var idoList: ArrayList<IntegralCommodityDetailsEntity.IDo> = list

    override fun getViewType(): Int {
        return R.layout.item_ido_relation
    }

    override fun setHolder(context: Context, holder: RViewHolder, position: Int) {
        super.setHolder(context, holder, position)
        val rvNewsList = holder.getView<RecyclerView>(R.id.rvNewsList)
        val layoutManager =
            LinearLayoutManager(context)
        // Horizontal orientation makes the nested entries scroll sideways inside the one outer
        // row.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvNewsList.layoutManager = layoutManager
        val list: ArrayList<BaseBean> = ArrayList()
        // An empty idoList gives the adapter no items, so the inner list shows nothing.
        idoList.forEach {
            val item = TopicDetailsIdoBean()
            item.setItem(it)
            list.add(item)
        }
        rvNewsList.adapter = object : BaseAdapterKotlin(context, list) {
            override fun bindData(
                holder: RViewHolder,
                item: BaseBean,
                position: Int
            ) {
                item as TopicDetailsIdoBean
            }
        }
    }
}
