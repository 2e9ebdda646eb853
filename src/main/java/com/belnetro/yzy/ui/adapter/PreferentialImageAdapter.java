package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.h.g_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.PreferentialHotEntity;

/**
 * Items must be PreferentialHotEntity.DatasBean; any other type fails the cast in convert with
 * ClassCastException.
 */
public class PreferentialImageAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindImage(helper,(PreferentialHotEntity.DatasBean) item);
    }

    public PreferentialImageAdapter() {
        super(R.layout.pref_item_discount);
    }

    protected void bindImage(BaseViewHolder helper, PreferentialHotEntity.DatasBean item){
        d_2.c(mContext).b(item.getPic_url())
                .a(new g_2().h(R.mipmap.default_bg))
                .a(((ImageView) helper.getView(com.belnetro.yzy.R.id.iamge_backg)));

    }
}
