/*
 * Binds a featured item to a row whose layout the caller chooses, showing its name and a preview
 * image with rounded corners. The chosen layout must contain both view ids used below.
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

public class HeadShouFaAdapter extends BaseQuickAdapter<NewRecommendEntity.ExclusivelDatasBean, BaseViewHolder> {
    public HeadShouFaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewRecommendEntity.ExclusivelDatasBean item) {
        helper.setText(R.id.shoufa_item_tv_detail, item.getShop_name());
        // Rounds all four corners with a radius of 15 and no margin. optionalTransform skips the
        // rounding for resource types that it can't transform.
        RequestOptions option = new RequestOptions().optionalTransform(new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.ALL));
       Glide.with(mContext).load(item.getPreview_url()).apply(option).into((ImageView) helper.getView(R.id.shoufa_item_iv_bg));
    }
}
