/*
 * Binds IDoEntity.DatasBean rows into selectstar_item: a circular head image, the name, and a
 * follow icon whose background mirrors the item's followed flag. Taps on the icon are only
 * forwarded as child clicks, and nothing here changes the flag, so the icon switches only when the
 * data changes and the row is bound again.
 */
package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.IDoEntity;

public class SelectIdoAdpater extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        IDoEntity.DatasBean entity = (IDoEntity.DatasBean) item;

        fillSelectIdo(helper, entity);
    }

    public SelectIdoAdpater() {
        super(R.layout.selectstar_item);
    }

    protected void fillSelectIdo(BaseViewHolder holder, IDoEntity.DatasBean entity) {

        Glide.with(mContext).load(entity.getIdo_head_img()).apply(new RequestOptions().circleCrop())
                .into((ImageView) holder.getView(R.id.iamg_starhead));
        holder.addOnClickListener(R.id.iamge_like);        //加减不关注
        holder.setText(R.id.selectstar_item_tv_name, entity.getIdo_name());
        // Both branches set the background, so a recycled row never keeps the previous item's
        // icon.
        if (entity.isIsAtted()) {
            ((ImageView) holder.getView(R.id.iamge_like)).setBackgroundResource(R.mipmap.icon_attention_yzy_detail);
        } else {
            ((ImageView) holder.getView(R.id.iamge_like)).setBackgroundResource(R.mipmap.icon_attention_add_yzy_detail);
        }
    }
}
