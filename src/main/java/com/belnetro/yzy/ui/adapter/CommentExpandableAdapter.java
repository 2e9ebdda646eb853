/*
 * Feeds a two-level comment list: each group row is a top-level comment from the groups list, and
 * its children are that comment's reply list, read afresh from the entity on every call.
 * getGroupView and getChildView bind rows through view holders cached in each row's tag. Apart
 * from opening the profile and image-viewer screens and the collapse action, taps are forwarded to
 * a CommentActionListener, which must be set with setListener or the taps do nothing. Reply paging
 * is driven from outside: onLoadMoreClick hands out the last loaded reply, the caller answers
 * through addReplies, and the replyState and expandedGroup values stored there decide the footer
 * on a group's last reply row. Every mutator edits the shared entities in place and then calls
 * notifyDataSetChanged.
 */
package com.belnetro.yzy.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.module_base.entity.BigPhotoEntity;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.CommunityCommentDetalisEntity;
import com.belnetro.yzy.ui.activity.BigPhotoActivity;
import com.belnetro.yzy.ui.activity.BusinessReleaseActivity;
import com.belnetro.yzy.utlis.CommentExpandableListView;
import com.belnetro.yzy.utlis.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The list reference is kept as passed, so the adapter's edits to these entities and their
     * reply lists are seen by whoever else holds the list.
     */
    private List<CommunityCommentDetalisEntity.DatasBeanX> groups;
    private CommentActionListener listener;
    private int replyState = 0;//展开组的回复加载状态
    /**
     * Compared with groupPosition in getChildView. Only the group last passed to addReplies gets
     * the replyState-dependent footer; every other group shows load-more whenever its entity says
     * replies remain.
     */
    private int expandedGroup = 100000;//默认一个全局没有的位序

    /**
     * The list view argument is not stored; only the context and the group list are kept.
     */
    public CommentExpandableAdapter(Context context, List<CommunityCommentDetalisEntity.DatasBeanX> groups, CommentExpandableListView listView) {
        this.context = context;
        this.groups = groups;
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * A null reply list counts as zero children, so the list never asks getChild or getChildView
     * for a row of that group.
     */
    @Override //数据可能为null
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getDatas() != null ?
                groups.get(groupPosition).getDatas().size() > 0 ? groups.get(groupPosition).getDatas().size() : 0 : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getDatas().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Packs the two positions into one id with the framework's combined-id helper; since ids
     * follow positions, a reply's id changes when replies are inserted or removed before it.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CommentViewHolder viewHolder;
        // Every view state below is set on both branches of each condition, so a recycled row
        // never keeps values from the comment it showed before.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_zixun_item_layout, parent, false);
            viewHolder = new CommentViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommentViewHolder) convertView.getTag();
        }
        // Avatar is circle-cropped, and a failed load shows the default image instead.
        Glide.with(context).load(groups.get(groupPosition).getHead_img()).apply(new RequestOptions().circleCrop().error(R.mipmap.default_bg)).into(viewHolder.logo);
        viewHolder.userNameText.setText(groups.get(groupPosition).getNick_name());
        viewHolder.floorText.setText(groups.get(groupPosition).getFloor() + "楼");
        viewHolder.time.setText(TimeUtils.getRelativeTime(groups.get(groupPosition).getCreate_time()));
        viewHolder.contentText.setText(groups.get(groupPosition).getReply_content());

        // The badge appears only when is_certified is "1" and attestation_type is "0", "1" or "2",
        // mapped to v1, v2 and v3; any other type hides it even for a certified user.
        if ("1".equals(groups.get(groupPosition).getIs_certified())){
            viewHolder.vipIcon.setVisibility(View.VISIBLE);
            if ("0".equals(groups.get(groupPosition).getAttestation_type())){
                viewHolder.vipIcon.setImageResource(R.mipmap.v1);
            }else if ("1".equals(groups.get(groupPosition).getAttestation_type())){
                viewHolder.vipIcon.setImageResource(R.mipmap.v2);
            }else if ("2".equals(groups.get(groupPosition).getAttestation_type())){
                viewHolder.vipIcon.setImageResource(R.mipmap.v3);
            }else {
                viewHolder.vipIcon.setVisibility(View.GONE);
            }
        }else {
            viewHolder.vipIcon.setVisibility(View.GONE);
        }

        viewHolder.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the publisher page for the same three attestation types but without
                // checking is_certified; the id is passed as a string and isFromDetails as false.
                if ("0".equals(groups.get(groupPosition).getAttestation_type())||
                        "1".equals(groups.get(groupPosition).getAttestation_type())||
                        "2".equals(groups.get(groupPosition).getAttestation_type())){
                    Bundle bundle=new Bundle();
                    bundle.putString("virtualuser_id",""+groups.get(groupPosition).getReply_virtualuser_id());
                    bundle.putBoolean("isFromDetails",false);
                    Intent intent = new Intent(context, BusinessReleaseActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });

        // A new ImageListAdapter is built on every bind, since a recycled grid may still hold
        // another comment's pictures; an empty or null picture list hides both the grid and its
        // divider.
        if (groups.get(groupPosition).getCommentPics() != null && groups.get(groupPosition).getCommentPics().size() > 0) {
            viewHolder.gridDivider.setVisibility(View.VISIBLE);
            viewHolder.picGrid.setVisibility(View.VISIBLE);
            ImageListAdapter imageListAdapter = new ImageListAdapter(groups.get(groupPosition).getCommentPics(), context);
            viewHolder.picGrid.setAdapter(imageListAdapter);
            viewHolder.picGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(context, BigPhotoActivity.class);
                    // NEW_TASK lets the viewer start even when context is not an Activity, and
                    // EXCLUDE_FROM_RECENTS keeps it out of the recents list; the tapped index i
                    // and the full picture list travel together in one BigPhotoEntity.
                    int mFlag = Intent.FLAG_ACTIVITY_NEW_TASK;
                    mFlag |= Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS;
                    intent.setFlags(mFlag);
                    intent.putExtra("big_picture", new BigPhotoEntity(i, groups.get(groupPosition).getCommentPics()));
                    context.startActivity(intent);
                }
            });
        } else {
            viewHolder.gridDivider.setVisibility(View.GONE);
            viewHolder.picGrid.setVisibility(View.GONE);
        }
        // onGroupLikeClick is the like callback. It receives the comment id as a string and the
        // group position.
        viewHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    //点赞回调
                    listener.onGroupLikeClick(String.valueOf(groups.get(groupPosition).getReply_comment_id()), groupPosition);
                }
            }
        });
        //		点赞标记为1说明已经点赞
        if ("1".equals(groups.get(groupPosition).getIsPrised())) {
            viewHolder.likeIcon.setImageResource(R.mipmap.comment_priced_yes_icon);
        } else {
            viewHolder.likeIcon.setImageResource(R.mipmap.comment_priced_no_icon);
        }


        // A zero count shows the word label instead of the digit 0.
        if (groups.get(groupPosition).getPrise_count()==0){
            viewHolder.likeCount.setText("点赞");
        }else {
            viewHolder.likeCount.setText(String.valueOf(groups.get(groupPosition).getPrise_count()));
        }

        // The divider separates the comment from its reply rows, so it shows only when at least
        // one reply is loaded.
        if (groups.get(groupPosition).getDatas() != null && groups.get(groupPosition).getDatas().size() > 0) {
            viewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.GONE);
        }

        viewHolder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onGroupLongClick(groupPosition);
                }
                // Returning true consumes the long press, so the click listener set on the same
                // layout below does not also fire.
                return true;
            }
        });
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    //一级评论回调
                    listener.onGroupClick(groupPosition);

                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ReplyViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_reply_item_layout, parent, false);
            viewHolder = new ReplyViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ReplyViewHolder) convertView.getTag();
        }
        if (groups.get(groupPosition).getDatas() != null && groups.get(groupPosition).getDatas().size() > 0) {
            if (groups.get(groupPosition).getDatas().size() == 1) {
                viewHolder.bottomLine1.setVisibility(View.VISIBLE);
                viewHolder.bottomLine2.setVisibility(View.GONE);
            } else if (groups.get(groupPosition).getDatas().size() >= 3) {
                viewHolder.bottomLine1.setVisibility(View.VISIBLE);
                viewHolder.bottomLine2.setVisibility(View.VISIBLE);
            } else if (groups.get(groupPosition).getDatas().size() - 1 == childPosition) {
                viewHolder.bottomLine1.setVisibility(View.VISIBLE);
                viewHolder.bottomLine2.setVisibility(View.GONE);
            } else {
                viewHolder.bottomLine1.setVisibility(View.VISIBLE);
                viewHolder.bottomLine2.setVisibility(View.VISIBLE);
            }
            if (groups.get(groupPosition).getDatas().size() - 1 == childPosition) {
                //如果是最后一条数据显示加载更多标志
                viewHolder.bottomLayout.setVisibility(View.VISIBLE);
                if (groups.get(groupPosition).getHaveReply() == 1) {//表示有回复需要加载
                    // Collapse is hidden first because the row may be recycled, then shown again
                    // only in the branches below that call for it.
                    viewHolder.collapse.setVisibility(View.GONE);
                    //当前组是展开的组
                    if (groupPosition == expandedGroup) {
                        // In the expanded group, state 1 shows load-more and collapse together,
                        // while state 2 shows load-more and shows collapse only beyond three
                        // replies; e.g. right after collapsing to exactly three, collapse stays
                        // hidden.
                        if (replyState == 1) {
                            viewHolder.loadMore.setVisibility(View.VISIBLE);
                            viewHolder.divider.setVisibility(View.VISIBLE);
                            viewHolder.collapse.setVisibility(View.VISIBLE);
                        } else if (replyState == 2) {
                            viewHolder.loadMore.setVisibility(View.VISIBLE);
                            viewHolder.divider.setVisibility(View.VISIBLE);
                            if (groups.get(groupPosition).getDatas().size() > 3) {
                                viewHolder.collapse.setVisibility(View.VISIBLE);
                            }
                        } else {//其他状态下不显示加载更多
                            viewHolder.loadMore.setVisibility(View.GONE);
                            viewHolder.divider.setVisibility(View.GONE);
                            if (groups.get(groupPosition).getDatas().size() > 3) {
                                viewHolder.collapse.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {//不是展开的组
                        // Here collapse needs more than three loaded replies, e.g. four replies
                        // show both load-more and collapse.
                        viewHolder.loadMore.setVisibility(View.VISIBLE);
                        viewHolder.divider.setVisibility(View.VISIBLE);
                        if (groups.get(groupPosition).getDatas().size() > 3) {
                            viewHolder.collapse.setVisibility(View.VISIBLE);
                        }
                    }
                } else {//如果没有回复
                    // With nothing left to load, the whole footer is hidden, including its
                    // container.
                    viewHolder.collapse.setVisibility(View.GONE);
                    viewHolder.loadMore.setVisibility(View.GONE);
                    viewHolder.divider.setVisibility(View.GONE);
                    viewHolder.bottomLayout.setVisibility(View.GONE);
                }
            } else {//不是最后一条数据时隐藏底部布局
                viewHolder.collapse.setVisibility(View.GONE);
                viewHolder.loadMore.setVisibility(View.GONE);
                viewHolder.divider.setVisibility(View.GONE);
                viewHolder.bottomLayout.setVisibility(View.GONE);
            }
        }
        // Runs for every child row regardless of the footer branch above.
        bindReply(groupPosition, childPosition, viewHolder);

        viewHolder.loadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    if (groups.get(groupPosition) != null && groups.size() > 0) {
                        if (groups.get(groupPosition).getDatas() != null && groups.get(groupPosition).getDatas().size() > 0) {
                            // Sends the group's comment id as a string plus the create time and id
                            // of the group's last loaded reply; a group with no loaded replies
                            // sends nothing.
                            listener.onLoadMoreClick(groupPosition, "" + groups.get(groupPosition).getReply_comment_id(),
                                    groups.get(groupPosition).getDatas().get(groups.get(groupPosition).getDatas().size() - 1).getCreate_time(),
                                    groups.get(groupPosition).getDatas().get(groups.get(groupPosition).getDatas().size() - 1).getReply_comment_id());
                        }
                    }
                }
            }
        });

        viewHolder.userLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onChildLongClick(groupPosition, childPosition);
                }
                return true;
            }
        });

        viewHolder.userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChildClick(groupPosition, childPosition);
                }
            }
        });
        // Kept as a final local so the collapse handler can reach the footer views of the row it
        // was bound with.
        final ReplyViewHolder replyHolder = viewHolder;
        viewHolder.collapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first three replies are copied out before the list is emptied, because
                // removeAll with the list itself clears it; e.g. ten replies become the first
                // three, haveReply becomes 1 and replyState 2, so the redraw shows load-more and,
                // with exactly three replies, no collapse. Fewer than three replies makes the tap
                // do nothing.
                List<CommunityCommentDetalisEntity.DatasBeanX.DatasBean> lastList = new ArrayList<>();
                if (groups.get(groupPosition).getDatas() != null && groups.get(groupPosition).getDatas().size() >= 3) {
                    lastList.add(groups.get(groupPosition).getDatas().get(0));
                    lastList.add(groups.get(groupPosition).getDatas().get(1));
                    lastList.add(groups.get(groupPosition).getDatas().get(2));

                    groups.get(groupPosition).getDatas().removeAll(groups.get(groupPosition).getDatas());
                    groups.get(groupPosition).getDatas().addAll(lastList);

                    groups.get(groupPosition).setHaveReply(1);
                    replyState = 2;//表示还需要加载更多
                    // These direct changes are set again by getChildView on the redraw that
                    // notifyDataSetChanged triggers.
                    replyHolder.loadMore.setVisibility(View.VISIBLE);
                    replyHolder.divider.setVisibility(View.VISIBLE);
                    replyHolder.bottomLayout.setVisibility(View.VISIBLE);
                    CommentExpandableAdapter.this.notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    /**
     * Fills one reply row from the reply at childPosition: name header, relative time,
     * circle-cropped avatar and content.
     */
    private void bindReply(int groupPosition, int childPosition, ReplyViewHolder holder) {
        String fromName = groups.get(groupPosition).getDatas().get(childPosition).getFrom_name();
        // With a to_name the header reads from-name, then " 回复 ", then to-name: the base color is
        // dark grey and both names are recolored blue, the second span starting after the four
        // characters " 回复 ". E.g. from "ab" and to "xyz" give a 9-character text with blue spans
        // [0,2) and [6,9).
        if (!TextUtils.isEmpty(groups.get(groupPosition).getDatas().get(childPosition).getTo_name())) {
            holder.userName.setTextColor(Color.parseColor("#333333"));
            String value = fromName + " 回复 " + groups.get(groupPosition).getDatas().get(childPosition).getTo_name();
            SpannableString msp = new SpannableString(value);
            msp.setSpan(new ForegroundColorSpan(Color.parseColor("#41A8F3")), 0, fromName.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            msp.setSpan(new ForegroundColorSpan(Color.parseColor("#41A8F3")), fromName.length() + 4,
                    value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.userName.setText(msp);
            holder.reserveText.setVisibility(View.GONE);
            holder.whoText.setVisibility(View.GONE);

        } else {
            // Without a to_name only the sender's name is shown, all in blue.
            holder.reserveText.setVisibility(View.GONE);
            holder.whoText.setText("");
            holder.userName.setTextColor(Color.parseColor("#41A8F3"));
            holder.userName.setText(fromName);
        }
        holder.time.setText(TimeUtils.getRelativeTime(groups.get(groupPosition).getDatas().get(childPosition).getCreate_time()));
        Glide.with(context).load(groups.get(groupPosition).getDatas().get(childPosition).getFrom_img()).apply(new RequestOptions()
                .circleCrop().error(R.mipmap.default_bg)).into(holder.avatar);
        holder.content.setText(groups.get(groupPosition).getDatas().get(childPosition).getReply_content());
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The new reply goes to index 0, so it shows as the group's first child; a null reply list is
     * replaced by a new one-element list, and null data is rejected with IllegalArgumentException.
     */
    public void addReply(CommunityCommentDetalisEntity.DatasBeanX.DatasBean data, int groupPosition) {
        if (data == null) {
            throw new IllegalArgumentException("回复数据为空!");
        }
        //如果回复不为空给表新增
        if (groups.get(groupPosition).getDatas() != null) {
            groups.get(groupPosition).getDatas().add(0, data);
        } else {//如果回复为空则重新创建列表
            List<CommunityCommentDetalisEntity.DatasBeanX.DatasBean> datas = new ArrayList<>();
            datas.add(data);
            groups.get(groupPosition).setDatas(datas);
        }
        notifyDataSetChanged();
    }

    public void removeReply(int groupPosition, int childPosition) {
        // Removal is by position and happens only when the list is non-empty; childPosition must
        // be a valid index into that list.
        List<CommunityCommentDetalisEntity.DatasBeanX.DatasBean> datasBeans = groups.get(groupPosition).getDatas();
        if (datasBeans != null && datasBeans.size() > 0) {
            datasBeans.remove(childPosition);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a loaded page to the group's reply list, which must already be non-null, and records
     * this group and the given state for getChildView's footer.
     */
    public void addReplies(List<CommunityCommentDetalisEntity.DatasBeanX.DatasBean> datas, int groupPosition, int replyState) {

        groups.get(groupPosition).getDatas().addAll(datas);
        this.replyState = replyState;
        this.expandedGroup = groupPosition;//展开的组

        notifyDataSetChanged();
    }

    /**
     * An existing list is kept as the same instance and refilled; otherwise the given list itself
     * becomes the group's reply list.
     */
    private void setReplies(List<CommunityCommentDetalisEntity.DatasBeanX.DatasBean> datas, int groupPosition) {
        if (groups.get(groupPosition).getDatas() != null) {
            groups.get(groupPosition).getDatas().clear();
            groups.get(groupPosition).getDatas().addAll(datas);
        } else {
            groups.get(groupPosition).setDatas(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Only the in-memory entity changes: the count goes up by one and isPrised becomes "1", so the
     * redraw shows the filled icon and the number; each call adds one more.
     */
    public void addLike(int groupPosition) {
        groups.get(groupPosition).setPrise_count(groups.get(groupPosition).getPrise_count() + 1);
        //修改点赞状态
        groups.get(groupPosition).setIsPrised("1");
        notifyDataSetChanged();
    }

    /**
     * 评论条目回调
     */
    public interface CommentActionListener {
        void onGroupLongClick(int groupPosition);

        void onChildLongClick(int groupPosition, int childPosition);

        /**
         * reply_comment_id is the group's own comment id; create_time and reply_id belong to the
         * group's last loaded reply.
         */
        void onLoadMoreClick(int groupPosition, String reply_comment_id, String create_time, String reply_id);

        void onGroupLikeClick(String comment_id, int position);

        void onGroupClick(int groupPosition);

        void onChildClick(int groupPosition, int childPosition);

    }

    /**
     * Holds the views of one inflated group row, looked up once and kept as the row's tag.
     */
    private class CommentViewHolder {
        private ImageView logo;
        private TextView userNameText;
        private ImageView vipIcon;
        private TextView floorText;
        private TextView contentText;
        private TextView time;
        private LinearLayout layout;
        private GridView picGrid;
        private View gridDivider;//评论和图片网格分割线
        private LinearLayout likeLayout;//点赞布局
        private ImageView likeIcon;
        private TextView likeCount;
        private View divider;//分割线
        private ImageView topIcon;//置顶图标

        public CommentViewHolder(View view) {
            logo = view.findViewById(R.id.comment_item_logo);
            contentText = view.findViewById(R.id.comment_item_content);
            userNameText = view.findViewById(R.id.comment_item_userName);
            time = view.findViewById(R.id.comment_item_time);
            floorText = view.findViewById(R.id.comment_item_tv_louceng);
            divider = view.findViewById(R.id.comment_item_view_line);
            gridDivider = view.findViewById(R.id.comment_item_view_gv_line);
            layout = view.findViewById(R.id.comment_item_layout_big_ll);//一级评论
            topIcon = view.findViewById(R.id.comment_item_layout_big_iv_set_top);
            vipIcon=view.findViewById(R.id.iv_vip);
            picGrid = view.findViewById(R.id.comment_zixun_item_gv);
            likeLayout = view.findViewById(R.id.comment_item_ll_priced_click);
            likeCount = view.findViewById(R.id.comment_item_tv_priced_num);
            likeIcon = view.findViewById(R.id.comment_item_iv_priced);
        }
    }

    /**
     * Holds the views of one inflated reply row, looked up once and kept as the row's tag.
     */
    private class ReplyViewHolder {
        private TextView whoText;//回复
        private TextView userName;
        private TextView reserveText;
        private ImageView avatar;
        private TextView content;
        private TextView time;
        private TextView collapse;//收起
        private TextView loadMore;//加载更多
        private View bottomLine1;//底部线1
        private View bottomLine2;//底部线2
        private View divider;//分割线
        private RelativeLayout bottomLayout;//回复展开收起布局
        private RelativeLayout userLayout;//回复布局

        public ReplyViewHolder(View view) {
            userName = view.findViewById(R.id.reply_item_user);
            whoText = view.findViewById(R.id.reply_item_tv_who);
            avatar = view.findViewById(R.id.reply_item_user_iv_avatar);
            content = view.findViewById(R.id.reply_item_content);
            loadMore = view.findViewById(R.id.reply_item_tv_load_more);
            reserveText = view.findViewById(R.id.reply_item_tv_reserve);
            divider = view.findViewById(R.id.reply_item_view_line);
            collapse = view.findViewById(R.id.reply_item_tv_shouqi);
            bottomLine1 = view.findViewById(R.id.reply_item_view_line_bottom1);
            bottomLine2 = view.findViewById(R.id.reply_item_view_line_bottom2);
            bottomLayout = view.findViewById(R.id.reply_item_rl_bottom_layout);
            userLayout =  view.findViewById(R.id.reply_item_user_rl_small);
            time = view.findViewById(R.id.reply_item_tv_time);
        }
    }
}
