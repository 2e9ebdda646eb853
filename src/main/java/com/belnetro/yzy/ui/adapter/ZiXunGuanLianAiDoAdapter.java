/*
 * Renders idol entries from information detail data with the quick adapter library, using the same
 * row layout as the video-detail idol list. Each row gets a circle-cropped avatar loaded by Glide,
 * with a default image if loading fails, and the idol's name. The follow icon in that layout is
 * not set by this adapter.
 */
package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.information.InformationDetailsEntity;

public class ZiXunGuanLianAiDoAdapter extends BaseQuickAdapter<InformationDetailsEntity.IdoItem,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, InformationDetailsEntity.IdoItem item) {
        bindIdoItem(helper,item);
    }

    public ZiXunGuanLianAiDoAdapter() {
        super(R.layout.guanlian_aidou_recyclerview_item);
    }


    protected void bindIdoItem(BaseViewHolder helper,InformationDetailsEntity.IdoItem item){
        Glide.with(mContext).load(item.getIdo_head_img()).apply(new RequestOptions()
                .circleCrop()
                .error(R.mipmap.default_bg))
                .into((ImageView) helper.getView(R.id.guanlian_aidou_recyclerview_item_iv_avatar));
        helper.setText(R.id.guanlian_aidou_recyclerview_item_tv_name,item.getIdo_name());

    }

}
