/*
 * Binds banner entries into item_image rows, with convert passing each row to bindBanner.
 * bindBanner loads the entry's picture URL into the single image view.
 */
package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BannerEntity;

public class DataAdapter extends BaseQuickAdapter<BannerEntity.DatasBean, BaseViewHolder> {
    public DataAdapter() {
        super(R.layout.item_image);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, BannerEntity.DatasBean item) {
        bindBanner(baseViewHolder, item);
    }

    protected void bindBanner(BaseViewHolder helper, BannerEntity.DatasBean item) {
        // centerCrop fills the image view and trims whatever overflows. No error image is set, so
        // a failed load leaves the view empty.
        Glide.with(mContext).load(item.getPic_url())
                .apply(new RequestOptions().centerCrop())
                .into((ImageView) helper.getView(R.id.image));
    }


}
