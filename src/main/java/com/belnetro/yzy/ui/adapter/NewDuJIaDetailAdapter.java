/*
 * Shows one NewDuJiaShouFaEntity.DatasBean per row, binding its preview image, shop name, creation
 * time and popularity count through bindDetail.
 */
package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.NewDuJiaShouFaEntity;

public class NewDuJIaDetailAdapter extends BaseQuickAdapter<NewDuJiaShouFaEntity.DatasBean,BaseViewHolder> {
    /**
     * The caller supplies the row layout, which must contain the four view ids that bindDetail
     * looks up.
     */
    public NewDuJIaDetailAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewDuJiaShouFaEntity.DatasBean item) {
        bindDetail(helper,item);
    }

    protected void bindDetail(BaseViewHolder holder,NewDuJiaShouFaEntity.DatasBean item){
        RequestOptions options = new RequestOptions().error(R.mipmap.default_bg);
        // thumbnail(0.1f) first shows a tenth-size version of the same image while the full one
        // loads; a failed load falls back to default_bg.
        Glide.with(mContext).load(item.getPreview_url()).apply(options).thumbnail(0.1f).into((ImageView) holder.getView(R.id.new_dujia_recyclerview_item_iv_pic));
        holder.setText(R.id.new_dujia_recyclerview_item_tv_title,item.getShop_name());
        holder.setText(R.id.new_dujia_recyclerview_item_tv_time,item.getCreate_time());
        holder.setText(R.id.new_dujia_recyclerview_item_tv_see,item.getPopularity_count());
    }
}
