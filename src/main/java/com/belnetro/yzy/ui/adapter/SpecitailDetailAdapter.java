/*
 * Binds VideoDetailEntity.DatasBean rows into a caller-supplied layout that holds a
 * JCVideoPlayerStandard. Each bind sets up the player with the video URL in list screen mode,
 * loads the preview image into the player's thumbnail, and writes the title and creation time.
 */
package com.belnetro.yzy.ui.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.VideoDetailEntity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class SpecitailDetailAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        VideoDetailEntity.DatasBean entity = (VideoDetailEntity.DatasBean) item;

        fillSpecitailDetail(helper, entity);
    }

    public SpecitailDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void fillSpecitailDetail(BaseViewHolder holder, VideoDetailEntity.DatasBean entity) {

        //视頻加载
        JCVideoPlayerStandard standard = (JCVideoPlayerStandard) holder.getView(R.id.spetical_detail_videoplayer_standard);
        // setUp runs on every bind, so a recycled row's player is pointed at the current item's
        // video.
        standard.setUp
                (entity.getVideo_url(), JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
        Glide.with(mContext).load(entity.getVideo_preview_url()).into(standard.thumbImageView);
        holder.setText(R.id.spetical_recyclerview_item_tv_name, entity.getVideo_title());
        holder.setText(R.id.spetical_recyclerview_item_tv_time, entity.getCreate_time());
    }
}
