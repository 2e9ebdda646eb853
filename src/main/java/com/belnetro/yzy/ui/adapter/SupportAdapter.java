/*
 * Binds each support entry to one row of support_list_item. A background picture and a round
 * avatar are loaded with Glide, and both fall back to default_bg. Every bind sets all five views,
 * so a recycled row carries nothing over from an earlier entry.
 */
package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.SupportEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Rows of support activities and activity products: picture, name, label and initiator.
 */
public class SupportAdapter extends BaseQuickAdapter<SupportEntity.DatasBean, BaseViewHolder> {
    public SupportAdapter() {
        super(R.layout.support_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupportEntity.DatasBean item) {
        Glide.with(mContext).load(item.getPic_url()).apply(new RequestOptions().error(R.mipmap.default_bg))
                .into((ImageView) helper.getView(R.id.support_list_item_iv_bg));
        // Only the avatar is cropped to a circle; the background picture keeps the view's own
        // scaling.
        Glide.with(mContext).load(item.getHead_img()).apply(new RequestOptions().circleCrop().error(R.mipmap.default_bg))
                .into((ImageView) helper.getView(R.id.support_list_item_iv_avatar));
        helper.setText(R.id.support_list_item_tv_shop_name, item.getShop_name())
                .setText(R.id.support_list_item_tv_lable, item.getShop_label())
                .setText(R.id.support_list_item_tv_nick_name, item.getNick_name());
    }
}
