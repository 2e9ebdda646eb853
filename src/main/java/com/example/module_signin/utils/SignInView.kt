package com.example.module_signin.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The dot of a day in the sign-in strip, one colour per state: 0 a coming day, 1 today, 2 signed,
 * 3 a coming fifth day, 4 a missed day, 5 the month's last day, 6 a missed fifth day.
 */
class SignInView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var state = 0
        private set

    fun setState(state: Int) {
        this.state = state
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = Color.parseColor(COLORS.getOrElse(state) { COLORS[0] })
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint)
    }

    private companion object {
        val COLORS = arrayOf("#DDDDDD", "#FFB3B3", "#FC4F4F", "#FFC36E", "#999999", "#B48CFF", "#C98A2E")
    }
}
