package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.h.g_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.NewDuJiaShouFaEntity;

/**
 * The layout id comes from the caller, so every layout passed in must contain all four view ids
 * bound below.
 */
public class NewDuJIaDetailAdapter extends BaseQuickAdapter<NewDuJiaShouFaEntity.DatasBean,BaseViewHolder> {
    public NewDuJIaDetailAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewDuJiaShouFaEntity.DatasBean item) {
        bindDetail(helper,item);
    }

    /**
     * Title, time and popularity are shown as the entity returns them, without formatting. The
     * image uses the option object built first.
     */
    protected void bindDetail(BaseViewHolder holder,NewDuJiaShouFaEntity.DatasBean item){
        g_2 options = new g_2().h(R.mipmap.default_bg);
        d_2.c(mContext).b(item.getPreview_url()).a(options).a(0.1f).a((ImageView) holder.getView(R.id.new_dujia_recyclerview_item_iv_pic));
        holder.setText(R.id.new_dujia_recyclerview_item_tv_title,item.getShop_name());
        holder.setText(R.id.new_dujia_recyclerview_item_tv_time,item.getCreate_time());
        holder.setText(R.id.new_dujia_recyclerview_item_tv_see,item.getPopularity_count());
    }
}
