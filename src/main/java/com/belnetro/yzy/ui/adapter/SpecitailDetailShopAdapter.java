/*
 * Binds VideoShopEntity.DatasBean rows into a caller-supplied product layout: an image with a
 * failure fallback, the shop name, a deposit badge for reserve goods, a hidden discount view, and
 * the cart icon forwarded as a child click.
 */
package com.belnetro.yzy.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.VideoShopEntity;

public class SpecitailDetailShopAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        VideoShopEntity.DatasBean entity = (VideoShopEntity.DatasBean) item;

        fillSpecitailDetailShop(helper, entity);
    }

    public SpecitailDetailShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void fillSpecitailDetailShop(BaseViewHolder holder, VideoShopEntity.DatasBean entity) {

        // The 0.1f thumbnail is a tenth-size load shown before the full image.
        Glide.with(mContext).load(entity.getPic_url()).apply(new RequestOptions().error(R.mipmap.default_bg)).thumbnail(0.1f)
                .into((ImageView) holder.getView(R.id.iamge_figure));
        holder.setText(R.id.txt_title, entity.getShop_name());
        // Only the exact type "reserve" shows the badge. getShop_type() must not be null, since
        // equals is called on it.
        if (entity.getShop_type().equals("reserve")) {
            holder.getView(R.id.iamge_isdeposit).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iamge_isdeposit).setVisibility(View.GONE);
        }
        holder.setVisible(R.id.txt_discount, false);
        holder.addOnClickListener(R.id.iamg_addcart);//点击添加购物车

    }
}
