/*
 * Shows a list whose items are Integer values, each loaded by Glide into share_item's image view
 * with center crop.
 */
package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;

public class ShareAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        Integer entity = (Integer) item;
        fillShare(helper, entity);
    }

    public ShareAdapter() {
        super(R.layout.share_item);
    }

    protected void fillShare(BaseViewHolder holder, Integer entity) {

        // Glide treats an Integer model as an Android resource id, so each item must be a drawable
        // resource.
        Glide.with(mContext).load(entity).apply(new RequestOptions().centerCrop())
                .into((ImageView) holder.getView(R.id.iamge_shaer));
    }
}
