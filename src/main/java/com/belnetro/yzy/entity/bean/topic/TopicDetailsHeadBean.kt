/*
 * Holds the header data for a topic details list: setHeadDetails copies the image, title, content
 * and two counts from the entity's datas into the fields, and setHolder later writes those stored
 * values into the header row's views and loads the image.
 */
package com.belnetro.yzy.entity.bean.topic

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.utils.recyclerview.RViewHolder
import com.example.module_base.util.ImageLoadProvider
import com.belnetro.yzy.R
import com.belnetro.yzy.entity.topic.TopicDetailsEntity

class TopicDetailsHeadBean : BaseBean(){
    override fun getViewType(): Int {
        return R.layout.item_topic_details_head
    }
    var topic_img: String = ""
    var topic_title: String = ""
    var topic_content: String = ""
    var num_see: Long = 0
    var num_join: Int = 0

    /**
     * Must run before the row is bound; until then the fields keep their empty-string and zero
     * defaults, so the header would show blank text and 0 counts.
     */
    fun setHeadDetails(entity: TopicDetailsEntity) {
        topic_img = entity.datas.img
        topic_title = entity.datas.title
        topic_content = entity.datas.content
        num_see = entity.datas.browseCount
        num_join = entity.datas.commentCount
    }

    override fun setHolder(context: Context, holder: RViewHolder, position: Int) {
        super.setHolder(context, holder, position)
        holder.getView<TextView>(R.id.tv_topic_title).text = topic_title
        holder.getView<TextView>(R.id.tv_topic_content).text = topic_content
        // A browse count of 120 is shown as "120人查看"; the join count below follows the same
        // pattern.
        holder.getView<TextView>(R.id.tv_topic_see).text = num_see.toString() + "人查看"
        holder.getView<TextView>(R.id.tv_topic_join).text = num_join.toString() + "人参与"
        ImageLoadProvider.getInstance().loadImage(context, topic_img, holder.getView<ImageView>(R.id.iv_img))
    }

}
