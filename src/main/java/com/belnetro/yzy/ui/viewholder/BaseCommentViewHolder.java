/*
 * Base RecyclerView holder for comment items. The constructor first lets the subclass fill the
 * item's ViewStub for its type, then looks up the shared header, content and bottom-bar views by
 * id, so one construction yields both the extra body and the common fields.
 */
package com.belnetro.yzy.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;

public abstract class BaseCommentViewHolder extends RecyclerView.ViewHolder {

    /**
     * Item type codes; the value passed to the constructor is kept in viewType.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;

    public int viewType;
    public RelativeLayout bottomBar;
    public ImageView portrait;
    public TextView  nickName;
    public TextView  releaseTime;
    public ImageView  likeIcon;
    public TextView  lookCount;
    public TextView  replyCount;
    public TextView  praiseCount;
    public TextView  content;
    public ImageView snsIcon;
    public TextView  praiseLabel;

    public BaseCommentViewHolder(View itemView,int viewType) {
        super(itemView);

        this.viewType = viewType;

        // Runs inside the super constructor, before subclass field initializers, so subclass
        // fields assigned here must have no initializer or they are reset afterwards; findViewById
        // returns null when the layout has no viewStub.
        inflateExtraLayout(viewType,(ViewStub) itemView.findViewById(R.id.viewStub)); //单独处理每个类型item,预留的布局

        portrait = (ImageView) itemView.findViewById(R.id.iamge_portrait);
        nickName = (TextView) itemView.findViewById(R.id.txt_nick_name);
        releaseTime = (TextView) itemView.findViewById(R.id.txt_release_time);
        likeIcon = (ImageView) itemView.findViewById(R.id.iamge_like);
        lookCount = (TextView) itemView.findViewById(R.id.txt_ll);
        replyCount = (TextView) itemView.findViewById(R.id.txt_pl);
        praiseCount = (TextView) itemView.findViewById(R.id.txt_good);
        content = (TextView) itemView.findViewById(R.id.txt_content);
        snsIcon = (ImageView) itemView.findViewById(R.id.iamge_sns);
        praiseLabel = (TextView) itemView.findViewById(R.id.txt_good_lick);
        bottomBar = (RelativeLayout)itemView.findViewById(R.id.comment_bottom);

    }

    /**
     * 留给子类加载需要的layout（在viewstub进行加载）
     * @param viewStub
     */
    public abstract void inflateExtraLayout(int viewType,ViewStub viewStub);
}
