/*
 * Binds each follower row to a circle-cropped Glide avatar, a nickname and one line that combines
 * fan and following counts.
 */
package com.belnetro.yzy.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.MyFansEntity;

public class MyFansAdapter extends BaseQuickAdapter<MyFansEntity.DatasBean, BaseViewHolder> {

    /**
     * Used for the Glide request and for reading the count format string.
     */
    private Context context;

    public MyFansAdapter(Context context) {
        super(R.layout.my_fans_recyclerview_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFansEntity.DatasBean item) {
        bindFan(helper, item);
    }

    protected void bindFan(BaseViewHolder helper, MyFansEntity.DatasBean item) {

        Glide.with(context).load(item.getHead_img()).apply(new RequestOptions().circleCrop().error(R.mipmap.default_bg)).
                into((ImageView) helper.getView(R.id.my_fans_recyclerview_iv_head));
        helper.setText(R.id.my_fans_recyclerview_tv_nickname, item.getNick_name());
        // The fans count is passed first and the attention count second, so the placeholders in
        // fans_attention_count must follow that order.
        helper.setText(R.id.my_fans_recyclerview_tv_fans_follows,
                String.format(context.getString(R.string.fans_attention_count), item.getFans_count(), item.getAttention_count()));
    }
}
