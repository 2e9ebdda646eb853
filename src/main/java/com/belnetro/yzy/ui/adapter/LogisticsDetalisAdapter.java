/*
 * Binds one shipment entry to a row that shows the shipper name and waybill number joined by a
 * full-width colon, for example "Carrier：12345". The view-tracking and copy buttons report taps
 * through the adapter's child-click listener.
 */
package com.belnetro.yzy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.LogisticsEntity;

public class LogisticsDetalisAdapter extends BaseQuickAdapter<LogisticsEntity.WuliuListBean, BaseViewHolder> {
    public LogisticsDetalisAdapter() {
        super(R.layout.logistics_details_recycler_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsEntity.WuliuListBean item) {
        helper.setText(R.id.logistics_details_recycler_item_tv_kuaidi_danhao, item.getShipperName()+"：" + item.getWaybill_no());
        helper.addOnClickListener(R.id.logistics_details_recycler_item_tv_see_wuliu);
        helper.addOnClickListener(R.id.logistics_details_recycler_item_tv_copy);

    }
}
