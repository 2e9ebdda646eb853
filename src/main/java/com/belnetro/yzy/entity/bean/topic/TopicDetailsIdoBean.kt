/*
 * Adapts a topic's linked idol to the idol cell it inherits from CommodityDetailsIdoItemBean.
 * setItem copies the idol's id, name and head image into the inherited fields. setHolder then
 * binds those fields after the parent's own binding has run.
 */
package com.belnetro.yzy.entity.bean.topic

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.example.module_base.utils.recyclerview.RViewHolder
import com.example.module_signin.R
import com.example.module_signin.entity.CommodityDetailsIdoItemBean
import com.example.module_signin.entity.result.IntegralCommodityDetailsEntity
import com.example.module_signin.mvp.view.activity.IdoItemClickListener

/** A related idol of a topic: the same cell as an integral good's idol; a tap opens the idol. */
class TopicDetailsIdoBean : CommodityDetailsIdoItemBean() {

    fun setItem(item: IntegralCommodityDetailsEntity.IDo) {
        id = item.idol_id
        name = item.ido_name
        url = item.ido_head_img
    }

    override fun setHolder(context: Context, holder: RViewHolder, position: Int) {
        super.setHolder(context, holder, position)
        Glide.with(context).load(url).into(holder.getView<ImageView>(R.id.iv_ido_head))
        holder.setText(R.id.tv_ido_name, name)
        // The listener receives this bean and so reads the id that setItem copied, which means
        // setItem must run before the row can be tapped.
        holder.getView<View>(R.id.cl_body).setOnClickListener(IdoItemClickListener(this))
    }
}
