/*
 * Binds a fixed header row that shows a constant label. Through createPop, it makes line_popwindow
 * open a PopTopicSort popup anchored to that view, passing the caller's listener on to it.
 */
package com.belnetro.yzy.entity.bean.startrace

import android.content.Context
import android.view.View
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.utils.recyclerview.RViewHolder
import com.belnetro.yzy.R
import com.belnetro.yzy.view.popwindow.PopTopicSort

class StarTraceHeadSequenceBean : BaseBean() {

    override fun getViewType(): Int {
        return R.layout.item_star_trace_head_sequence
    }

    override fun setHolder(context: Context, holder: RViewHolder, position: Int) {
        super.setHolder(context, holder, position)
        holder.setText(R.id.tv_remenhuati,"热门讨论")
    }
     /**
      * Uses the holder and context kept by BaseBean rather than parameters; each call replaces the
      * earlier click listener on line_popwindow.
      */
     fun createPop(listener:PopTopicSort.OnPopSelectClickListener){
         holder.getView<View>(R.id.line_popwindow).setOnClickListener {
             PopTopicSort(context,listener).show(holder.getView(R.id.line_popwindow))
         }
    }

}
