/*
 * Binds each SeckillEntity row of the seckill_item list: the image is loaded center-cropped, and
 * title, price and the getContext text are written to their views. Two buttons are registered as
 * child clicks, so taps on them reach the host's item-child listener.
 */
package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.SeckillEntity;

public class SeckillAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        // Items must be SeckillEntity; any other type in the adapter's data throws
        // ClassCastException here.
        SeckillEntity entity = (SeckillEntity) item;

        fillSeckill(helper, entity);
    }

    public SeckillAdapter() {
        super(R.layout.seckill_item);
    }

    protected void fillSeckill(BaseViewHolder holder, SeckillEntity entity) {

        Glide.with(mContext).load(entity.getIamge()).apply(new RequestOptions().centerCrop())
                .into((ImageView) holder.getView(R.id.iamge_main_figure));
        holder.setText(R.id.txt_title_name, entity.getTitle());
        holder.setText(R.id.txt_price, entity.getPrice());
        holder.setText(R.id.txt_people_number, entity.getContext());
        holder.addOnClickListener(R.id.txt_immediately)
                .addOnClickListener(R.id.txt_inviting_friends);        //邀请好友
    }
}
