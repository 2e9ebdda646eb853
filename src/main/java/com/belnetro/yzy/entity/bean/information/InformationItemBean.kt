/*
 * Binds one information list entry in one of two row layouts, chosen by the constructor's type.
 * Type 0 shows the sub picture, title, time, browse count and type. Any other type shows the
 * master picture, title and time. The item must be assigned before binding, because with a null
 * item setHolder only calls super.
 */
package com.belnetro.yzy.entity.bean.information

import android.content.Context
import android.widget.ImageView
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.utils.recyclerview.RViewHolder
import com.example.module_base.util.ImageLoadProvider
import com.belnetro.yzy.R
import com.belnetro.yzy.entity.InformationListEntity

class InformationItemBean(type: Int): BaseBean(){

    private val mType = type

    override fun getViewType(): Int {
        // Only 0 selects the first layout; 1, 2 or any other value selects the second.
        return if(mType == 0)R.layout.item_kotlin_information_1 else R.layout.item_kotlin_information_2
    }

    var item: InformationListEntity.Data? = null

    override fun setHolder(context: Context, holder: RViewHolder, position: Int) {
        super.setHolder(context, holder, position)
        item?.let {
            if (mType == 0) {
                // Appending "" turns a null URL into the literal string "null" before it reaches
                // the image loader.
                ImageLoadProvider.getInstance().loadImage(context, item?.subPictureUrl + "", holder.getView<ImageView>(R.id.iv_img))
                holder.setText(R.id.tv_title, item!!.shopName)
                holder.setText(R.id.tv_time, item!!.upTime)
                holder.setText(R.id.tv_num, item!!.browseCount)
                holder.setText(R.id.tv_type, item!!.shopType)
            } else {
                // The second layout uses masterPictureUrl and has no count or type views to fill.
                ImageLoadProvider.getInstance().loadImage(context, item?.masterPictureUrl + "", holder.getView<ImageView>(R.id.iv_img))
                holder.setText(R.id.tv_title, item!!.shopName)
                holder.setText(R.id.tv_time, item!!.upTime)
            }
        }
    }
}
