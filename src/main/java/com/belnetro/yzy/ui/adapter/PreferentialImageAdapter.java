/*
 * Shows one picture per PreferentialHotEntity.DatasBean in pref_item_discount rows. convert casts
 * each untyped item and hands it to bindImage, which has Glide load the picture URL into the row's
 * image view, with default_bg on error.
 */
package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.PreferentialHotEntity;

public class PreferentialImageAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the data list must be a DatasBean, or this cast throws ClassCastException.
        bindImage(helper,(PreferentialHotEntity.DatasBean) item);
    }

    public PreferentialImageAdapter() {
        super(R.layout.pref_item_discount);
    }

    protected void bindImage(BaseViewHolder helper, PreferentialHotEntity.DatasBean item){
        Glide.with(mContext).load(item.getPic_url())
                .apply(new RequestOptions().error(R.mipmap.default_bg))
                .into(((ImageView) helper.getView(com.belnetro.yzy.R.id.iamge_backg)));

    }
}
