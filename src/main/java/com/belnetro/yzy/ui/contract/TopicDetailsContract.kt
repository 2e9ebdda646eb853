package com.belnetro.yzy.ui.contract

import com.obbedex.common.base.BaseModel
import com.obbedex.common.base.BasePresenter
import com.example.module_base.base.BaseView
import com.belnetro.yzy.entity.topic.TopicCommentListEntity
import com.belnetro.yzy.entity.topic.TopicDetailsEntity

/**
 * The topic page: the topic with its idols, the posts under it, and a like or delete on one post.
 */
interface TopicDetailsContract {
    interface View : BaseView {
        fun showDetails(entity: TopicDetailsEntity)
        fun showComment(entity: TopicCommentListEntity)
        fun goodClickResult(position: Int)
        fun delCommentResult(position: Int)
    }

    interface Model : BaseModel

    abstract class IPresenter : BasePresenter<View, Model>() {
        abstract fun getTopicDetails(topicId: Int)
        abstract fun getCommentList(topicId: Int, topicSort: String, createTime: String, pageNo: Int)
        abstract fun praiseTopic(userTopicId: Int, position: Int)
        abstract fun deleteTopic(userTopicId: Int, position: Int)
    }
}
