/*
 * Binds one reply row in a community comment detail list, using the comment layout in a reply-only
 * mode. Each row gets a circle-cropped avatar, nickname, time, reply text and floor label. The
 * like and bottom-bar views are hidden, while the reply icon and floor label are shown. The reply
 * icon's tap goes to the adapter's child-click listener, and the item's is_prise field toggles a
 * top indicator.
 */
package com.belnetro.yzy.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.CommunityCommentDetalisEntity;

public class CommunityDetalisAdapter extends BaseQuickAdapter<CommunityCommentDetalisEntity.DatasBeanX, BaseViewHolder> {
    public CommunityDetalisAdapter() {
        super(R.layout.community_comment_item);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommunityCommentDetalisEntity.DatasBeanX item) {
        bindComment(baseViewHolder, item);
    }

    protected void bindComment(BaseViewHolder helper, CommunityCommentDetalisEntity.DatasBeanX item) {

        // circleCrop rounds the avatar. If loading fails, default_bg is shown in its place.
        Glide.with(mContext).load(item.getHead_img())
                .apply(new RequestOptions().circleCrop().error(R.mipmap.default_bg))
                .into((ImageView) helper.getView(R.id.iamge_portrait));

        helper.setText(R.id.txt_nick_name, item.getNick_name())
            .setText(R.id.txt_release_time, item.getCreate_time())
            .setText(R.id.txt_content,item.getReply_content()).
                addOnClickListener(R.id.iamge_sns_s);

        // Visibility is set on every bind, in both directions, so that recycled holders come back
        // to this reply-only arrangement.
        helper.getView(R.id.comment_bottom).setVisibility(View.GONE);
        helper.getView(R.id.txt_good_lick).setVisibility(View.GONE);
        helper.getView(R.id.iamge_sns_s).setVisibility(View.VISIBLE);
        helper.getView(R.id.community_detail_adapter_tv_floor).setVisibility(View.VISIBLE);
        // Appends the floor suffix to the number, so a floor of 3 is shown as "3楼".
        helper.setText(R.id.community_detail_adapter_tv_floor, item.getFloor() + "楼");



        // An is_prise value of exactly 1 shows community_is_iv_set_top, and any other value hides
        // it. Setting both cases keeps recycled rows consistent.
        if(item.getIs_prise() == 1){
            helper.getView(R.id.community_is_iv_set_top).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.community_is_iv_set_top).setVisibility(View.GONE);
        }


    }
}
