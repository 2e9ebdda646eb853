/*
 * Binds hot-topic entries (ReMenTopicEntity.DatasBean) into one of two row layouts that the caller
 * picks. largeStyle must match the layout passed in, because each branch looks up only its own
 * view ids. The large style shows a center-cropped image, a numbered badge on the first three
 * positions, the title, content, browse count and participant count. The compact style shows a
 * circle-cropped image, the title and the comment count.
 */
package com.belnetro.yzy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.ReMenTopicEntity;

public class ReMenTopicAdapter extends BaseQuickAdapter {

    /**
     * Set once in the constructor and read on every bind to choose the view ids and image styling.
     */
    private boolean largeStyle;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTopic(helper, (ReMenTopicEntity.DatasBean) item);
    }

    public ReMenTopicAdapter(int layoutResId, boolean largeStyle) {
        super(layoutResId);

        this.largeStyle = largeStyle;
    }

    protected void bindTopic(BaseViewHolder helper, ReMenTopicEntity.DatasBean item) {
        if (largeStyle) {
            Glide.with(mContext).load(item.getT_img())
                    .apply(new RequestOptions().centerCrop().error(R.mipmap.default_bg))
                    .into(((ImageView) helper.getView(R.id.remen_topic_item_iv_avatar)));
            TextView iv_position = helper.getView(R.id.tv_position);
            // Positions 0, 1 and 2 get badges "1", "2" and "3", each with its own background; for
            // example position 4 hides the badge.
            int postion = helper.getPosition();
            if (postion == 0) {
                iv_position.setVisibility(View.VISIBLE);
                iv_position.setBackgroundResource(R.mipmap.ic_topic_red);
                iv_position.setText("1");
            } else if (postion == 1) {
                iv_position.setVisibility(View.VISIBLE);
                iv_position.setBackgroundResource(R.mipmap.ic_topic_yellow);
                iv_position.setText("2");

            } else if (postion == 2) {
                iv_position.setVisibility(View.VISIBLE);
                iv_position.setBackgroundResource(R.mipmap.ic_topic_blue);
                iv_position.setText("3");
            } else {
                // GONE is set explicitly so a recycled row that showed a badge does not keep it.
                iv_position.setVisibility(View.GONE);
            }
            helper.setText(R.id.remen_topic_item_tv_title, item.getT_title());
            helper.setText(R.id.remen_topic_item_tv_content, item.getT_content());
            helper.setText(R.id.remen_topic_item_tv_browse, item.getBrowse_count() + "人查看");
            helper.setText(R.id.remen_topic_item_tv_join, item.getComments() + "人参与");
        } else {
            // Unlike the large style, this one shows the e6 colour while the image loads.
            Glide.with(mContext).load(item.getT_img())
                    .apply(new RequestOptions().circleCrop().placeholder(R.color.e6).error(R.mipmap.default_bg))
                    .into(((ImageView) helper.getView(R.id.communtity_remen_head_iv_avatar)));
            helper.setText(R.id.communtity_remen_head_tv_title, item.getT_title());
            helper.setText(R.id.communtity_remen_head_tv_dongtai, item.getComments() + "条动态");
        }
    }
}
