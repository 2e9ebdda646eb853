/*
 * Binds comment posts from CommentEntity.DatasBean into the comment_item layout. Each row carries
 * avatar, name, time, topic-linked text, an attestation badge, counters, like state and an image
 * grid. The isOwner flag is fixed at construction and chooses between the owner layout (like
 * counter and reply icon) and the viewer layout (bottom bar and top marker). Topic taps in the
 * text reach an optional OnCommentTopicClickListener by position. Image taps open BigPhotoActivity
 * through the stored context. Child-view taps go to the adapter's child-click listener.
 */
package com.belnetro.yzy.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_base.entity.BigPhotoEntity;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.CommentEntity;
import com.belnetro.yzy.entity.PhotoInfo;
import com.belnetro.yzy.ui.activity.BigPhotoActivity;
import com.belnetro.yzy.utlis.MultiImageView;
import com.belnetro.yzy.utlis.TopicSpanHelper;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class CommunitysAdapter extends BaseQuickAdapter<CommentEntity.DatasBean, BaseViewHolder> {
    /**
     * Stays null until setClickListener is called; topic taps are ignored while it is null.
     */
    private OnCommentTopicClickListener clickListener;
    boolean isOwner;
    Context context;

    /**
     * isOwner stays fixed; context is kept to start the photo viewer.
     */
    public CommunitysAdapter(Context context,boolean isOwner) {
        super(R.layout.comment_item);
        this.isOwner = isOwner;
        this.context = context;

    }

    /**
     * Because the span callback reads the field when a tap happens, a listener set after binding
     * still takes effect.
     */
    public void setClickListener(OnCommentTopicClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentEntity.DatasBean item) {
        bindCommentBean(baseViewHolder, item);
    }

    protected void bindCommentBean(BaseViewHolder helper, CommentEntity.DatasBean item) {

        // The second placeholder replaces the first. So default_bg covers loading, error, and a
        // null head_img.
        Glide.with(mContext).load(item.getHead_img())
                .apply(new RequestOptions().circleCrop().placeholder(R.color.e6).error(R.mipmap.default_bg).placeholder(R.mipmap.default_bg).fallback(R.mipmap.default_bg))
                .into((ImageView) helper.getView(R.id.iamge_portrait));

        helper.setText(R.id.txt_nick_name, item.getNick_name())
                .setText(R.id.txt_release_time, item.getCreate_time());

        // Each tappable child is registered here so that the host's child-click listener can tell
        // them apart by view id.
        helper.addOnClickListener(R.id.txt_good_lick).addOnClickListener(R.id.comment_item_iv_jubo)
                .addOnClickListener(R.id.txt_good)
                .addOnClickListener(R.id.iamge_sns)
                .addOnClickListener(R.id.iamge_portrait)
                .addOnClickListener(R.id.iamge_sns_s);


        //设置文字内容的话题
        TextView txtContent = helper.getView(R.id.txt_content);
        // Empty or null content hides the text view; otherwise the item's topic_titles are passed
        // straight to the span builder.
        if (TextUtils.isEmpty(item.getContent())) {
            txtContent.setVisibility(View.GONE);
        } else {
            txtContent.setVisibility(View.VISIBLE);
            // buildTopicText returns the text with clickable topic spans. A tap reports the
            // topic's position, which is forwarded to clickListener if one is set.
            txtContent.setText(TopicSpanHelper.getInstance().buildTopicText(item.getContent(), mContext, txtContent,  item.getTopic_titles(), new TopicSpanHelper.OnTopicClickListener() {
                @Override
                public void sendClickInterface(int position) {
                    if(clickListener != null){
                        clickListener.onTopicClick(position);
                    }
                }
            }));

        }


        // Types "0", "1" and "2" each load their own badge; any other value leaves the badge empty.
        Glide.with(mContext).clear((ImageView) helper.getView(R.id.detail_comment_iamge_grade));
        // The badge view is cleared first, so an empty or unrecognised type leaves it blank on
        // recycled rows. Type "2" sits in its own if, but at most one of the three values can
        // match.
        if (!TextUtils.isEmpty(item.getAttestation_type())) {
            if (item.getAttestation_type().equals("0")) {
                Glide.with(mContext).load(R.mipmap.icon_v_rz_yzy).apply(new RequestOptions().circleCrop()).into((ImageView) helper.getView(R.id.detail_comment_iamge_grade));
            } else if (item.getAttestation_type().equals("1")) {
                Glide.with(mContext).load(R.mipmap.icon_v_fszr_yzy).apply(new RequestOptions().circleCrop()).into((ImageView) helper.getView(R.id.detail_comment_iamge_grade));
            }

            if (item.getAttestation_type().equals("2")) {
                Glide.with(mContext).load(R.mipmap.icon_v_gfv_yzy).apply(new RequestOptions().circleCrop()).into((ImageView) helper.getView(R.id.detail_comment_iamge_grade));
            }
        }


        // String.valueOf keeps the counts from being read as resource ids. The like count fills
        // both like views because only one is visible per mode.
        helper.setText(R.id.txt_ll, String.valueOf(item.getLook_count()));
        helper.setText(R.id.txt_pl, String.valueOf(item.getComment_count()));
        helper.setText(R.id.txt_good, String.valueOf(item.getPrise_count()));
        helper.setText(R.id.txt_good_lick, String.valueOf(item.getPrise_count()));

        // In owner mode, the bottom bar is hidden and the like counter and reply icon are shown.
        // In viewer mode this is reversed, and iamge_sns is hidden as well.
        if (isOwner) {
            helper.getView(R.id.comment_bottom).setVisibility(View.GONE);
            helper.getView(R.id.txt_good_lick).setVisibility(View.VISIBLE);
            helper.getView(R.id.iamge_sns_s).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.comment_bottom).setVisibility(View.VISIBLE);
            helper.getView(R.id.txt_good_lick).setVisibility(View.GONE);
            helper.getView(R.id.iamge_sns_s).setVisibility(View.GONE);
            helper.getView(R.id.iamge_sns).setVisibility(View.GONE);
            // An is_top value of exactly 1 shows the top marker; any other value hides it.
            if(item.getIs_top() == 1){
                helper.getView(R.id.comment_iv_set_top).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.comment_iv_set_top).setVisibility(View.GONE);
            }

        }



        //我喜欢这个点赞用红色
        if (item.getIsPrised()) {
            // Setting the bounds to the minimum size is required because setCompoundDrawables
            // draws using the drawable's existing bounds.
            Drawable nav_up = mContext.getResources().getDrawable(R.mipmap.icon_zan_red_yzy);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            if(isOwner){
                ((TextView) helper.getView(R.id.txt_good_lick)).setCompoundDrawables(nav_up, null, null, null);
            }else {
                ((TextView) helper.getView(R.id.txt_good)).setCompoundDrawables(nav_up, null, null, null);
            }


        } else {
            if(isOwner){
                Drawable nav_up = mContext.getResources().getDrawable(R.mipmap.icon_zan_grey_yzy);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                ((TextView) helper.getView(R.id.txt_good_lick)).setCompoundDrawables(nav_up, null, null, null);
            }else {
                Drawable nav_up = mContext.getResources().getDrawable(R.mipmap.icon_zan_grey_yzy);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                ((TextView) helper.getView(R.id.txt_good)).setCompoundDrawables(nav_up, null, null, null);
            }
        }


        // Grid setup only runs if the layout provides multiImagView.
        MultiImageView multiImageView = helper.getView(R.id.multiImagView);
        if (multiImageView != null) {

            List<PhotoInfo> photoInfos = new ArrayList<>();
            List<LocalMedia> selectList = new ArrayList<>();

            // A null or empty picture list skips the loop, which leaves photoInfos empty and hides
            // the grid. Each URL becomes a 300 by 300 PhotoInfo.
            if(item.getCommentPics() != null && item.getCommentPics().size() > 0){
                for(int i = 0;i<item.getCommentPics().size();i++){
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.url = item.getCommentPics().get(i);
                    photoInfo.w = 300;
                    photoInfo.h = 300;
                    photoInfos.add(photoInfo);

                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(item.getCommentPics().get(i));
                    selectList.add(localMedia);
                }
            }

            // Hiding the grid when there are no pictures keeps recycled rows from showing another
            // post's images.
            if (photoInfos != null && photoInfos.size() > 0) {
                multiImageView.setVisibility(View.VISIBLE);
                multiImageView.setList(photoInfos);
                // The viewer gets the tapped index and all picture URLs. For example, tapping the
                // third picture opens it at position 2.
                multiImageView.setOnItemClickListener((view, position) -> {
                    Intent picture = new Intent(context, BigPhotoActivity.class);

                    // FLAG_ACTIVITY_NEW_TASK lets the viewer start from a context that may not be
                    // an Activity.
                    picture.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    picture.putExtra("big_picture", new BigPhotoEntity(position, item.getCommentPics()));
                    context.startActivity(picture);
                });
            } else {

                multiImageView.setVisibility(View.GONE);
            }
        }


    }


    /**
     * The host implements this to receive the position of the topic tapped in a comment's text.
     */
    public interface OnCommentTopicClickListener {
        void onTopicClick(int position);
    }
}
