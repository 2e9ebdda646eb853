/*
 * Binds one interest choice as a card with a picture, a name and a selection mark. Card taps go to
 * the adapter's child-click listener, which can toggle the item's selection before the row is
 * redrawn.
 */
package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.InsterstChoiceEntity;

public class InterstChoiceAdapter extends BaseQuickAdapter<InsterstChoiceEntity.InterestlistBean, BaseViewHolder> {
    public InterstChoiceAdapter() {
        super(R.layout.insterst_choice_recyclerview_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsterstChoiceEntity.InterestlistBean item) {
        helper.addOnClickListener(R.id.insterst_choice_recyclerview_cardview);
        Glide.with(mContext).load(item.getPicUrl()).into((ImageView) helper.getView(R.id.insterst_choice_recyclerview_item_iv));
        helper.setText(R.id.insterst_choice_recyclerview_item_tv_name, item.getInterestName());
        // Only a value of 1 counts as selected; any other value shows the unselected icon. Both
        // icons load through Glide from resource ids.
        if (item.getIsSelected() == 1) {
            Glide.with(mContext).load(R.mipmap.interst_selected_icon).into((ImageView) helper.getView(R.id.insterst_choice_recyclerview_item_iv_selected));
        } else {
            Glide.with(mContext).load(R.mipmap.interst_un_selected_icon).into((ImageView) helper.getView(R.id.insterst_choice_recyclerview_item_iv_selected));
        }

    }
}
