package com.belnetro.yzy.ui.fragment.ido

/** Taps on a post row's like and delete buttons, for a list that sends them itself. */
interface OnCircleItemClickListener {
    fun onPraiseClick(userTopicId: Int, position: Int)
    fun onDeleteClick(userTopicId: Int, position: Int)
}
