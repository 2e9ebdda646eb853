/*
 * Binds a RecyclerView of comment cards from the data list held by BaseListAdapter: avatar, name,
 * time, optional text, like, read and reply counts, and an optional picture grid. A constructor
 * flag switches between detail mode, which hides the bottom bar and uses a standalone like label,
 * and list mode, which shows the bar, hides that label and puts the like icon on the praiseCount
 * view. Card, reply and like taps are forwarded to a CommunityActionListener set through
 * setListener and do nothing without one. Picture taps skip the listener and open a preview
 * directly.
 */
package com.belnetro.yzy.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.CommentEntity;
import com.belnetro.yzy.entity.PhotoInfo;
import com.belnetro.yzy.ui.viewholder.BaseCommentViewHolder;
import com.belnetro.yzy.ui.viewholder.ImageCommentViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obbedex.common.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommunityCommentAdapter2 extends BaseListAdapter<CommentEntity.DatasBean, RecyclerView.ViewHolder> {

    private Context context;
    protected CommunityActionListener listener2;
    /**
     * Fixed by the constructor; decides which like view is shown and which one gets the like icon.
     */
    boolean isDetailMode;

    public CommunityCommentAdapter2(Context context, boolean detailMode) {
        this.context = context;
        this.isDetailMode = detailMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.community_comment_item, parent, false);
        return new ImageCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BaseCommentViewHolder commentViewHolder = (BaseCommentViewHolder) holder;
        CommentEntity.DatasBean data = this.data.get(position);
        String nickName = data.getNick_name();
        String img = data.getHead_img();
        String time = data.getCreate_time();
        commentViewHolder.nickName.setText(nickName);
        commentViewHolder.releaseTime.setText(time);
        Glide.with(context).load(img).apply(new RequestOptions().circleCrop().placeholder(R.color.e6).error(R.mipmap.default_bg)).into(commentViewHolder.portrait);
        if (isDetailMode) {
            ((BaseCommentViewHolder) holder).bottomBar.setVisibility(View.GONE);
            ((BaseCommentViewHolder) holder).praiseLabel.setVisibility(View.VISIBLE);
        } else {
            ((BaseCommentViewHolder) holder).bottomBar.setVisibility(View.VISIBLE);
            ((BaseCommentViewHolder) holder).praiseLabel.setVisibility(View.GONE);
        }
        // 设置文本
        if (!TextUtils.isEmpty(data.getContent())) {
            commentViewHolder.content.setText(data.getContent());
            commentViewHolder.content.setVisibility(View.VISIBLE);
        } else {
            commentViewHolder.content.setVisibility(View.GONE);
        }
        commentViewHolder.praiseCount.setText(String.valueOf(data.getPrise_count()));//点赞数量
        commentViewHolder.praiseLabel.setText(String.valueOf(data.getPrise_count()));//点赞数量
        commentViewHolder.lookCount.setText(String.valueOf(data.getLook_count()));//阅读数量
        commentViewHolder.replyCount.setText(String.valueOf(data.getComment_count()));//评论数量
        // Liked rows get the red icon in both modes; unliked rows get a plain icon that differs by
        // mode. Only the like view the current mode shows receives an icon.
        if (data.getIsPrised()) {//如果已点赞
            Log.e("IsPrised",String.valueOf(data.getIsPrised()));
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_zan_red_yzy);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (isDetailMode) {
                commentViewHolder.praiseLabel.setCompoundDrawables(drawable, null, null, null);
            } else {
                commentViewHolder.praiseCount.setCompoundDrawables(drawable, null, null, null);
            }
        } else {
            if (isDetailMode) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_zan_yzy);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                commentViewHolder.praiseLabel.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_zan_grey_yzy);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                commentViewHolder.praiseCount.setCompoundDrawables(drawable, null, null, null);
            }
        }

        //评论点击事件回调
        commentViewHolder.replyCount.setOnClickListener(v -> {
            // The reply count and the whole card both report the position captured when the row
            // was bound.
            if (listener2 != null) {
                listener2.onItemClick(position);
            }

        });
        commentViewHolder.itemView.setOnClickListener(v -> {
            if (listener2 != null) {
                listener2.onItemClick(position);
            }

        });
        //点赞点击事件回调
        commentViewHolder.praiseLabel.setOnClickListener(v -> {
            if (listener2 != null) {
                // Both like views report the bound position, the count shown and the comment id;
                // the adapter does not change the count or icon itself.
                listener2.onLikeClick(position,data.getPrise_count(),data.getComment_id());
            }

        });
        commentViewHolder.praiseCount.setOnClickListener(v -> {
            if (listener2 != null) {
                listener2.onLikeClick(position,data.getPrise_count(),data.getComment_id());
            }

        });
        // Each picture URL becomes a PhotoInfo for the grid and a LocalMedia for the preview, in
        // the same order, so a tapped grid index is also the preview index.
        List<PhotoInfo> infoList = new ArrayList<>();
        List<LocalMedia> selectList = new ArrayList<>();
        for (int i = 0; i < data.getCommentPics().size(); i++) {
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.url = data.getCommentPics().get(i);
            infoList.add(photoInfo);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(data.getCommentPics().get(i));
            selectList.add(localMedia);
        }
        // The preview casts context to Activity, so picture taps need the adapter to be built with
        // an Activity context.
        if (infoList != null && infoList.size() > 0) {
            ((ImageCommentViewHolder) commentViewHolder).images.setVisibility(View.VISIBLE);
            ((ImageCommentViewHolder) commentViewHolder).images.setList(infoList);
            ((ImageCommentViewHolder) commentViewHolder).images
                    .setOnItemClickListener(((view, position1) -> PictureSelector.create((Activity) context).
                            externalPicturePreview(position1, "/belnetro", selectList)));
        } else {
            ((ImageCommentViewHolder) commentViewHolder).images.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the base class's data list, the same list onBindViewHolder reads.
        return getData().size();
    }

    public interface CommunityActionListener {
        void onItemClick(int position);

        /**
         * count receives the current like count.
         */
        void onLikeClick(int position, int count, int commentId);
    }

    public void setListener(CommunityActionListener listener) {
        this.listener2 = listener;
    }

}
