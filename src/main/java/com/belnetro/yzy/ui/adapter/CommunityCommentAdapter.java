/*
 * Binds a two-level list of community comments to an expandable list: each group row is a
 * top-level comment and each child row is one of its replies, read from the group's getDatas()
 * list. getGroupView and getChildView fill recycled rows through the two holder classes and pass
 * clicks, long clicks, likes and load-more requests to an optional CommentListener. The caller
 * feeds changes back through addReply, removeReply, appendReplies and increasePraiseCount, which
 * edit the shared groups list in place and call notifyDataSetChanged after a change. appendReplies
 * records which group last got a page and in what state, and getChildView reads that pair to
 * choose the paging controls on that group's last reply row.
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
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.CommunityCommentDetalisEntity;
import com.belnetro.yzy.ui.activity.BusinessReleaseActivity;
import com.belnetro.yzy.utlis.CommentExpandableListView;
import com.belnetro.yzy.utlis.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityCommentAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate rows, to load avatars with Glide and to start BusinessReleaseActivity from
     * the avatar click.
     */
    private Context context;

    /**
     * Kept by reference, so the adapter's edits change the caller's list and its reply lists, and
     * the caller's own edits show after notifyDataSetChanged.
     */
    private List<CommunityCommentDetalisEntity.DatasBeanX> groups;

    /**
     * Paging state of the group in expandedGroupIndex, set by appendReplies and by the collapse
     * click; getChildView reads 1 as show load-more and collapse, 2 as show load-more with
     * collapse only above three replies, and any other value as hide load-more.
     */
    private int expandState = 0;

    /**
     * Group position last passed to appendReplies; only the group at this position is drawn from
     * expandState, while others fall back to their own haveReply flag.
     */
    private int expandedGroupIndex = 100000;

    private CommentListener listener;

    public CommunityCommentAdapter(Context context, List<CommunityCommentDetalisEntity.DatasBeanX> groups,
                                   CommentExpandableListView expandableListView) {
        this.context = context;
        this.groups = groups;
    }

    /**
     * May be left unset: every callback site checks for null, so rows still draw and the clicks do
     * nothing.
     */
    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    public interface CommentListener {

        /**
         * 点击了父项的点赞区域
         *
         * @param commentId     父项的评论ID
         * @param groupPosition
         */
        void onGroupLike(String commentId, int groupPosition);

        /**
         * 加载更多回复
         */
        void onLoadMoreReplies(int groupPosition, String commentId, String createTime, String replyId);

        /**
         * 点击了父项
         */
        void onGroupClick(int groupPosition);

        /**
         * 长按父项
         */
        void onGroupLongClick(int groupPosition);

        /**
         * 点击子项
         */
        void onChildClick(int groupPosition, int childPosition);

        /**
         * 长按子项
         */
        void onChildLongClick(int groupPosition, int childPosition);

    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null reply list counts as zero children, otherwise the list size is the count, so
        // getChildView is only asked for groups with at least one reply.
        return groups.get(groupPosition).getDatas() != null ? (groups.get(groupPosition).getDatas().size() > 0
                ? groups.get(groupPosition).getDatas().size() : 0) : 0;

    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Assumes childPosition is below getChildrenCount, which is zero when the reply list is
        // null.
        return groups.get(groupPosition).getDatas().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids come from positions, group position for groups and the framework's packing of group
        // and child position for children, so an id follows a row's place, not the comment, when
        // replies are inserted or removed.
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CommentViewHolder commentViewHolder = null;
        // Rows are recycled: a new one is inflated and its holder stored as the view tag, a reused
        // one hands back its holder, so each view below is set on every branch to clear what the
        // row showed before.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.comment_item_layout, parent, false);
            commentViewHolder = new CommentViewHolder(convertView);
            convertView.setTag(commentViewHolder);
        } else {
            commentViewHolder = (CommentViewHolder) convertView.getTag();
        }
        //设置头像
        com.bumptech.glide.Glide.with(context).load(groups.get(groupPosition).getHead_img()).apply(new RequestOptions().circleCrop().error(R.mipmap
                .default_bg)).into(commentViewHolder.logo);
        //设置用户名字
        commentViewHolder.userName.setText(groups.get(groupPosition).getNick_name());

        //设置楼层
        commentViewHolder.floorText.setText(groups.get(groupPosition).getFloor() + "楼");
        //设置置顶图标
        if (groups.get(groupPosition).getIs_prise() == 1) {
            // Shown only when getIs_prise() is 1; any other value hides it, so a recycled row does
            // not keep the icon.
            commentViewHolder.setTopIcon.setVisibility(View.VISIBLE);
        } else {
            commentViewHolder.setTopIcon.setVisibility(View.GONE);
        }
        //设置认证图标
        if ("1".equals(groups.get(groupPosition).getIs_certified())) {
            // The badge needs both is_certified "1" and an attestation type of "0", "1" or "2",
            // which pick v1, v2 or v3; any other type hides it even for a certified user.
            commentViewHolder.vipIcon.setVisibility(View.VISIBLE);
            if ("0".equals(groups.get(groupPosition).getAttestation_type())) {
                commentViewHolder.vipIcon.setImageResource(R.mipmap.v1);
            } else if ("1".equals(groups.get(groupPosition).getAttestation_type())) {
                commentViewHolder.vipIcon.setImageResource(R.mipmap.v2);
            } else if ("2".equals(groups.get(groupPosition).getAttestation_type())) {
                commentViewHolder.vipIcon.setImageResource(R.mipmap.v3);
            } else {
                commentViewHolder.vipIcon.setVisibility(View.GONE);
            }
        } else {
            commentViewHolder.vipIcon.setVisibility(View.GONE);
        }
        //头像点击事件
        commentViewHolder.avatarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the attestation type alone, not is_certified, before opening
                // BusinessReleaseActivity; the virtual user id goes as a string under
                // virtualuser_id, with isFromDetails false.
                if ("0".equals(groups.get(groupPosition).getAttestation_type()) || "1".equals(groups.get(groupPosition).getAttestation_type()) || "2".equals(groups.get(groupPosition).getAttestation_type())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("virtualuser_id", groups.get(groupPosition).getReply_virtualuser_id() + "");
                    bundle.putBoolean("isFromDetails", false);
                    Intent intent = new Intent(context, BusinessReleaseActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

            }
        });
        //设置点赞点击事件
        commentViewHolder.pricedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The like area reports through onGroupLike, passing the comment id as a string.
                if (listener != null)
                    listener.onGroupLike(String.valueOf(groups.get(groupPosition).getReply_comment_id()), groupPosition);
            }
        });
        //设置点赞状态图标
        if ("1".equals(groups.get(groupPosition).getIsPrised())) {
            // Only isPrised "1" shows the liked icon; increasePraiseCount sets that flag, so the
            // icon flips on the redraw it triggers.
            commentViewHolder.pricedIcon.setImageResource(R.mipmap.comment_priced_yes_icon);
        } else {
            commentViewHolder.pricedIcon.setImageResource(R.mipmap.comment_priced_no_icon);
        }
        //设置点赞数
        if (groups.get(groupPosition).getPrise_count() == 0) {
            // A zero count shows the word label instead of 0; after increasePraiseCount a count of
            // 0 becomes 1 and the row shows 1.
            commentViewHolder.pricedCount.setText("点赞");
        } else {
            commentViewHolder.pricedCount.setText(String.valueOf(groups.get(groupPosition).getPrise_count()));
        }
        // 控制线的显示与隐藏
        if (groups.get(groupPosition).getDatas() != null && groups.get(groupPosition).getDatas().size() > 0) {
            // The connecting lines appear only when the comment has replies, the same test that
            // makes getChildrenCount above zero.
            commentViewHolder.topLine.setVisibility(View.VISIBLE);
            commentViewHolder.bottomLine.setVisibility(View.VISIBLE);

        } else {
            commentViewHolder.topLine.setVisibility(View.GONE);
            commentViewHolder.bottomLine.setVisibility(View.GONE);
        }

        //设置发布时间
        commentViewHolder.timeText.setText(TimeUtils.getRelativeTime(groups.get(groupPosition).getCreate_time()));
        commentViewHolder.content.setText(groups.get(groupPosition).getReply_content());

        // Listeners are set again on every bind, so a recycled row reports the position it now
        // shows, captured through the final groupPosition.
        commentViewHolder.bigLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) listener.onGroupLongClick(groupPosition);
                // Returning true consumes the long press, so the click listener below does not
                // also fire for it.
                return true;
            }
        });
        commentViewHolder.bigLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onGroupClick(groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ReplyViewHolder replyViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.comment_reply_item_layout, parent, false);
            replyViewHolder = new ReplyViewHolder(convertView);
            convertView.setTag(replyViewHolder);
        } else {
            replyViewHolder = (ReplyViewHolder) convertView.getTag();
        }

        if (groups.get(groupPosition).getDatas() != null && groups.get(groupPosition).getDatas().size() > 0) {
            // Divider rules by reply count: one reply shows only bottomLine1; three or more show
            // both lines on every row; exactly two show both on the first row and only bottomLine1
            // on the second.
            if (groups.get(groupPosition).getDatas().size() == 1) {
                replyViewHolder.bottomLine1.setVisibility(View.VISIBLE);
                replyViewHolder.bottomLine2.setVisibility(View.GONE);
            } else if (groups.get(groupPosition).getDatas().size() >= 3) {
                replyViewHolder.bottomLine1.setVisibility(View.VISIBLE);
                replyViewHolder.bottomLine2.setVisibility(View.VISIBLE);
            } else {
                if (groups.get(groupPosition).getDatas().size() - 1 == childPosition) {

                    replyViewHolder.bottomLine1.setVisibility(View.VISIBLE);
                    replyViewHolder.bottomLine2.setVisibility(View.GONE);

                } else {
                    replyViewHolder.bottomLine1.setVisibility(View.VISIBLE);
                    replyViewHolder.bottomLine2.setVisibility(View.VISIBLE);
                }
            }

            // Only the last reply row carries the footer with load-more and collapse; earlier rows
            // hide it in the else branch, since a recycled row may once have been a last row.
            if (groups.get(groupPosition).getDatas().size() - 1 == childPosition) {
                replyViewHolder.bottomLayout.setVisibility(View.VISIBLE);
                // Collapse starts hidden here and the branches below may turn it back on.
                replyViewHolder.collapseText.setVisibility(View.GONE);
                if (groups.get(groupPosition).getHaveReply() == 1) {
                    // Example: after appendReplies(list, 4, 1), group 4 with haveReply 1 shows
                    // load-more and collapse on its last row, while group 2 with haveReply 1 takes
                    // the else branch and shows load-more, plus collapse only above three replies.
                    if (groupPosition == expandedGroupIndex) {
                        if (expandState == 1) {
                            replyViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                            replyViewHolder.topLine.setVisibility(View.VISIBLE);
                            replyViewHolder.collapseText.setVisibility(View.VISIBLE);
                        } else if (expandState == 2) {
                            replyViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                            replyViewHolder.topLine.setVisibility(View.VISIBLE);
                            if (groups.get(groupPosition).getDatas().size() > 3)
                                replyViewHolder.collapseText.setVisibility(View.VISIBLE);

                        } else {
                            // A recorded state other than 1 or 2 hides load-more for that group,
                            // yet still offers collapse when more than three replies are loaded.
                            replyViewHolder.loadMoreText.setVisibility(View.GONE);
                            replyViewHolder.topLine.setVisibility(View.GONE);
                            if (groups.get(groupPosition).getDatas().size() > 3)
                                replyViewHolder.collapseText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        replyViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                        replyViewHolder.topLine.setVisibility(View.VISIBLE);
                        if (groups.get(groupPosition).getDatas().size() > 3)
                            replyViewHolder.collapseText.setVisibility(View.VISIBLE);

                    }
                } else {
                    // With haveReply other than 1 the whole footer and the second bottom line go,
                    // overriding the divider rule above.
                    replyViewHolder.collapseText.setVisibility(View.GONE);
                    replyViewHolder.loadMoreText.setVisibility(View.GONE);
                    replyViewHolder.topLine.setVisibility(View.GONE);
                    replyViewHolder.bottomLayout.setVisibility(View.GONE);
                    replyViewHolder.bottomLine2.setVisibility(View.GONE);
                }
            } else {
                replyViewHolder.collapseText.setVisibility(View.GONE);
                replyViewHolder.loadMoreText.setVisibility(View.GONE);
                replyViewHolder.topLine.setVisibility(View.GONE);
                replyViewHolder.bottomLayout.setVisibility(View.GONE);
            }
        }


        //绑定回复内容
        bindReplyText(groupPosition, childPosition, replyViewHolder);
        // The guard skips the callback when no listener is set or the group has no replies,
        // because the arguments are read from the last reply; since load-more only shows on the
        // last row, the click comes from that row.
        replyViewHolder.loadMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paging uses the last loaded reply. The third argument is its create time and the
                // fourth its reply id.
                if (null != listener && groups.get(groupPosition) != null && groups.size() > 0 && groups.get
                        (groupPosition).getDatas() != null && groups.get(groupPosition).getDatas().size() > 0)
                    listener.onLoadMoreReplies
                            (groupPosition, groups.get(groupPosition).getReply_comment_id() + "", groups
                                    .get(groupPosition).getDatas().get(groups.get(groupPosition).getDatas().size() - 1)
                                    .getCreate_time(), groups.get(groupPosition).getDatas().get(groups.get
                                    (groupPosition).getDatas().size() - 1).getReply_comment_id());
            }
        });
        // Child click and long click are taken on the avatar area, not the whole row; true
        // consumes the long press.
        replyViewHolder.avatarLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) listener.onChildLongClick(groupPosition, childPosition);
                return true;
            }
        });
        replyViewHolder.avatarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onChildClick(groupPosition, childPosition);
            }
        });

        // The collapse handler keeps this row's holder so the footer can be shown at once, before
        // the redraw.
        final ReplyViewHolder finalHolder = replyViewHolder;
        replyViewHolder.collapseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<CommunityCommentDetalisEntity.DatasBeanX.DatasBean> beanNewList = new ArrayList<>();

                // Fewer than three replies leaves the list untouched; exactly three still rewrites
                // it to the same three and resets the flags.
                if (groups.get(groupPosition).getDatas() == null || groups.get(groupPosition).getDatas().size() < 3)
                    return;
                else {
                    // 收起时只保留前三条回复
                    beanNewList.add(groups.get(groupPosition).getDatas().get(0));
                    beanNewList.add(groups.get(groupPosition).getDatas().get(1));
                    beanNewList.add(groups.get(groupPosition).getDatas().get(2));

                    // removeAll on the list itself empties it; the first three were copied out
                    // beforehand so they survive, e.g. seven replies become replies 0, 1 and 2.
                    groups.get(groupPosition).getDatas().removeAll(groups.get(groupPosition).getDatas());
                    groups.get(groupPosition).getDatas().addAll(beanNewList);
                    // Setting haveReply to 1 makes the last row offer load-more again on redraw.
                    groups.get(groupPosition).setHaveReply(1);
                    // The shared state is the recorded group's only: another group offers
                    // load-more again through its haveReply alone.
                    if (groupPosition == expandedGroupIndex)
                        expandState = 2;
                    finalHolder.loadMoreText.setVisibility(View.VISIBLE);
                    finalHolder.topLine.setVisibility(View.VISIBLE);
                    finalHolder.bottomLayout.setVisibility(View.VISIBLE);
                    // With three replies left, the size > 3 test in getChildView fails, so after
                    // the redraw collapse is hidden and load-more shows.
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }


    /**
     * Fills one reply row with name, time, avatar and text; when to_name is set the name reads
     * from_name, 回复, to_name, with both names in blue over the grey base color of the view.
     */
    private void bindReplyText(int groupPosition, int childPosition, ReplyViewHolder holder) {
        String user = groups.get(groupPosition).getDatas().get(childPosition).getFrom_name();
        String replyUser = groups.get(groupPosition).getDatas().get(childPosition).getTo_name();
        //回复类型
        if (!TextUtils.isEmpty(replyUser)) {
            holder.userName.setTextColor(Color.parseColor("#333333"));
            String builder = user + " " + "回复" + " " + replyUser;
            SpannableString spannable = new SpannableString(builder);
            // from_name must not be null here, as its length sets the span bounds; the second span
            // starts after from_name plus four characters, the two spaces and the two-character
            // 回复: for "Li" and "Wang" the text "Li 回复 Wang" has 10 characters, colored at [0,2)
            // and [6,10).
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#41A8F3")), 0, user
                            .length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#41A8F3")), user
                            .length() + 4,
                    builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.userName.setText(spannable);

        } else {
            // 评论类型
            holder.reserveText.setVisibility(View.GONE);
            // A plain comment clears whoText and shows the whole name in blue, after reserveText
            // is hidden.
            holder.whoText.setText("");
            holder.userName.setTextColor(Color.parseColor("#41A8F3"));
            holder.userName.setText(user);
        }
        //设置发布时间
        holder.timeText.setText(TimeUtils.getRelativeTime(groups.get(groupPosition).getDatas().get(childPosition).getCreate_time()));
        //设置图像
        com.bumptech.glide.Glide.with(context).load(groups.get(groupPosition).getDatas().get(childPosition).getFrom_img()).apply(new RequestOptions().circleCrop().error(R
                .mipmap.default_bg)).into(holder.avatar);
        // 设置回复内容
        holder.content.setText(groups.get(groupPosition).getDatas().get(childPosition).getReply_content());
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 添加回复
     */
    public void addReply(CommunityCommentDetalisEntity.DatasBeanX.DatasBean reply, int
            groupPosition) {
        // A null reply is rejected before any change, so the list never gets a null entry.
        if (null == reply) {
            throw new IllegalArgumentException("回复数据为空!");
        }
        if (groups.get(groupPosition).getDatas() != null) {
            // New replies go to the front at index 0, while appendReplies adds to the end; a group
            // without a list gets a new one holding just this reply.
            groups.get(groupPosition).getDatas().add(0, reply);
        } else {
            List<CommunityCommentDetalisEntity.DatasBeanX.DatasBean> replies = new ArrayList<>();
            replies.add(reply);
            groups.get(groupPosition).setDatas(replies);
        }
        notifyDataSetChanged();
    }

    /**
     * 删除回复
     */
    public void removeReply(int groupPosition, int childPosition) {
        List<CommunityCommentDetalisEntity.DatasBeanX.DatasBean> replies = groups.get(groupPosition).getDatas();
        // A null or empty list is ignored; otherwise childPosition must be a valid index into it.
        if (null != replies && replies.size() > 0) {
            replies.remove(childPosition);
            notifyDataSetChanged();
        }
    }

    /**
     * 追加回复
     */
    public void appendReplies(List<CommunityCommentDetalisEntity.DatasBeanX.DatasBean> replies, int groupPosition,
                              int state) {
        // The group's reply list must already exist, as it is used without a null check; besides
        // adding to the end, this records state and group for getChildView, replacing any group
        // recorded before.
        groups.get(groupPosition).getDatas().addAll(replies);
        expandState = state;
        expandedGroupIndex = groupPosition;
        notifyDataSetChanged();
    }

    /**
     * 设置回复
     *
     * @param replies
     * @param groupPosition
     */
    private void setReplies(List<CommunityCommentDetalisEntity.DatasBeanX.DatasBean> replies, int
            groupPosition) {
        // An existing list is cleared and refilled in place, keeping its identity; a missing one
        // is replaced by the caller's list itself.
        if (groups.get(groupPosition).getDatas() != null) {
            groups.get(groupPosition).getDatas().clear();
            groups.get(groupPosition).getDatas().addAll(replies);
        } else {
            groups.get(groupPosition).setDatas(replies);
        }
        notifyDataSetChanged();
    }
    /**
     * 点赞加一
     */
    public void increasePraiseCount(int groupPosition) {
        // Adds one whatever isPrised was before, then sets it to "1"; the redraw shows the liked
        // icon and the new count.
        groups.get(groupPosition).setPrise_count(groups.get(groupPosition).getPrise_count() + 1);
        groups.get(groupPosition).setIsPrised("1");
        notifyDataSetChanged();
    }


    /**
     * 评论的视图持有者
     */
    private class CommentViewHolder {

        /**
         * Views are found by id once per inflated row and reused through the tag set in
         * getGroupView.
         */
        private ImageView logo;
        private TextView content;
        private TextView userName;
        private TextView floorText;
        private TextView timeText;
        private View topLine;
        private View bottomLine;
        private LinearLayout bigLayout;
        private ImageView setTopIcon;
        private LinearLayout pricedLayout;
        private TextView pricedCount;
        private ImageView pricedIcon;
        private ImageView vipIcon; //认证图标
        private RelativeLayout avatarLayout; //头像

        public CommentViewHolder(View convertView) {

            logo = convertView.findViewById(R.id.comment_item_logo);
            content = convertView.findViewById(R.id.comment_item_content);
            userName = convertView.findViewById(R.id.comment_item_userName);
            timeText = convertView.findViewById(R.id.comment_item_time);
            floorText = convertView.findViewById(R.id.comment_item_tv_louceng);
            topLine = convertView.findViewById(R.id.comment_item_view_line);
            bottomLine = convertView.findViewById(R.id.comment_item_view_line2);
            bigLayout = convertView.findViewById(R.id.comment_item_layout_big_ll);
            setTopIcon = convertView.findViewById(R.id.comment_item_layout_big_iv_set_top);
            pricedLayout = convertView.findViewById(R.id.comment_item_ll_priced_click);
            pricedCount = convertView.findViewById(R.id.comment_item_tv_priced_num);
            pricedIcon = convertView.findViewById(R.id.comment_item_iv_priced);
            vipIcon = convertView.findViewById(R.id.iv_vip);
            avatarLayout = convertView.findViewById(R.id.community_rl_avatar);
        }
    }

    /**
     * Holds a reply row's views, found once per inflated row and reused through the view tag set
     * in getChildView.
     */
    private class ReplyViewHolder {
        private TextView userName;
        private TextView whoText;
        private ImageView avatar;
        private TextView loadMoreText;
        private TextView timeText;
        private TextView content;
        private TextView reserveText;
        private View topLine;
        private TextView collapseText;
        private View bottomLine1;
        private View bottomLine2;
        private RelativeLayout bottomLayout;
        private RelativeLayout avatarLayout;

        public ReplyViewHolder(View convertView) {
            userName = convertView.findViewById(R.id.reply_item_user);
            whoText = convertView.findViewById(R.id.reply_item_tv_who);
            avatar = convertView.findViewById(R.id.reply_item_user_iv_avatar);
            content = convertView.findViewById(R.id.reply_item_content);
            loadMoreText = convertView.findViewById(R.id.reply_item_tv_load_more);
            reserveText = convertView.findViewById(R.id.reply_item_tv_reserve);
            topLine = convertView.findViewById(R.id.reply_item_view_line);
            collapseText = convertView.findViewById(R.id.reply_item_tv_shouqi);
            bottomLine1 = convertView.findViewById(R.id.reply_item_view_line_bottom1);
            bottomLine2 = convertView.findViewById(R.id.reply_item_view_line_bottom2);
            bottomLayout = convertView.findViewById(R.id.reply_item_rl_bottom_layout);
            avatarLayout = convertView.findViewById(R.id.reply_item_user_rl_small);
            timeText = convertView.findViewById(R.id.reply_item_tv_time);
        }
    }

}
