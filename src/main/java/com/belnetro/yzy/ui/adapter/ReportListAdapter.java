/*
 * Shows report reasons as selectable tags, binding each typed item's name and drawing it filled
 * with white text when checked, or with the default background and black text otherwise.
 */
package com.belnetro.yzy.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.ReportTypeEntity;

/**
 * 举报的Adapter
 */
public class ReportListAdapter extends BaseQuickAdapter<ReportTypeEntity.Item, BaseViewHolder> {
    public ReportListAdapter() {
        super(R.layout.report_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportTypeEntity.Item item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ReportTypeEntity.Item item) {
        TextView txt_report_item = (TextView) helper.getView(R.id.txt_report_item);

        txt_report_item.setText(item.getTypeName());
        // Both branches set the background and the text color, so a recycled view never keeps the
        // previous item's style; the look changes only when the check flag changes and the row is
        // rebound.
        if (item.getCheck()) {
            helper.getView(R.id.txt_report_item).setBackgroundResource(R.drawable.txt_report_item_shape_true);
            txt_report_item.setTextColor(Color.WHITE);
        } else {
            helper.getView(R.id.txt_report_item).setBackgroundResource(R.drawable.report_btn_default);
            txt_report_item.setTextColor(Color.BLACK);
        }
    }
}
