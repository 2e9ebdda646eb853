package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.SupportEntity;

/**
 * Support activity rows of a list page (an idol's page, a publisher's page): picture, name, label
 * and publisher, in the recommend tab's support row layout.
 */
public class SupportAdapter extends BaseQuickAdapter<SupportEntity.DatasBean, BaseViewHolder> {
    public SupportAdapter() {
        super(R.layout.recommend_recyclerview_header_suport_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupportEntity.DatasBean item) {
        helper.setText(R.id.recommend_header_support_item_tv_shop_name, item.getShop_name());
        helper.setText(R.id.recommend_header_support_item_tv_nick_name, item.getNick_name());
        helper.setText(R.id.recommend_header_support_item_tv_lable, item.getShop_label());
        Glide.with(mContext).load(item.getPic_url()).into((ImageView) helper.getView(R.id.recommend_header_support_item_iv_bg));
    }
}
