/*
 * Binds one product review per row of commodity_comment_item. The like count goes into one of two
 * views chosen by inline, and the other view is hidden. Its icon is red when isPraise is "1" and
 * grey otherwise.
 */
package com.belnetro.yzy.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.CommentListEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A product's reviews: the reviewer, time, text and like count. inline shows the count beside the
 * name (txt_good_lick) instead of in the bottom bar (txt_good); likes reach the child-click
 * listener only while praise is enabled.
 */
public class CommodityCommentAdapter extends BaseQuickAdapter<CommentListEntity.Data, BaseViewHolder> {
    private final boolean inline;
    private boolean praiseEnabled;

    public CommodityCommentAdapter(Context context, boolean inline) {
        super(R.layout.commodity_comment_item);
        this.mContext = context;
        this.inline = inline;
    }

    /**
     * Read during each convert, so the change only reaches rows bound after it; rows already on
     * screen need a rebind.
     */
    public void setPraiseEnabled(boolean praiseEnabled) {
        this.praiseEnabled = praiseEnabled;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListEntity.Data item) {
        Glide.with(mContext).load(item.getHeadImg())
                .apply(new RequestOptions().circleCrop().error(R.mipmap.default_bg))
                .into((ImageView) helper.getView(R.id.iamge_portrait));
        helper.setText(R.id.txt_nick_name, item.getNickName())
                .setText(R.id.txt_release_time, item.getCreatTime())
                .setText(R.id.txt_content, item.getContent());
        int likeId = inline ? R.id.txt_good_lick : R.id.txt_good;
        // Both views are set on every bind because rows are recycled, so a reused row never shows
        // the count in both places.
        helper.getView(R.id.txt_good_lick).setVisibility(inline ? View.VISIBLE : View.GONE);
        helper.getView(R.id.txt_good).setVisibility(inline ? View.GONE : View.VISIBLE);
        helper.setText(likeId, String.valueOf(item.getPriseCount()));
        Drawable icon = mContext.getResources().getDrawable("1".equals(item.isPraise())
                ? R.mipmap.icon_zan_red_yzy : R.mipmap.icon_zan_grey_yzy);
        // setCompoundDrawables draws nothing without bounds, so the icon first gets its minimum
        // width and height.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        ((TextView) helper.getView(likeId)).setCompoundDrawables(icon, null, null, null);
        // While praise is disabled the like view is not registered, and taps on it do not reach
        // the adapter's child-click listener.
        if (praiseEnabled) {
            helper.addOnClickListener(likeId);
        }
    }
}
