/*
 * Binds refund-reason chips, each showing one ShenQingTuiKuanEntity's reason text, with convert
 * passing every row to bindRefundReason. The item's click flag alone decides whether the chip is
 * drawn selected or plain. The chip's tap goes to the adapter's child-click listener.
 */
package com.belnetro.yzy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.ShenQingTuiKuanEntity;

public class CommodityTagStringAdapter extends BaseQuickAdapter<ShenQingTuiKuanEntity, BaseViewHolder> {
    public CommodityTagStringAdapter() {
        super(R.layout.select_commd_item);
    }



    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShenQingTuiKuanEntity item) {
        bindRefundReason(baseViewHolder, item);
    }

    protected void bindRefundReason(BaseViewHolder helper, ShenQingTuiKuanEntity item) {

        helper.setText(R.id.select_item, item.getRefoundsReson());
        helper.addOnClickListener(R.id.select_item);
        // Both branches set both the background and the text color, so a recycled view never keeps
        // the previous row's selected style.
        if(item.getClickType()){
            helper.getView(R.id.select_item).setBackgroundResource(R.drawable.pop_item_shape);
            helper.setTextColor(R.id.select_item,mContext.getResources().getColor(R.color.white));
        }else {
            helper.getView(R.id.select_item).setBackgroundResource(R.drawable.tv_bg);
            helper.setTextColor(R.id.select_item,mContext.getResources().getColor(R.color.c3));
        }
    }

}
