/*
 * Draws a section header with a title, an optional tv_more link and an optional background. The
 * constructors only set the title, isHaveRight and backGroundColor, and setHolder reads them on
 * every bind.
 */
package com.belnetro.yzy.entity.bean.home

import android.content.Context
import android.content.Intent
import android.view.View
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.utils.recyclerview.RViewHolder
import com.belnetro.yzy.R
import com.belnetro.yzy.ui.activity.StarVideoActivity
import com.belnetro.yzy.ui.activity.SupportListactivity
import com.belnetro.yzy.ui.activity.InformationActivity

class HomeTitleItemBean: BaseBean {

    val title: String
    /**
     * 背景色
     */
    var backGroundColor = -1
    /**
     * This both shows tv_more and enables its click handling.
     */
    var isHaveRight = false

    /**
     * Every other constructor delegates here first, so title is always set and backGroundColor
     * starts at -1.
     */
    constructor(str: String) {
        this.title = str
        backGroundColor = -1
    }

    constructor(str: String,color: Int): this(str) {
        this.backGroundColor = color
    }

    constructor(str: String, isRight: Boolean): this(str) {
        this.isHaveRight = isRight
    }

    constructor(str: String, isRight: Boolean, color: Int): this(str) {
        this.isHaveRight = isRight
        this.backGroundColor = color
    }


    override fun getViewType(): Int {
        return R.layout.item_home_title
    }

    override fun setHolder(context: Context, holder: RViewHolder, position: Int) {
        super.setHolder(context, holder, position)
        holder.setText(com.example.module_base.R.id.tv_title,title)
        if (isHaveRight){
            holder.getView<View>(R.id.tv_more).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.tv_more).visibility = View.GONE
        }
        // The listener is attached on every bind. Clicks only open a screen when isHaveRight is
        // true and title exactly matches one of the three strings; any other title does nothing.
        holder.getView<View>(R.id.tv_more).setOnClickListener {
            if (isHaveRight) {
                if ("明星资讯" == title) {
                    context.startActivity(Intent(context, InformationActivity::class.java))
                } else if ("独家首发" == title) {
                    context.startActivity(Intent(context, StarVideoActivity::class.java))
                } else if ("活动应援" == title) {
                    context.startActivity(Intent(context, SupportListactivity::class.java))
                }
            }
        }
        // -1 keeps the layout's own background. Any other value is passed to
        // setBackgroundResource, so it must be a resource id, not a packed colour value.
        if (backGroundColor != -1) {
            holder.getView<View>(R.id.item_adapter).setBackgroundResource(backGroundColor)
        }
    }
}
