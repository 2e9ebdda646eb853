/*
 * Binds a header row that shows up to four hot topics in the fixed slots topic_1 to topic_4. Slot
 * n is bound only when the hot list has at least n entries. Binding a slot sets its title, loads
 * its image and installs a click listener that opens TopicDetailsActivity with the entry's topicId
 * under the extra key topic_id. Entries past the fourth are ignored, and slots without an entry
 * are left unchanged. For a list of two, slots 1 and 2 are filled while 3 and 4 keep whatever they
 * showed before.
 */
package com.belnetro.yzy.entity.bean.startrace

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.utils.recyclerview.RViewHolder
import com.example.module_base.util.ImageLoadProvider
import com.belnetro.yzy.R
import com.belnetro.yzy.entity.TopicHotEntity
import com.belnetro.yzy.ui.activity.topic.TopicDetailsActivity

class StarTraceHeadTopicBean(entity:TopicHotEntity): BaseBean() {
    /**
     * Mutable, and read again inside each click lambda, so a click uses whatever item holds at
     * click time rather than at bind time.
     */
    var item: TopicHotEntity =entity

    override fun getViewType(): Int {
        return R.layout.item_star_trace_head_topic
    }

    override fun setHolder(context: Context, holder: RViewHolder, position: Int) {
        super.setHolder(context, holder, position)
        // The checks are independent rather than nested, but since they are size thresholds, slot
        // n is filled only if every lower slot is too.
        if (item.getDatas().getTopicHotList().size >= 1) {
            // The title is looked up by a module_base id inside the slot view, while the image
            // uses this app's iv_img id.
            val textView=holder.getView<View>(R.id.topic_1).findViewById(com.example.module_base.R.id.tv_title) as TextView
            textView.text=item.getDatas().getTopicHotList().get(0).tTitle
            ImageLoadProvider.getInstance().loadImage(
                context,
                item.getDatas().getTopicHotList().get(0).tImg,
                holder.getView<View>(R.id.topic_1).findViewById(R.id.iv_img) as ImageView
            )
            // setOnClickListener replaces any earlier listener on the slot, so rebinding does not
            // stack handlers.
            holder.getView<View>(R.id.topic_1).setOnClickListener {
                val intent = Intent(context, TopicDetailsActivity::class.java)
                intent.putExtra("topic_id",item.getDatas().getTopicHotList().get(0).topicId)
                context.startActivity(intent)
            }
        }
        if (item.getDatas().getTopicHotList().size >= 2) {
            val textView=holder.getView<View>(R.id.topic_2).findViewById(com.example.module_base.R.id.tv_title) as TextView
            textView.text=item.getDatas().getTopicHotList().get(1).tTitle
            ImageLoadProvider.getInstance().loadImage(
                context,
                item.getDatas().getTopicHotList().get(1).tImg,
                holder.getView<View>(R.id.topic_2).findViewById(R.id.iv_img) as ImageView
            )
            holder.getView<View>(R.id.topic_2).setOnClickListener {
                val intent = Intent(context, TopicDetailsActivity::class.java)
                intent.putExtra("topic_id",item.getDatas().getTopicHotList().get(1).topicId)
                context.startActivity(intent)
            }
        }
        if (item.getDatas().getTopicHotList().size >= 3) {
            val textView=holder.getView<View>(R.id.topic_3).findViewById(com.example.module_base.R.id.tv_title) as TextView
            textView.text=item.getDatas().getTopicHotList().get(2).tTitle
            ImageLoadProvider.getInstance().loadImage(
                context,
                item.getDatas().getTopicHotList().get(2).tImg,
                holder.getView<View>(R.id.topic_3).findViewById(R.id.iv_img) as ImageView
            )
            holder.getView<View>(R.id.topic_3).setOnClickListener {
                val intent = Intent(context, TopicDetailsActivity::class.java)
                intent.putExtra("topic_id",item.getDatas().getTopicHotList().get(2).topicId)
                context.startActivity(intent)
            }
        }
        // The fourth and last slot; a list longer than four still shows only indices 0 to 3.
        if (item.getDatas().getTopicHotList().size >= 4) {
            val textView=holder.getView<View>(R.id.topic_4).findViewById(com.example.module_base.R.id.tv_title) as TextView
            textView.text=item.getDatas().getTopicHotList().get(3).tTitle
            ImageLoadProvider.getInstance().loadImage(
                context,
                item.getDatas().getTopicHotList().get(3).tImg,
                holder.getView<View>(R.id.topic_4).findViewById(R.id.iv_img) as ImageView
            )
            holder.getView<View>(R.id.topic_4).setOnClickListener {
                val intent = Intent(context, TopicDetailsActivity::class.java)
                intent.putExtra("topic_id",item.getDatas().getTopicHotList().get(3).topicId)
                context.startActivity(intent)
            }
        }
    }
}
