/*
 * Binds each followed ido to a row with a circle-cropped avatar, name, fans count and a follow
 * icon picked from isAtted. The avatar and follow icon are registered as child views, so taps on
 * them go to the adapter's child-click listener.
 */
package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.MyFollowIdoEntity;

/**
 * 功能描述：关注的ido列表
 */
public class MyFollowIdoAdapter  extends BaseQuickAdapter<MyFollowIdoEntity.DatasBean, BaseViewHolder> {

    public MyFollowIdoAdapter() {
        super(R.layout.my_followido_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFollowIdoEntity.DatasBean item) {
        bindIdo(helper, item);
    }

    protected void bindIdo(BaseViewHolder helper, MyFollowIdoEntity.DatasBean item) {
        // addOnClickListener returns the holder, which lets both registrations chain.
        helper.addOnClickListener(R.id.iamge_like).addOnClickListener(R.id.head_iamge);
        // The e6 colour fills the view while loading, and default_bg shows if the load fails.
        Glide.with(mContext).load(item.getIdo_head_img())
                .apply(new RequestOptions().circleCrop().placeholder(R.color.e6).error(R.mipmap.default_bg))
                .into((ImageView) helper.getView(R.id.head_iamge));
        helper.setText(R.id.tv_nick_name, item.getIdo_name());
        helper.setText(R.id.tv_fans_count, String.format(mContext.getString(R.string.fans_count), item.getFans_count()));
        // Both branches set an image, so a recycled row always shows this item's follow state.
        if (item.isAtted()) {
            ((ImageView) helper.getView(R.id.iamge_like)).setImageResource(R.mipmap.icon_attention_yzy_detail);
        } else {
            ((ImageView) helper.getView(R.id.iamge_like)).setImageResource(R.mipmap.icon_attention_add_yzy_detail);
        }
    }
}
