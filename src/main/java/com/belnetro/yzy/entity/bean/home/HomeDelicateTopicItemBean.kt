package com.belnetro.yzy.entity.bean.home

import android.content.Context
import android.widget.ImageView
import com.belnetro.yzy.R
import com.belnetro.yzy.entity.HomeTopicEntity
import com.bumptech.glide.Glide
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.utils.recyclerview.RViewHolder

/** A subject cell of the home page's delicate strip: its preview image; a tap opens the subject. */
class HomeDelicateTopicItemBean : BaseBean() {
    var img = ""
    var item: HomeTopicEntity.Data? = null

    override fun getViewType(): Int = R.layout.item_home_delicate_topic

    override fun setHolder(context: Context, holder: RViewHolder, position: Int) {
        super.setHolder(context, holder, position)
        Glide.with(context).load(img).into(holder.getView<ImageView>(R.id.iv_img))
    }
}
