/*
 * Fills the shared news row layout from an information entry, in the same way as the
 * recommendation adapter, but adds a placeholder and a fallback image.
 */
package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.InformationEntity;

public class InformationlAdapter extends BaseQuickAdapter<InformationEntity.DatasBean, BaseViewHolder> {
    public InformationlAdapter() {
        super(R.layout.star_new_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationEntity.DatasBean item) {
        helper.setText(R.id.txt_lll, String.valueOf(item.getPopularity_count()));
        helper.setText(R.id.txt_type, item.getInformation_type());
        helper.setText(R.id.txt_title, item.getShop_name());
        helper.setText(R.id.txt_time, item.getCreate_time());
        // The default background covers loading, failure and a null URL, so a recycled row never
        // keeps the previous row's picture while the new one loads.
        Glide.with(mContext).load(item.getPic_url())
                .apply(new RequestOptions()
                        .centerCrop()
                        .error(R.mipmap.default_bg)
                        .placeholder(R.mipmap.default_bg)
                        .fallback(R.mipmap.default_bg))

                .into((ImageView) helper.getView(R.id.iamge_starview));
    }
}
