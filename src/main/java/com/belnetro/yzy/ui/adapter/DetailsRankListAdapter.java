/*
 * Provides rank_horlist_item rows for CommodEntity.RecordPdBean items, with convert passing each
 * row to bindRankItem. bindRankItem sets no view data, so each row shows the layout exactly as it
 * was inflated.
 */
package com.belnetro.yzy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.CommodEntity;

public class DetailsRankListAdapter extends BaseQuickAdapter<CommodEntity.RecordPdBean, BaseViewHolder> {
    public DetailsRankListAdapter() {
        super(R.layout.rank_horlist_item);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommodEntity.RecordPdBean item) {
        bindRankItem(baseViewHolder, item);
    }

    protected void bindRankItem(BaseViewHolder helper, CommodEntity.RecordPdBean item) {
    }
}
