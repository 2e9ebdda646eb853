/*
 * Holds the state of the sign-in header row and binds it to its view holder. The constructor
 * builds a horizontal strip of day items for the month, with a spacer item after every day except
 * the last. setPresenter stores the presenter, wires the sign-in and calendar clicks, and writes
 * the button text, remaining-makeup text and background. It then attaches the strip and scrolls
 * it. setPresenter has to run before the strip binds, because each item's binding passes
 * mPresenter on with a non-null assertion.
 */
package com.example.module_signin.entity

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.example.module_base.base.BaseAdapterKotlin
import com.example.module_base.util.DateHelper
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.utils.recyclerview.RViewHolder
import com.example.module_signin.R
import com.example.module_signin.entity.result.SignInListResultEntity
import com.example.module_signin.mvp.presenter.SignInPresenter
import com.example.module_signin.calendar.CalendarPop

class SignInHeadBean(context: Context) : BaseBean() {
    var signInType = "立即签到"
    var signInDays = 0
    var signInNumRemaining = 0
    var signInViewBg = R.drawable.shape_corners_red_bg
    fun getSignInStr(): CharSequence {
        return spannable
    }

    private val spannable: SpannableString
        get() {
            // The text's prefix is four characters long, so the span from 4 to 4 plus the digit
            // count covers only the number. With 12 remaining it colors indices 4 to 6, which is
            // "12".
            val str = "本月剩余${signInNumRemaining}次补签机会"
            val string = SpannableString(str)
            string.setSpan(
                ForegroundColorSpan(Color.parseColor("#FC4F4F")),
                4,
                4 + signInNumRemaining.toString().length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            return string
        }

    override fun getViewType(): Int {
        return R.layout.item_sign_in_head
    }

    var mPresenter: SignInPresenter? = null
    var mHolder: RViewHolder? = null

    var signInAdapter: BaseAdapterKotlin?
    var signInStr: ArrayList<SignInListResultEntity.AttendanceList>? = null

    fun setPresenter(presenter: SignInPresenter) {
        mPresenter = presenter
        mHolder = holder
        holder.getView<TextView>(R.id.tv_immediately_sign_in)
            .setOnClickListener {
                //立即签到
                if (signInType != "已签到") {
                    // Taps do nothing once signInType equals the "已签到" label.
                    presenter.signIn(context)
                }
            }
        holder.getView<View>(R.id.ll_time)
            .setOnClickListener {
                //日历
                val calendarPop = CalendarPop(context).apply {
                    // The records are handed over before setDates, since setDates is where the
                    // popup reads them.
                    signInStr = this@SignInHeadBean.signInStr
                    setDates()
                }
                val viewById = holder.getView<View>(R.id.ll_time)
                calendarPop.showAtCenter(viewById)
            }

        holder.setText(R.id.tv_immediately_sign_in, signInType)
        holder.setText(R.id.tv_is_sign_in, getSignInStr())
        holder.setText(R.id.tv_time_m, "${DateHelper.getMonth()}月")
        holder.setBackgroundResource(R.id.tv_immediately_sign_in, signInViewBg)

        val rvSignIn = holder.getView<RecyclerView>(R.id.rv_sign_in)
        val layout = LinearLayoutManager(context)
        layout.orientation = LinearLayoutManager.HORIZONTAL
        rvSignIn.layoutManager = layout
        rvSignIn.adapter = signInAdapter
        // Each day's item sits at index (day - 1) * 2, with spacers between days. After the 26th
        // the strip scrolls to its last item. From the 5th to the 26th it scrolls to the item
        // three days back; for example, day 10 gives index 12, the 7th's item. Up to the 4th it
        // stays at the start.
        val day = DateHelper.getDay()
        if (day > 26) {
            rvSignIn.scrollToPosition(signInAdapter!!.date.size - 1)
        } else {
            if (day > 4) {
                rvSignIn.scrollToPosition((day - 1) * 2 - 6)
            }
        }
    }

    init {
        val temp = ArrayList<BaseBean>()
        val day = DateHelper.getDay()

        for (i in 1..DateHelper.getCurrentMonthLastDay()) {
            // The last day gets a (5, i) item and the loop ends there, so no spacer follows it and
            // the state rules below are not applied to it. A 30-day month gives 59 items.
            if (i == DateHelper.getCurrentMonthLastDay()) {
                val bean = SignInNumberItemBean(5, i)
                temp.add(bean)
                break
            }
            val bean = SignInNumberItemBean(0, i)
            // Past days get state 4 and today gets state 1. Later days whose number is a multiple
            // of 5 get state 3, and other later days keep whatever the constructor gave them.
            if (i < day) {
                bean.state = 4
            } else if (day == i) {
                bean.state = 1
            } else {
                if (i % 5 == 0) {
                    bean.state = 3
                }
            }

            temp.add(bean)
            temp.add(SignInNumberItemBean())
        }

        signInAdapter = object : BaseAdapterKotlin(context, temp) {
            override fun bindData(holder: RViewHolder, `object`: BaseBean, position: Int) {
                val item = `object` as SignInNumberItemBean
                // This relies on setPresenter having already set mPresenter; binding before that
                // call throws.
                item.setPresenter(mPresenter!!)
            }
        }
    }
}
