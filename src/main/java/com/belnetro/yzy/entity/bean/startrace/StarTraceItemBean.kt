/*
 * Binds one card of a two-column feed from a TopicHotBodyEntity.Data. The image height is scaled
 * to the column width, then the avatar, text, counts, like icon and top marker are filled in.
 */
package com.belnetro.yzy.entity.bean.startrace

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.utils.recyclerview.RViewHolder
import com.example.module_base.util.DimenUtils
import com.example.module_base.util.ImageLoadProvider
import com.belnetro.yzy.R
import com.belnetro.yzy.entity.TopicHotBodyEntity
import com.luck.picture.lib.tools.ScreenUtils

class StarTraceItemBean : BaseBean() {
    var item: TopicHotBodyEntity.Data? = null
    override fun getViewType(): Int {
        return R.layout.item_star_trace
    }

    override fun setHolder(context: Context, holder: RViewHolder, position: Int) {
        super.setHolder(context, holder, position)
        // With no data the row is left exactly as inflated or previously bound.
        if (item == null) return
        val imageview =  holder.getView<View>(R.id.iv_img) as ImageView
        // Column width is half of the screen width minus 24dp; on a 1080px screen where 24dp is
        // 72px, (1080 - 72) / 2 = 504.
        val imagewidth = (ScreenUtils.getScreenWidth(context) - DimenUtils.dip2px(24)) / 2
        // An 800x1200 image gives a height of 504 * 1.5 = 756px; a zero or negative size falls
        // back to a square cell.
        if (item!!.getImageWidth()>0 &&item!!.getImageHight()>0){
            // keep the image's aspect ratio at the column width
            val imageheight = imagewidth*(item!!.getImageHight().toFloat()/item!!.getImageWidth().toFloat())
            imageview.getLayoutParams().height = imageheight.toInt()
        }else{
            imageview.getLayoutParams().height = imagewidth.toInt()
        }

        // Appending "" turns the nullable URL into a String, so a null URL is passed on as the
        // text "null".
        ImageLoadProvider.getInstance()
            .loadImage(context, item?.imageUrl + "", imageview)

        ImageLoadProvider.getInstance().loadCircleImage(context, item?.nickImg + "",holder.getView<View>(R.id.iv_head)  as ImageView)
        val content = item!!.content

        val contents1 = SpannableString(content)
        // indexOf returns -1 when there is no '#' and 0 when the text starts with one, and both
        // cases give plain text. For "abc#tag" the span covers 0 to 4, colouring "abc#" red.
        if (item!!.content.indexOf("#") > 0) {
            contents1.setSpan(
                ForegroundColorSpan(Color.RED),
                0,
                item!!.content.indexOf("#") + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.setText(com.example.module_base.R.id.tv_title,contents1)
        } else {
            holder.setText(com.example.module_base.R.id.tv_title,item!!.content)
        }
        holder.setText(R.id.tv_nick_name,item!!.nickName)
        holder.setText(R.id.tv_reply,item!!.commentCount.toString())
        holder.setText(R.id.tv_prise,item!!.priseCount.toString())
        if (item!!.isPrise == 1) {
            // 已点赞
            holder.setImageResource(R.id.iv_praise,R.mipmap.icon_zan_red_yzy)
        } else {
            holder.setImageResource(R.id.iv_praise,R.mipmap.icon_zan_grey_yzy)
        }
        // Only 0 hides the top marker; any other value shows it.
        if (item!!.isTop == 0) {
                holder.setVisibility(R.id.iv_top,View.GONE)
        } else {
                holder.setVisibility(R.id.iv_top,View.VISIBLE)
        }
    }
}
