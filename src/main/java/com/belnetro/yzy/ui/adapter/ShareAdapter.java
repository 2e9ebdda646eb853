package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.h.g_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;

/**
 * Items are Integer values passed straight to the image load for iamge_shaer; a non-Integer item
 * fails the cast.
 */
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

        d_2.c(mContext).b(entity).a(new g_2().m())
                .a((ImageView) holder.getView(R.id.iamge_shaer));
    }
}
