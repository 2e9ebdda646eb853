/*
 * Renders idol entries from video detail data with the quick adapter library. Each row shows a
 * circle-cropped avatar loaded by Glide, with a default image on load error, the idol's name, and
 * a follow icon whose image reflects whether the entry is already followed. Taps on that icon are
 * registered as child clicks, so they reach the adapter's item-child click listener instead of the
 * row click.
 */
package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.video.VideoDetailsEntity;

public class VideoDetailAiDoAdapter extends BaseQuickAdapter<VideoDetailsEntity.IdoItem,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, VideoDetailsEntity.IdoItem item) {
        bindIdoItem(helper,item);
    }

    public VideoDetailAiDoAdapter() {
        super(R.layout.guanlian_aidou_recyclerview_item);
    }
    

    protected void bindIdoItem(BaseViewHolder helper,VideoDetailsEntity.IdoItem item){
        Glide.with(mContext).load(item.getIdo_head_img()).apply(new RequestOptions()
                .circleCrop()
                .error(R.mipmap.default_bg))
                .into((ImageView) helper.getView(R.id.guanlian_aidou_recyclerview_item_iv_avatar));
        helper.setText(R.id.guanlian_aidou_recyclerview_item_tv_name,item.getIdo_name());
        helper.setVisible(R.id.guanlian_aidou_recyclerview_item_iv_follow,true);
        // Both branches set an image, so a recycled row never keeps the previous entry's follow
        // state.
        if(item.isAtted()){
            ((ImageView) helper.getView(R.id.guanlian_aidou_recyclerview_item_iv_follow)).setImageResource(R.mipmap.icon_attention_yzy_detail);
        }else {
            ((ImageView) helper.getView(R.id.guanlian_aidou_recyclerview_item_iv_follow)).setImageResource(R.mipmap.icon_attention_add_yzy_detail);
        }
        helper.addOnClickListener(R.id.guanlian_aidou_recyclerview_item_iv_follow);
    }
}
