/*
 * Binds topic posts from TopicHotBodyEntity.Data into the comment_item layout. Each row carries
 * avatar, name, time, topic-linked text, an attestation badge, counters, like state and an image
 * grid. The isOwner flag is fixed at construction and switches the row between two layouts: the
 * owner layout with a like counter and reply icon, or the viewer layout with a bottom bar and top
 * marker. Topic taps inside the text are forwarded to an optional OnTopicClickListener by
 * position. Image taps open BigPhotoActivity through the stored context. Child-view taps go to the
 * adapter's child-click listener.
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
import com.belnetro.yzy.entity.TopicHotBodyEntity;
import com.belnetro.yzy.entity.UserTopicDetailsEntity;
import com.belnetro.yzy.ui.activity.BigPhotoActivity;
import com.belnetro.yzy.utlis.MultiImageView;
import com.belnetro.yzy.utlis.TopicSpanHelper;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class CommunityUserAdapter extends BaseQuickAdapter<TopicHotBodyEntity.Data, BaseViewHolder> {
    /**
     * Stays null until setClickListener is called; topic taps are dropped while it is null.
     */
    private CommunityUserAdapter.OnTopicClickListener clickListener;
    boolean isOwner;
    Context context;

    /**
     * isOwner stays fixed for this adapter; context is kept to start the photo
     * viewer from an image tap.
     */
    public CommunityUserAdapter(Context context,boolean isOwner) {
        super(R.layout.comment_item);
        this.isOwner = isOwner;
        this.context = context;

    }

    /**
     * Can be called at any time, because the topic span callback reads this field when a tap
     * happens, not when the row is bound.
     */
    public void setClickListener(CommunityUserAdapter.OnTopicClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TopicHotBodyEntity.Data item) {
        bindUserComment(baseViewHolder, item);
    }

    protected void bindUserComment(BaseViewHolder helper, TopicHotBodyEntity.Data item) {

        // The later placeholder call is the one in effect. So default_bg shows while loading, on
        // error, and as the fallback when the image URL is null.
        Glide.with(mContext).load(item.getNickImg())
                .apply(new RequestOptions().circleCrop().placeholder(R.color.e6).error(R.mipmap.default_bg).placeholder(R.mipmap.default_bg).fallback(R.mipmap.default_bg))
                .into((ImageView) helper.getView(R.id.iamge_portrait));

        helper.setText(R.id.txt_nick_name, item.getNickName())
                .setText(R.id.txt_release_time, item.getCreatTime());


        // Registers every tappable child so that the host's child-click listener can tell them
        // apart by view id.
        helper.addOnClickListener(R.id.txt_good_lick).addOnClickListener(R.id.comment_item_iv_jubo)
                .addOnClickListener(R.id.txt_good)
                .addOnClickListener(R.id.iamge_sns)
                .addOnClickListener(R.id.iamge_portrait)
                .addOnClickListener(R.id.iamge_sns_s);


        //设置文字内容的话题
        TextView txtContent = helper.getView(R.id.txt_content);
        // Empty or null content hides the text view completely rather than leaving a blank line.
        if (TextUtils.isEmpty(item.getContent())) {
            txtContent.setVisibility(View.GONE);
        } else {
            txtContent.setVisibility(View.VISIBLE);
            // Topic items are converted into CommentEntity topic beans so that the same
            // TopicSpanHelper used by CommunitysAdapter can build the clickable spans.
            if (item.getTopicList() != null && item.getTopicList().size() > 0) {
                List<CommentEntity.DatasBean.TopicTitlesBean> topicTitlesBeans = new ArrayList<>();
                CommentEntity.DatasBean.TopicTitlesBean t = null;
                // Each topic's name and id are copied one by one, so the span positions follow the
                // order of getTopicList.
                for (UserTopicDetailsEntity.TopicItem entity : item.getTopicList()) {
                    t = new CommentEntity.DatasBean.TopicTitlesBean();
                    t.setT_title(entity.getTopicName());
                    t.setTopic_id(entity.getTopicId());
                    topicTitlesBeans.add(t);
                }
                // buildTopicText receives the text view and the topic list. It returns the styled
                // text, and reports taps on a topic as a position.
                txtContent.setText(TopicSpanHelper.getInstance().buildTopicText(item.getContent(), mContext, txtContent, topicTitlesBeans, new TopicSpanHelper.OnTopicClickListener() {
                    @Override
                    public void sendClickInterface(int position) {
                        // The listener is read at tap time, so a listener set after binding still
                        // receives taps.
                        if (clickListener != null) {
                            clickListener.onTopicClick(position);
                        }

                    }
                }));
            } else {
                txtContent.setText(item.getContent());
            }


        }


        // Types "0", "1" and "2" each load their own badge; any other value leaves the badge view
        // cleared.
        Glide.with(mContext).clear((ImageView) helper.getView(R.id.detail_comment_iamge_grade));
        // The badge is cleared above first, so an empty or unknown type leaves no image from a
        // recycled row.
        if (!TextUtils.isEmpty(item.getAttestationType())) {
            if (item.getAttestationType().equals("0")) {
                Glide.with(mContext).load(R.mipmap.icon_v_rz_yzy).apply(new RequestOptions().circleCrop()).into((ImageView) helper.getView(R.id.detail_comment_iamge_grade));
            } else if (item.getAttestationType().equals("1")) {
                Glide.with(mContext).load(R.mipmap.icon_v_fszr_yzy).apply(new RequestOptions().circleCrop()).into((ImageView) helper.getView(R.id.detail_comment_iamge_grade));
            }

            // Type "2" is checked in a separate if. It cannot match together with "0" or "1", so
            // at most one badge loads.
            if (item.getAttestationType().equals("2")) {
                Glide.with(mContext).load(R.mipmap.icon_v_gfv_yzy).apply(new RequestOptions().circleCrop()).into((ImageView) helper.getView(R.id.detail_comment_iamge_grade));
            }
        }


        // The counts are converted with String.valueOf because setText with an int would treat the
        // value as a resource id. The like count goes to both like views, since only one of them
        // is visible for a given isOwner.
        helper.setText(R.id.txt_ll, String.valueOf(item.getLookCount()));
        helper.setText(R.id.txt_pl, String.valueOf(item.getCommentCount()));
        helper.setText(R.id.txt_good, String.valueOf(item.getPriseCount()));
        helper.setText(R.id.txt_good_lick, String.valueOf(item.getPriseCount()));

        // In owner mode, the bottom bar is hidden and the standalone like counter and reply icon
        // are shown. In viewer mode it is the other way round, and the top marker follows isTop.
        if (isOwner) {
            helper.getView(R.id.comment_bottom).setVisibility(View.GONE);
            helper.getView(R.id.txt_good_lick).setVisibility(View.VISIBLE);
            helper.getView(R.id.iamge_sns_s).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.comment_bottom).setVisibility(View.VISIBLE);
            helper.getView(R.id.txt_good_lick).setVisibility(View.GONE);
            helper.getView(R.id.iamge_sns_s).setVisibility(View.GONE);
            helper.getView(R.id.iamge_sns).setVisibility(View.GONE);

            // An isTop value of exactly 1 shows the top marker; any other value hides it.
            if(item.isTop() == 1){
                helper.getView(R.id.comment_iv_set_top).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.comment_iv_set_top).setVisibility(View.GONE);
            }

        }

        //我喜欢这个点赞用红色
        if (item.isPrise() == 1) {
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // its minimum size first; without this the icon would not appear.
            Drawable nav_up = mContext.getResources().getDrawable(R.mipmap.icon_zan_red_yzy);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            if(isOwner){
                ((TextView) helper.getView(R.id.txt_good_lick)).setCompoundDrawables(nav_up, null, null, null);
            }else {
                ((TextView) helper.getView(R.id.txt_good)).setCompoundDrawables(nav_up, null, null, null);
            }


        } else {
            // The not-liked state uses the grey icon, with the same bounds setup and the same
            // owner or viewer choice of target view.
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


        // The grid is only filled if the layout provides multiImagView.
        MultiImageView multiImageView = helper.getView(R.id.multiImagView);
        if (multiImageView != null) {

            List<PhotoInfo> photoInfos = new ArrayList<>();
            List<LocalMedia> selectList = new ArrayList<>();

            // Every image URL becomes a PhotoInfo with a fixed 300 by 300 size for grid layout. A
            // matching LocalMedia with the same path is also built.
            if (item.getImageList().size() > 0) {
                for (int i = 0; i < item.getImageList().size(); i++) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.url = item.getImageList().get(i);
                    photoInfo.w = 300;
                    photoInfo.h = 300;
                    photoInfos.add(photoInfo);

                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(item.getImageList().get(i));
                    selectList.add(localMedia);
                }
            }

            // A post with no images hides the grid, so a recycled row does not show the previous
            // post's pictures.
            if (photoInfos != null && photoInfos.size() > 0) {
                multiImageView.setVisibility(View.VISIBLE);
                multiImageView.setList(photoInfos);
                // The tapped index and the full URL list are passed as a BigPhotoEntity. For
                // example, tapping the second of three images opens the viewer at position 1.
                multiImageView.setOnItemClickListener((view, position) -> {
                    Intent picture = new Intent(context, BigPhotoActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK allows starting the activity from a context that may
                    // not be an Activity.
                    picture.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    picture.putExtra("big_picture", new BigPhotoEntity(position, item.getImageList()));
                    context.startActivity(picture);
                });
            } else {
                multiImageView.setVisibility(View.GONE);
            }
        }

    }


    /**
     * The host implements this to receive the position of the topic tapped inside a post's text.
     */
    public interface OnTopicClickListener {
        void onTopicClick(int position);
    }
}
