/*
 * Renders a ranking list of RankingEntity.DatasBean entries. Each row gets a circle-cropped head
 * image, the nickname and the amount with a yuan sign in front. The rank badge depends on the
 * adapter position: the first three positions show a star image, and every later position shows
 * the 1-based rank as text.
 */
package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.RankingEntity;

public class RankingListAdpater extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRanking(helper, (RankingEntity.DatasBean) item);
    }

    public RankingListAdpater() {
        super(R.layout.rank_list_item);
    }

    protected void bindRanking(BaseViewHolder helper, RankingEntity.DatasBean item) {

        Glide.with(mContext).load(item.getHead_img())
                .apply(new RequestOptions().circleCrop().error(R.mipmap.default_bg))
                .into(((ImageView) helper.getView(R.id.iamge_end)));
        helper.setText(R.id.txt_name, item.getNick_name());
        helper.setText(R.id.txt_price, "￥" + item.getMoney());
        // Both visibilities are reset on every bind because rows are recycled, so a row reused
        // from a text rank gets its star image back.
        helper.setVisible(R.id.tv_rank,false);
        helper.setVisible(R.id.iv_rank,true);
        if (helper.getAdapterPosition() == 0) {
            helper.setImageResource(R.id.iv_rank, R.mipmap.icon_star_gold_yzy);
        } else if (helper.getAdapterPosition() == 1) {
            helper.setImageResource(R.id.iv_rank, R.mipmap.icon_star_silver_yzy);
        } else if (helper.getAdapterPosition() == 2) {
            helper.setImageResource(R.id.iv_rank, R.mipmap.icon_star_iron_yzy);
        }else {
            helper.setVisible(R.id.tv_rank,true);
            helper.setVisible(R.id.iv_rank,false);
            // The rank text is the position plus one. Position 999 is rank 1000, the first
            // four-digit rank, and from there the text drops to size 10; for example position 998
            // shows "999" at size 14.
            helper.setText(R.id.tv_rank, helper.getAdapterPosition()+1+"");
            //根据位数设置大小
            if(helper.getAdapterPosition()>=999){
                ((TextView)helper.getView(R.id.tv_rank)).setTextSize(10);
            }else{
                ((TextView)helper.getView(R.id.tv_rank)).setTextSize(14);
            }
        }

    }
}
