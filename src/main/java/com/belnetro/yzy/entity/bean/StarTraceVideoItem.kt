/*
 * Binds one video entry to a recycler row: a thumbnail and list-mode player, the title, time and
 * praise count, and a red or grey praise icon. Tapping the praise area sends the entry's
 * exclusiveId through ApiService on an IO thread and handles the reply on the main thread. A
 * success there edits the entry in place and passes this item to the OnPraiseVideo listener.
 * Tapping the row opens SoleFirstStartActivity with the id. The item object is the state that
 * binding and both click handlers share.
 */
package com.belnetro.yzy.entity.bean

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.example.module_base.rx.BaseObserver
import com.example.module_base.util.ImageLoadProvider
import com.example.module_base.util.ToastUtils
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.utils.recyclerview.RViewHolder
import com.belnetro.yzy.R
import com.belnetro.yzy.api.ApiService
import com.belnetro.yzy.entity.video.VideoListEntity
import com.belnetro.yzy.entity.video.VideoPraiseEntity
import com.belnetro.yzy.ui.activity.SoleFirstStartActivity
import com.belnetro.yzy.ui.praise.OnPraiseVideo
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.HashMap

class StarTraceVideoItem(
    i: VideoListEntity.Data,
    onPraiseVideo: OnPraiseVideo
) : BaseBean() {

    /**
     * The click handlers read this field when they run, not when the row is bound, so a second tap
     * sees the state left by the first reply.
     */
    var item: VideoListEntity.Data = i
    var listener: OnPraiseVideo = onPraiseVideo

    override fun getViewType() = R.layout.item_star_trace_video

    /**
     * Runs on every bind, and setOnClickListener replaces any earlier listener, so a reused holder
     * does not keep handlers from the entry it showed before.
     */
    override fun setHolder(context: Context, holder: RViewHolder, position: Int) {
        super.setHolder(context, holder, position)
        item.let {
            ImageLoadProvider.getInstance().loadImage(
                context,
                it.exclusivePicurl,
                holder.getView<JCVideoPlayerStandard>(R.id.player_zt_video).thumbImageView
            )
            holder.getView<JCVideoPlayerStandard>(R.id.player_zt_video)
                .setUp(it.exclusiveVideo, JCVideoPlayer.SCREEN_LAYOUT_LIST, "")
            holder.setText(R.id.tv_title, it.exclusiveName)
            holder.setText(R.id.tv_time, it.createTime)
            holder.setText(R.id.tv_num, "${it.quantityCount}")
            // Only the exact value 1 counts as praised; any other value shows the grey icon.
            if (it.isPraise == 1) {
                holder.getView<ImageView>(R.id.iv_quantity).setImageResource(R.mipmap.icon_detail_red)
            } else {
                holder.getView<ImageView>(R.id.iv_quantity).setImageResource(R.mipmap.icon_detail_grzy)
            }
            // Praise the video, or take the praise back; on success flip the mark and the count
            holder.getView<View>(R.id.ll_quantity).setOnClickListener {
                val map = HashMap<String, Any>()
                map["exclusiveId"] = item.exclusiveId
                ApiService.getInstance().praiseExclusiveVideo(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                    BaseObserver<VideoPraiseEntity>(context, false) {
                    override fun _onNext(entity: VideoPraiseEntity?) {
                        if (entity != null) {
                            // Only these two codes change state; any other code just shows msg,
                            // and a null reply does nothing at all.
                            if (entity.resultCode == "01" || entity.resultCode == "1") {
                                // Both lines read the old isPraise, so the count must move before
                                // the flag flips: isPraise 1 with count 5 gives count 4 and
                                // isPraise 0, and swapping the lines would push the count the
                                // wrong way.
                                item.quantityCount += if (item.isPraise == 1) -1 else 1
                                item.isPraise = if (item.isPraise == 1) 0 else 1
                                listener.showPraise(this@StarTraceVideoItem)
                                // A positive score is added to the toast after msg; zero or below
                                // shows msg alone.
                                if (entity.datas.score > 0) {
                                    ToastUtils.showToast(
                                        entity.msg + " 获得" + entity.datas.score + "积分",
                                        1000
                                    )
                                } else {
                                    ToastUtils.showToast(entity.msg, 1000)
                                }
                            } else {
                                ToastUtils.showToast(entity.msg, 1000)
                            }
                        }
                    }

                    // On failure only the message is shown, so the icon and count keep their old
                    // values.
                    override fun _onError(message: String?) {
                        ToastUtils.showToast(message, 1000)
                    }
                })
            }


            holder.getView<View>(R.id.item_adapter).setOnClickListener {
                val bundle = Bundle()
                // The id travels in a Bundle under "shopcommon_id", and the started activity reads
                // it from the Intent extras.
                bundle.putString("shopcommon_id", item.exclusiveId)
                bundle.putString("isCanTiaoZhuan", "")
                val intent = Intent(
                    context,
                    SoleFirstStartActivity::class.java
                )
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }
    }
}
