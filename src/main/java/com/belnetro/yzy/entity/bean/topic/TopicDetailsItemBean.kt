/*
 * Binds one post row to item_topic_details: setHolder fills the row from bean and wires three
 * taps. The like and delete taps go to the listener set through setItemClickListener, or to the
 * presenter when no listener is set. If neither is set, those taps do nothing.
 */
package com.belnetro.yzy.entity.bean.topic

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.util.ImageLoadProvider
import com.example.module_base.utils.recyclerview.RViewHolder
import com.belnetro.yzy.R
import com.belnetro.yzy.entity.topic.TopicCommentListEntity
import com.belnetro.yzy.ui.activity.CommunityDetalisActivity
import com.belnetro.yzy.ui.fragment.ido.OnCircleItemClickListener
import com.belnetro.yzy.ui.presenter.TopicDetailsPresenter
import com.belnetro.yzy.utlis.UserUtils

/**
 * One user post in a topic's or an idol's list. A like or a delete goes, with the row's position at
 * the tap, to the click listener when one is set, else to the presenter; a tap on the row opens the
 * post.
 */
class TopicDetailsItemBean : BaseBean() {
    var bean: TopicCommentListEntity.Data? = null
    var presenter: TopicDetailsPresenter? = null
    private var listener: OnCircleItemClickListener? = null

    override fun getViewType(): Int {
        return R.layout.item_topic_details
    }

    fun setItemClickListener(l: OnCircleItemClickListener) {
        listener = l
    }

    override fun setHolder(context: Context, holder: RViewHolder, position: Int) {
        super.setHolder(context, holder, position)
        // With no bean the method returns right after the base binding, so the row keeps whatever
        // the recycled view last showed.
        val item = bean ?: return
        ImageLoadProvider.getInstance().loadCircleImage(context, item.headImg, holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_nick_name, item.nickName)
        holder.setText(R.id.tv_time, item.creatTime)
        holder.setText(R.id.tv_content, item.content)
        holder.setText(R.id.tv_prise, item.priseCount.toString())
        holder.setText(R.id.tv_reply, item.commentCount.toString())
        holder.setImageResource(R.id.iv_praise, if (item.prise == 1) R.mipmap.icon_zan_red_yzy else R.mipmap.icon_zan_grey_yzy)
        // Only the first picture of imageList is shown; an empty list hides the view and skips the
        // load.
        holder.setVisibility(R.id.iv_img, if (item.imageList.isEmpty()) View.GONE else View.VISIBLE)
        if (item.imageList.isNotEmpty()) {
            ImageLoadProvider.getInstance().loadImage(context, item.imageList[0], holder.getView<ImageView>(R.id.iv_img))
        }
        // Delete is shown only when the post's virtualuserId equals the current user's virtual id.
        holder.setVisibility(R.id.tv_delete, if (item.virtualuserId == UserUtils.getVirtualUserId()) View.VISIBLE else View.GONE)
        holder.getView<View>(R.id.ll_praise).setOnClickListener {
            // A post already liked (prise 1) ignores the tap; otherwise the request goes out only
            // when loginOrRedirect returns true.
            if (item.prise != 1 && UserUtils.loginOrRedirect(context)) {
                // adapterPosition is read at tap time, so it tracks rows that moved after binding;
                // it can be -1 once the row has left the adapter.
                listener?.onPraiseClick(item.userTopicId, holder.adapterPosition) ?: presenter?.praiseTopic(item.userTopicId, holder.adapterPosition)
            }
        }
        holder.getView<View>(R.id.tv_delete).setOnClickListener {
            listener?.onDeleteClick(item.userTopicId, holder.adapterPosition) ?: presenter?.deleteTopic(item.userTopicId, holder.adapterPosition)
        }
        holder.itemView.setOnClickListener {
            // The post id goes to the detail screen as a String extra named comment_id.
            context.startActivity(Intent(context, CommunityDetalisActivity::class.java).putExtra("comment_id", item.userTopicId.toString()))
        }
    }
}
