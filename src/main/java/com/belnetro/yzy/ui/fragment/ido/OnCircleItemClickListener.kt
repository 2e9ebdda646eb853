package com.belnetro.yzy.ui.fragment.ido

/**
 * Row actions of an idol's circle post list: a praise or delete tap on the post with that
 * userTopicId, at that adapter position.
 */
interface OnCircleItemClickListener {
    fun onPraiseClick(userTopicId: Int, position: Int)

    fun onDeleteClick(userTopicId: Int, position: Int)
}
