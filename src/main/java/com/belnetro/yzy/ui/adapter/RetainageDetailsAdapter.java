/*
 * Binds the catalog options of a balance-payment screen into rows with a title button, minus and
 * plus buttons and a count, and styles the title by the option's check flag.
 */
package com.belnetro.yzy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.DepositEntity;

/**
 * 尾款详情的Adapter
 */
public class RetainageDetailsAdapter extends BaseQuickAdapter {

    public RetainageDetailsAdapter() {
        super(R.layout.retainage_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (DepositEntity.CataPdBean) item);
    }

    protected void bindItem(BaseViewHolder helper, DepositEntity.CataPdBean item) {
        helper.setText(R.id.select_item, item.getCatalog_title());
        // Registers the minus, plus and title taps for the adapter's child-click listener; this
        // adapter changes no counts itself.
        helper.addOnClickListener(R.id.button_sub)
                .addOnClickListener(R.id.button_add)
                .addOnClickListener(R.id.select_item);
        // The count shown is the option's buy number, so a new count appears only after the data
        // is updated and the row is rebound.
        helper.setText(R.id.text_count, String.valueOf(item.getBuyNumber()));
        // Checked options get the filled shape with white text, and others get the plain
        // background with c3 text.
        if (item.isCheck()) {
            helper.getView(R.id.select_item).setBackgroundResource(R.drawable.pop_item_shape);
            helper.setTextColor(R.id.select_item, mContext.getResources().getColor(R.color.white));
        } else {
            helper.getView(R.id.select_item).setBackgroundResource(R.drawable.tv_bg);
            helper.setTextColor(R.id.select_item, mContext.getResources().getColor(R.color.c3));
        }
    }
}
