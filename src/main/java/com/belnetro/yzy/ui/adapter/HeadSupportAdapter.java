/*
 * Binds a support campaign card to a layout the caller chooses. It shows the shop name, nickname
 * and label as text, and loads three images: a background with all corners rounded, a fixed badge,
 * and a circle-cropped avatar. Avatar taps go to the adapter's child-click listener.
 */
package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.NewRecommendEntity;

public class HeadSupportAdapter extends BaseQuickAdapter<NewRecommendEntity.DatasActivitySupportBean, BaseViewHolder> {
    public HeadSupportAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewRecommendEntity.DatasActivitySupportBean item) {
        helper.setText(R.id.recommend_header_support_item_tv_shop_name, item.getShop_name());
        helper.setText(R.id.recommend_header_support_item_tv_nick_name, item.getNick_name());
        helper.setText(R.id.recommend_header_support_item_tv_lable, item.getShop_label());
        ImageView iv_bg = (ImageView) helper.getView(R.id.recommend_header_support_item_iv_bg);
        ImageView iv_biaozhi = (ImageView) helper.getView(R.id.recommend_header_support_item_iv_biaozhi);
        ImageView iv_avater = (ImageView) helper.getView(R.id.recommend_header_support_item_iv_avatar);
        // Two option sets share the radius of 15 and differ only in which corners they round.
        RequestOptions options = new RequestOptions().optionalTransform(new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.ALL));
        // LEFT rounds only the left-hand corners, so the badge keeps square right-hand corners.
        RequestOptions options1 = new RequestOptions().optionalTransform(new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.LEFT));
        Glide.with(mContext).load(item.getPic_url()).apply(options).into(iv_bg);
        // The badge goes through Glide's resource-id load, so it gets the left-corner rounding
        // too.
        Glide.with(mContext).load(R.mipmap.recommend_head_support_bg).apply(options1).into(iv_biaozhi);
        // No error or placeholder image is set, so a failed avatar load leaves the circle empty.
        Glide.with(mContext).load(item.getHead_img()).apply(new RequestOptions().circleCrop()).into(iv_avater);
        helper.addOnClickListener(R.id.recommend_header_support_item_iv_avatar);
    }
}
