/*
 * Supplies calendar values from timeSystem, a 'yyyy-MM-dd' string, or from the device clock when
 * timeSystem is not exactly 10 characters long. The year, month, day and month-length getters all
 * use that switch. The string getters parse fixed character positions of any string of at least 10
 * characters and return 0 for shorter ones. Timestamps use the 'yyyy-MM-dd HH:mm:ss' pattern in
 * the default time zone.
 */
package com.example.module_base.util

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateHelper {

    private val formatWeek = SimpleDateFormat("E")

    /**
     * Set this to make the getters use that date; any length other than 10 makes them read
     * Calendar.getInstance().
     */
    var timeSystem: String = ""

    /**
     * 根据timeSystem获取年
     */
    fun getYear(): Int {
        return if (timeSystem.length == 10) {
            timeSystem.substring(0, 4).toInt()
        } else {
            Calendar.getInstance().get(Calendar.YEAR)
        }
    }

    /**
     * 根据timeSystem获取月
     */
    fun getMonth(): Int {
        return if (timeSystem.length == 10) {
            // Characters 5 and 6 hold the month, so '03' gives 3; a non-digit there makes toInt()
            // throw NumberFormatException.
            timeSystem.substring(5, 7).toInt()
        } else {
            // Calendar.MONTH counts from zero, so the +1 turns January into 1 to match the parsed
            // branch.
            Calendar.getInstance().get(Calendar.MONTH) + 1
        }
    }

    /**
     * 根据timeSystem获取日
     */
    fun getDay(): Int {
        return if (timeSystem.length == 10) {
            timeSystem.substring(8, 10).toInt()
        } else {
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        }
    }

    /**
     * 获取当前星期
     */
    fun getWeek(): String {
        val date = Date(System.currentTimeMillis())
        return formatWeek.format(date)
    }

    /**
     * 根据timeSystem获取当月最后一天
     */
    fun getCurrentMonthLastDay(): Int {
        return if (timeSystem.length == 10) {
            getDaysInMonth(getYear(), getMonth())
        } else {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.DATE, 1) //把日期设置为当月第一天
            // roll changes only the DATE field and does not carry into the month, so stepping back
            // from day 1 wraps to the month's last day, e.g. 30 in a 30-day month.
            calendar.roll(Calendar.DATE, -1) //日期回滚一天，也就是最后一天
            calendar.get(Calendar.DATE)
        }
    }

    /**
     * 返回当月的天数，月份无效时返回0
     */
    private fun getDaysInMonth(year: Int, month: Int): Int {
        // A year is leap when it divides by 4 but not by 100, or when it divides by 400, so 1900
        // is not leap and 2000 is.
        val isLeapYear =
            year % 4 == 0 && year % 100 != 0 || year % 400 == 0    //判断是否是闰年，如果是Feburay则加上1天
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            2 -> if (isLeapYear) 29 else 28
            4, 6, 9, 11 -> 30
            else -> 0
        }
    }

    /**
     * 获取1号是星期几
     * 星期日为"1",星期一为“2”，星期六为“7”。
     */
    fun getFirstDayInWeek(): Int {
        val calendar = Calendar.getInstance()
        // Ignores timeSystem and always uses the current month of the device clock.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return calendar.get(Calendar.DAY_OF_WEEK)
    }

    /**
     * 获取‘yyyy-MM-dd%’格式字符的月份中的日
     */
    fun getMonthOfDay(time: String): Int {
        // Only the length is checked, so the string must be zero-padded for the fixed positions to
        // hold digits.
        return if (time.isNotEmpty() && time.length >= 10) {
            time.subSequence(8, 10).toString().toInt()
        } else {
            0
        }
    }

    /**
     * 获取‘yyyy-MM-dd%’格式字符的月份
     */
    fun getMonthOfString(time: String): Int {
        return if (time.isNotEmpty() && time.length >= 10) {
            time.subSequence(5, 7).toString().toInt()
        } else {
            0
        }
    }

    /**
     * 获取‘yyyy-MM-dd%’格式字符的年份
     */
    fun getYearOfString(time: String): Int {
        return if (time.isNotEmpty() && time.length >= 10) {
            time.subSequence(0, 4).toString().toInt()
        } else {
            0
        }
    }

    /**
     * 将"yyyy-MM-dd HH:mm:ss"格式的字符换时间戳
     */
    @SuppressLint("SimpleDateFormat")
    fun getDataTimeOfString(timeStr: String): Long {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var date = Date()
        try {
            // If parsing fails, date keeps the Date() built above, so the result is the current
            // time rather than an error.
            date = dateFormat.parse(timeStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return date.time
    }

    /**
     * 比较两个"yyyy-MM-dd HH:mm:ss"格式的字符的先后顺序
     * 是否在某个时间点之后的时间
     *
     * @param timeNow 需要比较的时间
     * @param timeStart 比较标准
     * @return true 在后 false 在前
     */
    fun isStartOfTime(timeNow: String, timeStart: String): Boolean {
        // Equal times count as after, so two identical strings return true.
        return this.getDataTimeOfString(timeNow) >= this.getDataTimeOfString(timeStart)
    }

    /**
     * 获取当前时间的"yyyy-MM-dd HH:mm:ss"格式字符串
     */
    fun getTimeOfNow(): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
    }
}
