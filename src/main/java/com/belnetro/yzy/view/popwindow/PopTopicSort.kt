/*
 * Inflates the sort layout into a focusable, wrap-content PopupWindow shown as a drop-down below
 * the anchor, and turns a tap on either choice into one listener call.
 */
package com.belnetro.yzy.view.popwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.belnetro.yzy.R

/**
 * The sort menu under a topic's comment bar: 热度 reports 0, 时间 reports 1; a choice closes it.
 */
class PopTopicSort(context: Context, private val listener: OnPopSelectClickListener) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.pop_topic_sort, null),
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    init {
        // Transparent, so only the layout's own background is drawn.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView.findViewById<View>(R.id.tv_sort_hot).setOnClickListener { select(0) }
        contentView.findViewById<View>(R.id.tv_sort_time).setOnClickListener { select(1) }
    }

    private fun select(position: Int) {
        // Closing before the callback means the listener runs with this popup already gone.
        dismiss()
        listener.onSelect(position)
    }

    fun show(anchor: View) {
        showAsDropDown(anchor)
    }

    interface OnPopSelectClickListener {
        fun onSelect(position: Int)
    }
}
