/*
 * Draws year-month group headers for a RecyclerView of points-detail items. getItemOffsets
 * reserves a header band above the first item of each group and a 1dp gap above the others. onDraw
 * paints a white rounded header into that band plus grey dividers. onDrawOver paints a pinned
 * header for the top visible item, which slides up as the next group arrives. All three index
 * dates by adapter position and share one paint, rectF and rect, which are reset before each use.
 */
package com.example.module_signin.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import com.example.module_base.util.DimenUtils
import com.example.module_signin.entity.IntegralDetailsItemBean
import kotlin.math.max

/**
 * Items belong to the same group when both timeY and timeM equal those of the previous item.
 */
class SuspensionItemDecoration(list: ArrayList<IntegralDetailsItemBean>) : RecyclerView.ItemDecoration() {
    var paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    var rectF = RectF()
    var rect = Rect()
    var dates: ArrayList<IntegralDetailsItemBean> = list
    /**
     * Header band height in px. It is used for the reserved offset, the group header and the
     * pinned header alike.
     */
    var height = DimenUtils.dip2px(46)
    var paddingLeft = DimenUtils.dip2px(12)
    /**
     * Stays 0 until drawGroupHeader records the first header view's height. After that, dividers
     * and header lines are drawn only for views whose top is at least this value.
     */
    var viewMaxHeight = 0

    init {
        paint.textSize = DimenUtils.sp2px(16)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent!!.childCount > 0 && dates.isNotEmpty()) {
            val view = parent.getChildAt(0)
            val position = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
            //如果只有一组数据，绘制置顶的title直接返回
            if (dates.size <= 1 || position + 1 >= dates.size || parent.childCount < 2) {
                drawStickyHeader(c!!, view, position, 0)
                return
            }
            //如果两组数据的年月不相同，并且第二个条目的Top大于0，按第二个条目推上来的距离偏移置顶title
            //如果两组数据的年月不相同，并且第二个条目的Top小于等于0，直接绘制置顶title，距离为0
            //如果两组数据的年月相同，绘制置顶悬浮title，距离为0
            val positionFirstTime = dates[position + 1].timeY + "年" + dates[position + 1].timeM + "月"
            val positionLastTime = dates[position].timeY + "年" + dates[position].timeM + "月"
            val nextView = parent.getChildAt(1)
            if (!TextUtils.equals(positionFirstTime, positionLastTime)) {
                // A top at or above 0 means the next view has already reached the pinned band, so
                // no push is applied.
                if (nextView.top <= 0) {
                    drawStickyHeader(c!!, view, position, 0)
                } else {
                    // The next group's header occupies nextView.top minus height up to
                    // nextView.top, so it overlaps the pinned band once top is below 2*height.
                    // With height 138px and top 200, the offset is 276-200=76.
                    drawStickyHeader(c!!, view, position, max(0, height.toInt() * 2 - nextView.top))
                }
            } else {
                drawStickyHeader(c!!, view, position, 0)
            }
        }
    }

    /**
     * @param offset 悬浮title向上偏移的距离，0代表不偏移
     */
    private fun drawStickyHeader(canvas: Canvas, view: View, position: Int, offset: Int) {
        if (dates.isEmpty()) {
            return
        }
        paint.color = Color.parseColor("#ffffff")
        // The rect spans from -offset to height-offset, so a positive offset slides the band up
        // past the canvas top.
        rectF.set((view.left).toFloat() + paddingLeft, 0f - offset, view.right - paddingLeft, height - offset)
        canvas.drawRect(rectF, paint)
        paint.color = Color.parseColor("#000000")
        //绘制文字
        val positionTime = dates[position].timeY + "年" + dates[position].timeM + "月"
        paint.getTextBounds(positionTime, 0, positionTime.length, rect)
        // Bold stays set on the shared paint, so later group headers also draw bold.
        paint.setTypeface(Typeface.DEFAULT_BOLD)
        // A baseline of (height + text height)/2 roughly centres the text. With height 138 and
        // text 40, the baseline is 89.
        canvas.drawText(positionTime, (view.left).toFloat() + paddingLeft, (height + rect.height()) / 2 - offset, paint)
    }

    /**
     * 分组的第一个条目顶部留出title的高度，其余条目留出分割线的高度
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (dates.isEmpty()) {
            return
        }
        val position = (view!!.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
        // Position 0 always gets a full header band, since it has no previous item to compare
        // with.
        if (position == 0) {
            outRect!!.set(0, height.toInt(), 0, 0)
        } else if (dates[position - 1].timeY == dates[position].timeY && dates[position - 1].timeM == dates[position].timeM) {
            outRect!!.set(0, DimenUtils.dip2px(1).toInt(), 0, 0)
        } else {
            outRect!!.set(0, height.toInt(), 0, 0)
        }
    }

    /**
     * 绘制每个分组的title和条目分割线
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (dates.isEmpty()) {
            return
        }
        val childCount = parent!!.childCount
        // Only attached children are visited, so headers are drawn just for visible rows.
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val position = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
            //第0个条目需要绘制分割线
            if (position == 0) {
                drawGroupHeader(c!!, view, position)
            } else if (dates[position - 1].timeY != dates[position].timeY || dates[position - 1].timeM != dates[position].timeM) {
                //滑动的时候才出现边缘分割线的位置出现遮挡
                drawGroupHeader(c!!, view, position)
            }
            //绘制item分割线
            drawDivider(c!!, view)
        }
    }

    private fun drawDivider(c: Canvas, view: View) {
        // The divider is a 1dp strip under the view's bottom edge, inset 53dp from the left.
        if (view.top >= viewMaxHeight) {
            paint.color = Color.parseColor("#eeeeee")
            rectF.set(
                ((view.left) + DimenUtils.dip2px(53)).toFloat(),
                view.bottom.toFloat(),
                view.right.toFloat(),
                (view.bottom + DimenUtils.dip2px(1)).toFloat()
            )
            c.drawRect(rectF, paint)
        }
    }

    private fun drawGroupHeader(canvas: Canvas, view: View, position: Int) {
        if (dates.isEmpty()) return
        paint.color = Color.parseColor("#ffffff")
        rectF.set(
            (view.left).toFloat() + paddingLeft,
            (view.top).toFloat() - height,
            view.right.toFloat() - paddingLeft,
            view.top.toFloat()
        )
        canvas.drawRoundRect(rectF, DimenUtils.dip2px(8), DimenUtils.dip2px(8), paint)
        // The height is captured once, from the first header drawn, and then gates all later
        // divider and header-line drawing.
        if (viewMaxHeight <= 0) {
            viewMaxHeight = view.height
        }
        if (view.top >= viewMaxHeight) {
            paint.color = Color.parseColor("#eeeeee")
            rectF.set(
                (view.left).toFloat(),
                view.top.toFloat(),
                view.right.toFloat(),
                view.top + DimenUtils.dip2px(1)
            )
            canvas.drawRect(rectF, paint)
        }
        paint.color = Color.parseColor("#000000")

        val positionTime = dates[position].timeY + "年" + dates[position].timeM + "月"
        // The baseline view.top - (height - text height)/2 centres the text in the band above the
        // view. With top 500, height 138 and text 40, the baseline is 451.
        paint.getTextBounds(positionTime, 0, positionTime.length, rect)
        //绘制文字
        canvas.drawText(positionTime, (view.left).toFloat() + paddingLeft , view.top - (height - rect.height()) / 2, paint)
    }
}
