/*
 * Binds the purchased catalog entries of one order into rows with a title, minus and plus buttons
 * and a count. RetainageDetailsBigAdapter creates one of these for each order row and handles the
 * taps registered here. The stock left decides the style before the check flag does.
 */
package com.belnetro.yzy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.DepositEntity;

/**
 * 尾款详情2的Adapter
 */
public class RetainageDetailsAdapter2 extends BaseQuickAdapter {
    public RetainageDetailsAdapter2() {
        super(R.layout.retainage_item2);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (DepositEntity.YdListBean.BuyedCatalogBean) item);
    }

    protected void bindItem(BaseViewHolder helper, DepositEntity.YdListBean.BuyedCatalogBean item) {
        helper.setText(R.id.select_item, item.getCatalog_title());
        helper.addOnClickListener(R.id.button_sub)
                .addOnClickListener(R.id.button_add)
                .addOnClickListener(R.id.select_item);

        // An entry with no stock left always shows 0 and the tv_bg4 background with c3 text,
        // whatever its check flag or shop count.
        if (item.getSurplus_no() == 0) {
            helper.setText(R.id.text_count, String.valueOf(0));
            helper.getView(R.id.select_item).setBackgroundResource(R.drawable.tv_bg4);
            helper.setTextColor(R.id.select_item, mContext.getResources().getColor(R.color.c3));
        } else {
            // With stock left, the count is the entry's shop count, and the check flag picks
            // either the filled white-text style or the tv_bg2 background.
            helper.setText(R.id.text_count, String.valueOf(item.getShop_count()));
            if (item.isCheck()) {
                helper.getView(R.id.select_item).setBackgroundResource(R.drawable.pop_item_shape);
                helper.setTextColor(R.id.select_item, mContext.getResources().getColor(R.color.white));
            } else {
                helper.getView(R.id.select_item).setBackgroundResource(R.drawable.tv_bg2);
                helper.setTextColor(R.id.select_item, mContext.getResources().getColor(R.color.c3));
            }
        }
    }
}
