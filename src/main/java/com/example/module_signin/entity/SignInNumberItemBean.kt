/*
 * Models one cell of a sign-in calendar grid. The no-argument constructor makes a spacer cell
 * (state -1) with its own layout, and the two-argument one makes a day cell with a state and a day
 * number. setPresenter does the binding through the inherited context and holder, so it relies on
 * both being set before it is called. It sizes spacer cells, picks the SignInView state and the
 * reward label for day cells, and shows connector lines according to d. A tap on a state-4 day
 * opens a confirm popup that asks the presenter to sign in for that day.
 */
package com.example.module_signin.entity

import android.support.constraint.ConstraintLayout
import android.util.Log
import android.view.View
import com.example.module_base.base.BasePopWindow
import com.example.module_base.util.DateHelper
import com.example.module_base.util.DimenUtils
import com.example.module_base.util.SpUtils2
import com.example.module_base.util.ToastUtils
import com.example.module_base.recyclerview.BaseBean
import com.example.module_signin.R
import com.example.module_signin.mvp.presenter.SignInPresenter
import com.example.module_signin.utils.ScreenUtils
import com.example.module_signin.utils.SignInView

class SignInNumberItemBean : BaseBean {

    var state = 0
    var day = 0
    /**
     * Stays 0 unless set, and at 0 a state-4 tap only shows the not-enough-attempts toast.
     */
    var signInNumRemaining = 0
    /**
     * Spacer cells use -1 to show the line and anything else to show the pulse icon. Day cells use
     * 0, 1 and 2 to show line s1, line s2 or both.
     */
    var d = -1
    /**
     * Used as the label only when state is 2.
     */
    var integral = "+2"

    constructor() {
        this.state = -1
    }

    constructor(state: Int, day: Int) {
        this.state = state
        this.day = day
    }

    override fun getViewType(): Int {
        return if (state == -1) R.layout.item_sign_in_pulse else R.layout.item_sign_in_number
    }

    fun setPresenter(presenter: SignInPresenter) {
        if (state == -1) {
            // Spacer width: at density 3 on a 1080 px screen, (1080 - 138) / 7 - 69 ≈ 65 px.
            val width = (ScreenUtils.getScreenWidth(context) - DimenUtils.dip2px(46)) / 7 - (DimenUtils.dip2px(23))
            val params = ConstraintLayout.LayoutParams(width.toInt(), DimenUtils.dip2px(76).toInt())
            val clBody = holder.getView<View>(R.id.cl_body)
            clBody.layoutParams = params
            if (d == -1) {
                holder.setVisibility(R.id.view_line_1, View.VISIBLE)
                holder.setVisibility(R.id.iv_pulse, View.INVISIBLE)
            } else {
                holder.setVisibility(R.id.view_line_1, View.INVISIBLE)
                holder.setVisibility(R.id.iv_pulse, View.VISIBLE)
            }
        } else {
            // Both connector lines are hidden first so a reused holder drops lines from its
            // earlier item; the when on d below shows them again.
            holder.setVisibility(R.id.view_line_s1, View.INVISIBLE)
            holder.setVisibility(R.id.view_line_s2, View.INVISIBLE)
            // A state-4 day that is a multiple of 5 gets SignInView state 6 instead of 4.
            if (state == 4 && day % 5 == 0) {
                (holder.getView<View>(R.id.sv_sign_in) as SignInView).setState(6)
                holder.setText(R.id.tv_sign_in_integral, "补签")
            } else {
                (holder.getView<View>(R.id.sv_sign_in) as SignInView).setState(state)
                if (state == 2) {
                    holder.setText(R.id.tv_sign_in_integral, integral)
                } else {
                    // Labels the reward: today gives "+20", multiples of 5 give "+4", other days
                    // "+2". Day 10, state 1 and not today gives "+4".
                    if (day == DateHelper.getDay()) {
                        holder.setText(R.id.tv_sign_in_integral, "+20")
                    } else if (day % 5 == 0) {
                        //5的倍数
                        holder.setText(R.id.tv_sign_in_integral, "+4")
                    } else {
                        holder.setText(R.id.tv_sign_in_integral, "+2")
                    }
                    // State 4 overrides whichever reward label was just set.
                    if (state == 4) {
                        holder.setText(R.id.tv_sign_in_integral, "补签")
                    }
                }
            }
            holder.setText(R.id.tv_day, day.toString())

            when (d) {
                0 -> {
                    holder.setVisibility(R.id.view_line_s1, View.VISIBLE)
                }
                1 -> {
                    holder.setVisibility(R.id.view_line_s2, View.VISIBLE)
                }
                2 -> {
                    holder.setVisibility(R.id.view_line_s1, View.VISIBLE)
                    holder.setVisibility(R.id.view_line_s2, View.VISIBLE)
                }
            }
        }
        // Only state 4 reacts to a tap. It needs at least one remaining attempt and a user
        // integral of at least 1 before the popup opens.
        holder.getView<View>(R.id.cl_body).setOnClickListener {
            if (state == 4) {
                //补签
                if (signInNumRemaining<=0){
                    ToastUtils.showToast("剩余签到次数不足",1000)
                }else if (SpUtils2.userIntegral<1){
                    ToastUtils.showToast("当前积分不足，请先签到",1000)
                }else {
                    val pop = BasePopWindow(context, R.layout.pop_sign_in_remain_tip)
                    pop.setTwoListener(object : BasePopWindow.OnPopItemSelectClickListener {
                        override fun rightClick() {
                            pop.dismiss()
                        }

                        // The left button signs in for this cell's day through the presenter; the
                        // right button only closes the popup.
                        override fun leftClick() {
                            //补签
                            presenter.signIn(context, day)
                            pop.dismiss()
                        }
                    })
                    pop.showAtCenter(it)
                }
            } else {
                Log.d("====", "state:$state")
            }
        }
    }
}
