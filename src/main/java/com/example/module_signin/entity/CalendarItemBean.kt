package com.example.module_signin.entity

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.utils.recyclerview.RViewHolder
import com.example.module_signin.R

/**
 * One cell of the sign-in calendar: a weekday name, a blank, or a day of the month. type 1 is a
 * day, 3 a day the user signed in; weekday names and blanks keep 0.
 */
class CalendarItemBean(private val text: String) : BaseBean() {
    var type = 0

    override fun getViewType(): Int = R.layout.item_calendar

    override fun setHolder(context: Context, holder: RViewHolder, position: Int) {
        super.setHolder(context, holder, position)
        holder.setText(R.id.tv_time, text)
    }

    /** Shows the cell's state on [tv]: signed days white on red, days dark, weekday names grey. */
    fun setBackground(tv: TextView) {
        when (type) {
            3 -> {
                tv.setBackgroundColor(Color.parseColor("#FC4F4F"))
                tv.setTextColor(Color.WHITE)
            }
            1 -> {
                tv.setBackgroundColor(Color.TRANSPARENT)
                tv.setTextColor(Color.parseColor("#333333"))
            }
            else -> {
                tv.setBackgroundColor(Color.TRANSPARENT)
                tv.setTextColor(Color.parseColor("#999999"))
            }
        }
    }
}
