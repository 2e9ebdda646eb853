/*
 * Binds an invalid cart entry to a row that shows the shop name and a center-cropped catalog
 * image. No placeholder or error image is set.
 */
package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.CartEntity;

public class InvalidAdapter extends BaseQuickAdapter<CartEntity.InvalidCartsDataBean, BaseViewHolder> {
    public InvalidAdapter() {
        super(R.layout.invalid_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartEntity.InvalidCartsDataBean item) {
        helper.setText(R.id.txt_name,item.getShop_name());
        Glide.with(mContext).load(item.getCatalog_img())
                .apply(new RequestOptions().centerCrop())
                .into((ImageView) helper.getView(R.id.invalid_iamge));
    }
}
