/*
 * Binds each followed official account into the same row layout the ido list uses. It shows an
 * attestation badge chosen by type and loads a circle-cropped avatar. It also fills in name,
 * combined counts and a follow icon from getIsAttend. The follow button is hidden on the row whose
 * virtual user id matches the locally stored one. Taps on the avatar and follow button reach the
 * adapter's child-click listener.
 */
package com.belnetro.yzy.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.MyFollowOfficialEntity;
import com.belnetro.yzy.utlis.UserUtils;

/**
 * @description：关注的公众号
 */
public class MyFollowOfficialAdapter extends BaseQuickAdapter<MyFollowOfficialEntity.DatasBean, BaseViewHolder> {


    public MyFollowOfficialAdapter() {
        super(R.layout.my_followido_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFollowOfficialEntity.DatasBean item) {
        bindOfficial(helper, item);
    }

    protected void bindOfficial(BaseViewHolder helper, MyFollowOfficialEntity.DatasBean item) {
        // Registers the follow icon and avatar so the owning screen handles their taps.
        helper.addOnClickListener(R.id.iamge_like).addOnClickListener(R.id.head_iamge);

        // Attestation types 0, 1 and 2 each load their own badge; other values clear it.
        if (item.getAttestation_type() == 0) {
            Glide.with(mContext).load(R.mipmap.icon_v_rz_yzy).apply(new RequestOptions().circleCrop()).into((ImageView) helper.getView(R.id.iamge_grade));
        }else if (item.getAttestation_type() == 1) {
            Glide.with(mContext).load(R.mipmap.icon_v_fszr_yzy).apply(new RequestOptions().circleCrop()).into((ImageView) helper.getView(R.id.iamge_grade));
        } else if (item.getAttestation_type() == 2) {
            Glide.with(mContext).load(R.mipmap.icon_v_gfv_yzy).apply(new RequestOptions().circleCrop()).into((ImageView) helper.getView(R.id.iamge_grade));
        } else {
            // Clearing cancels any pending load and empties the view, so a recycled row does not
            // keep the previous item's badge.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iamge_grade));
        }

        //关注的公众号的id跟本地存储的虚拟用户id一样时，不显示关注按钮
        if (String.valueOf(item.getBy_virtualuser_id()).equals(UserUtils.getVirtualUserId())) {
            // INVISIBLE keeps the button's space, so the row layout does not shift as GONE would
            // make it.
            helper.getView(R.id.iamge_like).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.iamge_like).setVisibility(View.VISIBLE);
        }

        Glide.with(mContext).load(item.getHead_img()).apply(new RequestOptions().circleCrop().placeholder(R.color.e6).error(R.mipmap.default_bg)).into((ImageView) helper.getView(R.id.head_iamge));
        helper.setText(R.id.tv_nick_name, item.getNick_name());
        // Fans count first, attention count second, as in the fans list, to match the placeholder
        // order in fans_attention_count.
        helper.setText(R.id.tv_fans_count, String.format(mContext.getString(R.string.fans_attention_count), item.getFans_count(), item.getAttention_count()));
        //IsAttend  为ture 表示已经关注这个公众号显示取消关注 按钮   为false 表示没有关注这个公众号显示关注按钮
        if (item.getIsAttend()) {
            ((ImageView) helper.getView(R.id.iamge_like)).setImageResource(R.mipmap.icon_attention_yzy_detail);
        } else {
            ((ImageView) helper.getView(R.id.iamge_like)).setImageResource(R.mipmap.icon_attention_add_yzy_detail);
        }
    }
}
