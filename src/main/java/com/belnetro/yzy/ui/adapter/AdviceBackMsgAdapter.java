/*
 * Binds each feedback reply to item_advice_back_layout, showing its title, content and creation
 * time, the bundled logo, and the image from getImg. Both images are drawn as circles by Glide.
 */
package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.MessageClassEntity;

/**
 * description：意见反馈回复消息列表适配器
 */
public class AdviceBackMsgAdapter extends BaseQuickAdapter<MessageClassEntity.DatasBean, BaseViewHolder> {
    public AdviceBackMsgAdapter() {
        super(R.layout.item_advice_back_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageClassEntity.DatasBean item) {
        bindMessage(helper, item);

    }

    protected void bindMessage(BaseViewHolder holder, MessageClassEntity.DatasBean bean) {

        // Each setText targets a fixed view id, so the bean getter to view pairing is set only by
        // these three lines.
        holder.setText(R.id.item_advice_back_tv_reply_content, bean.getTitle());  //意见反馈的标题
        holder.setText(R.id.item_advice_back_tv_advice, bean.getContent());       //回复内容
        holder.setText(R.id.item_advice_back_tv_time, bean.getCreate_time());     //反馈时间

        // The logo and the avatar are loaded with the same request options.
        Glide.with(mContext).load(R.mipmap.logo).apply(new RequestOptions().circleCrop()).into(        //logo图
                (ImageView) holder.getView(R.id.item_advice_back_iv_logo));
        // Glide ties the load to this ImageView, so when a recycled row is bound again the new
        // request replaces the earlier one for that view.
        Glide.with(mContext).load(bean.getImg()).apply(new RequestOptions().circleCrop()).into(
                (ImageView) holder.getView(R.id.item_advice_back_iv_avatar));                      //渲染头像

    }
}
