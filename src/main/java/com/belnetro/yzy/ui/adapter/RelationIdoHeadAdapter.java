/*
 * Shows iDo entries as avatar-and-name items in the item_head_contact layout, with convert casting
 * each item to an iDo entry and bindItem filling the avatar and name and registering the marker
 * tap.
 */
package com.belnetro.yzy.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.IDoEntity;

import java.util.List;

/**
 * 关联iDo的HeadAdapter
 */
public class RelationIdoHeadAdapter extends BaseQuickAdapter {
    public RelationIdoHeadAdapter(@Nullable List data) {
        super(R.layout.item_head_contact);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (IDoEntity.DatasBean) item);
    }

    protected void bindItem(BaseViewHolder helper, IDoEntity.DatasBean item) {
        // The avatar is cropped to a circle, shows a plain color while loading and a fixed icon if
        // loading fails.
        Glide.with(mContext).load(item.getIdo_head_img())
                .apply(new RequestOptions().circleCrop()
                        .placeholder(R.color.e6)
                        .error(R.mipmap.icon_home_selected_yzy))
                .into((ImageView) helper.getView(R.id.item_head_contact_iv_avatar));
        helper.setText(R.id.item_head_contact_tv_name, item.getIdo_name());
        // Registers the marker view's tap so it reaches the adapter's child-click listener instead
        // of the whole-row click.
        helper.addOnClickListener(R.id.item_head_contact_rl_biaozhi);
    }
}
