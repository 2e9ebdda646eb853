/*
 * Binds the idol header strip. Position 0 is always drawn as an add-idol tile with fixed texts,
 * whatever the item holds there. Every later position shows the idol's name, fan count, head image
 * and a follow icon that reflects whether the user follows that idol.
 */
package com.belnetro.yzy.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.YuIdoEntity;

public class HeadRecyclerViewDataAdapter extends BaseQuickAdapter<YuIdoEntity.DatasBean, BaseViewHolder> {
    public HeadRecyclerViewDataAdapter() {
        super(R.layout.head_aidou_recyclerview_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, YuIdoEntity.DatasBean item) {
        // The choice depends on position, not on item data, so the list must keep a slot at index
        // 0 for the add tile.
        if (helper.getPosition() == 0) {
            //如果是添加按钮
            helper.getView(R.id.head_aidou_recyclerview_item_iv_follow).setVisibility(View.INVISIBLE);
            helper.getView(R.id.head_aidou_recyclerview_item_iv_biaozhi).setVisibility(View.GONE);
            helper.setText(R.id.head_aidou_recyclerview_item_tv_name, "添加爱豆");
            helper.setText(R.id.head_aidou_recyclerview_item_tv_fensi, "为爱豆加人气");
            Glide.with(mContext).load("").
                    apply(new RequestOptions().circleCrop().placeholder(R.color.e6).
                            error(R.mipmap.head_image_item)).into((ImageView) helper.getView(R.id.head_aidou_recyclerview_item_image));
        } else {
            // Restores views that may have been hidden when this holder last showed the add tile.
            helper.getView(R.id.head_aidou_recyclerview_item_iv_follow).setVisibility(View.VISIBLE);
            ImageView imageView = helper.getView(R.id.head_aidou_recyclerview_item_iv_follow);
            // Only idol tiles register the follow click, so the add tile sends no follow event to
            // the child-click listener.
            helper.addOnClickListener(R.id.head_aidou_recyclerview_item_ll_follow);
            if (item.getIsAtted()) {
                //如果是关注的爱豆
                imageView.setImageResource(R.mipmap.icon_attention_yzy_detail);
            } else {
                //如果没有关注爱豆
                imageView.setImageResource(R.mipmap.icon_attention_add_yzy_detail);
            }
            helper.getView(R.id.head_aidou_recyclerview_item_iv_biaozhi).setVisibility(View.VISIBLE);
            helper.setText(R.id.head_aidou_recyclerview_item_tv_name, item.getIdo_name());
            // Puts the fixed prefix in front of the raw count, so a count of 120 shows right after
            // the prefix with no separator.
            helper.setText(R.id.head_aidou_recyclerview_item_tv_fensi, "粉丝" + item.getFans_count());
            Glide.with(mContext).load(item.getIdo_head_img()).
                    apply(new RequestOptions().circleCrop().placeholder(R.color.e6).
                            error(R.mipmap.default_bg).placeholder(R.mipmap.default_bg)
                            .fallback(R.mipmap.default_bg)).
                    into((ImageView) helper.getView(R.id.head_aidou_recyclerview_item_image));
        }
    }
}
