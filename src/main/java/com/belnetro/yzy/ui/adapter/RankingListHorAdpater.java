/*
 * Horizontal ranking adapter for CommodEntity.RecordPdBean items. Each rank_horlist_item row loads
 * the head image circle-cropped, with default_bg on error, then shows the nickname and the money
 * value.
 */
package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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

        Glide.with(mContext).load(item.getHead_img())
                .apply(new RequestOptions().circleCrop().error(R.mipmap.default_bg))
                .into(((ImageView) helper.getView(R.id.iamge_end)));
        helper.setText(R.id.txt_name, item.getNick_name());
        // Adding the empty string turns the value into its string form; no currency sign is added
        // here, unlike RankingListAdpater.
        helper.setText(R.id.txt_price, item.getMoney()+"");


    }
}
