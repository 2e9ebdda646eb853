/*
 * Builds one daily-task row for a RecyclerView from a TaskDailyEntity.Task. The constructor copies
 * the task's name, current count, total and score, then maps the known task names to an icon, a
 * button label and a route code (mType). setHolder binds those values, wires the button to an
 * ARouter route picked by mType, and then styles the row by progress: finished, not started, or
 * split by layout weights. isComplete is reset and recomputed on every bind, and the click
 * listener reads it only when tapped.
 */
package com.example.module_signin.entity

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.utils.recyclerview.RViewHolder
import com.example.module_signin.R
import com.example.module_signin.entity.result.TaskDailyEntity

class SignInItemTaskBean(item: TaskDailyEntity.Task) : BaseBean() {

    private var title = "每日任务"
    var integral = "0"
    private var img = -1
    private var isComplete = false
    var progress = 0
    var taskNum = 0
    private var strGo = "去发布"
    /**
     * Route code read by the click listener: 0 to 4 pick a destination, and -1 (an unmatched name)
     * makes the button do nothing.
     */
    private var mType = -1
    init {
        title = item.name
        progress = item.currTime
        taskNum = item.total
        integral = item.score
        // A name outside these five keeps img at -1, the default label and mType -1.
        when (title) {
            "分享" -> {
                img = R.mipmap.ic_yzy_sign_in_share
                strGo = "去分享"
                mType = 4
            }
            "点赞" -> {
                img = R.mipmap.ic_yzy_sign_in_dianzan
                strGo = "去点赞"
                mType = 3
            }
            "评论" -> {
                img = R.mipmap.ic_yzy_sign_in_pinglun
                strGo = "去评论"
                mType = 2
            }
            "发布社区" -> {
                img = R.mipmap.ic_yzy_sign_in_shequ
                mType = 0
            }
            "参与活动应援" -> {
                img = R.mipmap.ic_yzy_sign_in_yy
                strGo = "去参与"
                mType = 1
            }
        }
    }

    override fun getViewType(): Int {
        return R.layout.item_sign_in_task
    }

    override fun setHolder(context: Context, holder: RViewHolder, position: Int) {
        super.setHolder(context, holder, position)
        holder.setText(R.id.tv_task_title, title)
        holder.setImageResource(R.id.iv_task_img, img)
        holder.setText(R.id.tv_task_integral, "积分+$integral")
        holder.setText(R.id.tv_task_progress, "完成$progress/$taskNum")
        holder.setText(R.id.tv_task_go, strGo)
        // isComplete is read at click time, after the lines below have set it, so tapping a
        // finished task's button does nothing.
        holder.getView<View>(R.id.tv_task_go).setOnClickListener {
            if (!isComplete) {
                when (mType) {
                    0 -> {
                        // Codes 0, 2 and 3 all open the main screen with tag 1; code 4 opens it
                        // with tag 0.
                        ARouter.getInstance().build("/main/MainActivity").withInt("tag", 1).navigation()
                    }
                    1 -> {
                        ARouter.getInstance().build("/main/SupportListactivity").navigation()
                    }
                    2 -> {
                        ARouter.getInstance().build("/main/MainActivity").withInt("tag", 1).navigation()
                    }
                    3 -> {
                        ARouter.getInstance().build("/main/MainActivity").withInt("tag", 1).navigation()
                    }
                    4 -> {
                        ARouter.getInstance().build("/main/MainActivity").withInt("tag", 0).navigation()
                    }
                }
            }
        }
        (holder.getView<View>(R.id.tv_task_go) as TextView).setTextColor(Color.parseColor("#FC4F4F"))
        (holder.getView<View>(R.id.tv_task_go) as TextView).setBackgroundResource(R.drawable.shape_corners_red_line_bg)
        // Holders are reused, so the button style, isComplete and both bar views are reset before
        // this item's state is applied.
        isComplete = false
        holder.setVisibility(R.id.view_task_progress, View.VISIBLE)
        holder.setVisibility(R.id.view_task_progress_limit, View.VISIBLE)
        // Equality is tested first, so a 0/0 task shows as finished rather than not started.
        if (progress == taskNum) {
            isComplete = true
            holder.setVisibility(R.id.view_task_progress_limit, View.GONE)
            holder.setText(R.id.tv_task_go, "已完成")
            (holder.getView<View>(R.id.tv_task_go) as TextView).setTextColor(Color.parseColor("#999999"))
            (holder.getView<View>(R.id.tv_task_go) as TextView).setBackgroundResource(R.drawable.shape_corners_gray_line_bg)
        } else if (progress == 0) {
            // With no progress, only the limit view stays visible.
            holder.setVisibility(R.id.view_task_progress, View.GONE)
        } else {
            val view0 = holder.getView<View>(R.id.view_task_progress) as View
            val layoutParams0 = view0.layoutParams as LinearLayout.LayoutParams
            val view = holder.getView<View>(R.id.view_task_progress_limit) as View
            val layoutParams = view.layoutParams as LinearLayout.LayoutParams
            try {
                // The bar is split by weight: for progress 2 of 5, view_task_progress gets weight
                // 3 and view_task_progress_limit gets weight 2.
                layoutParams0.weight = (taskNum - progress).toFloat()
                layoutParams.weight = progress.toFloat()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
