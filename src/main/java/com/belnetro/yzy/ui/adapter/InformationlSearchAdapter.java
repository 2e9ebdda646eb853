/*
 * Fills the shared news row layout from a search result. It maps the browse count, shop type, shop
 * name and update time onto the same views that the other news adapters use, and hands image
 * loading to the shared ImageLoadProvider singleton instead of calling Glide directly.
 */
package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_base.util.ImageLoadProvider;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.HomeInformationStarEntity;

public class InformationlSearchAdapter extends BaseQuickAdapter<HomeInformationStarEntity.Data, BaseViewHolder> {
    public InformationlSearchAdapter() {
        super(R.layout.star_new_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInformationStarEntity.Data item) {
        // The count is turned into a string so the holder won't read it as a string resource id.
        helper.setText(R.id.txt_lll, String.valueOf(item.getBrowseCount()));
        helper.setText(R.id.txt_type, item.getShopType());
        helper.setText(R.id.txt_title, item.getShopName());
        helper.setText(R.id.txt_time, item.getUpTime());
        ImageLoadProvider.Companion.getInstance().loadImage(mContext, item.getSubPictureUrl(),
                (ImageView) helper.getView(R.id.iamge_starview));
    }
}
