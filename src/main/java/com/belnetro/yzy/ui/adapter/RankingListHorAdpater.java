package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.h.g_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.CommodEntity;

public class RankingListHorAdpater extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRecord(helper, (CommodEntity.RecordPdBean) item);
    }

    public RankingListHorAdpater() {
        super(R.layout.rank_horlist_item);
    }

    protected void bindRecord(BaseViewHolder helper, CommodEntity.RecordPdBean item) {

        d_2.c(mContext).b(item.getHead_img())
                .a(new g_2().s().h(R.mipmap.default_bg))
                .a(((ImageView) helper.getView(R.id.iamge_end)));
        helper.setText(R.id.txt_name, item.getNick_name());
        // The amount is shown as a bare number, without the currency sign the vertical ranking
        // list adds.
        helper.setText(R.id.txt_price, item.getMoney()+"");


    }
}
