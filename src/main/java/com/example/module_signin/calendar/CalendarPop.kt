/*
 * Shows the current month as a seven-column grid in a popup, marking the days before today that
 * appear in the attendance records. The constructor sizes the window, fills in the title and sets
 * up the grid. setDates then fills dates with weekday headers, leading blank cells and one cell
 * per day, and attaches an adapter over that list. Callers must set signInStr before calling
 * setDates, because that is the only place the records are read.
 */
package com.example.module_signin.calendar

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.example.module_base.base.BaseAdapterKotlin
import com.example.module_base.base.BasePopWindow
import com.example.module_base.util.DateHelper
import com.example.module_base.util.DimenUtils
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.utils.recyclerview.RViewHolder
import com.example.module_signin.R
import com.example.module_signin.entity.CalendarItemBean
import com.example.module_signin.entity.result.SignInListResultEntity
import com.example.module_signin.utils.ScreenUtils

class CalendarPop(context: Context) : BasePopWindow(context, R.layout.pop_calendar) {

    var dates = ArrayList<BaseBean>()
    private var rv: RecyclerView? = null
    var signInStr: ArrayList<SignInListResultEntity.AttendanceList>? = null

    init {
        // The popup is the screen width less 66 dp, truncated to whole pixels.
        width = (ScreenUtils.getScreenWidth(context) - DimenUtils.dip2px(66)).toInt()
        contentView.findViewById<TextView>(R.id.tv_calendar_time).text = "${DateHelper.getYear()}年${DateHelper.getMonth()}月"
        contentView.findViewById<TextView>(R.id.tv_sign_in_day).text = "已累计签到${dates.size}天"

        rv = contentView.findViewById(R.id.rv_calendar)
        // Seven columns means each row of dates holds one week, and the seven header cells make up
        // the first row.
        rv!!.layoutManager = GridLayoutManager(context, 7)
        rv!!.isNestedScrollingEnabled = false
    }

    fun setDates() {
        // The count is known only now: in init, before signInStr is set, it always read 0.
        contentView.findViewById<TextView>(R.id.tv_sign_in_day).text = "已累计签到${signInStr?.size ?: 0}天"
        dates.add(CalendarItemBean("日"))
        dates.add(CalendarItemBean("一"))
        dates.add(CalendarItemBean("二"))
        dates.add(CalendarItemBean("三"))
        dates.add(CalendarItemBean("四"))
        dates.add(CalendarItemBean("五"))
        dates.add(CalendarItemBean("六"))

        // empty cells before the first day of the month
        val startPadding = DateHelper.getFirstDayInWeek()
        // A value of 1 adds no blanks. A value of 4 adds three blanks, so day 1 lands in the
        // fourth column.
        if (startPadding > 1) {
            for (i in 1 until startPadding) {
                dates.add(CalendarItemBean(""))
            }
        }

        for (i in 1..DateHelper.getCurrentMonthLastDay()) {
            val dateItem = CalendarItemBean("$i")
            // Every day starts as type 1, and only the record check below can change it.
            if (signInStr == null) {
                dateItem.type = 1
            } else {
                dateItem.type = 1
                // Only days strictly before today are checked, so today and later days stay type 1
                // even if a record matches them.
                if (i < DateHelper.getDay()) {
                    run forEach@ {
                        signInStr!!.forEach { item ->
                            if (i == DateHelper.getMonthOfDay(item.createYearmonthday)) {
                                dateItem.type = 3
                                return@forEach
                            }
                        }
                    }
                }
            }
            dates.add(dateItem)
        }

        // Adapter positions follow the order of dates: the seven headers, then the blanks, then
        // the days.
        rv!!.adapter = object : BaseAdapterKotlin(context, dates) {
            override fun bindData(holder: RViewHolder, `object`: BaseBean, position: Int) {
                val item = `object` as CalendarItemBean
                item.setBackground(holder.getView(R.id.tv_time))
            }
        }
    }

}
