/*
 * Tracks which comment or reply the text input answers through replyGroup and replyChild, and
 * turns taps into presenter calls. onGroupClick sets the group and clears the child, onChildClick
 * sets both, and clear resets both to -1. reply reads that target to build its parameters and a
 * local reply object, so a tap must come before it. Like requests need the login check and a
 * comment not yet liked. Delete requests only go out when the item's author id equals the current
 * virtual user id.
 */
package com.belnetro.yzy.ui.adapter;

import android.content.Context;
import android.widget.EditText;

import com.belnetro.yzy.entity.CommunityCommentDetalisEntity;
import com.belnetro.yzy.utlis.UserUtils;

import java.util.HashMap;
import java.util.List;

/**
 * What a comment list does with taps on its comments: a tap picks the comment or reply that the
 * input answers, the like area likes a comment, "more" loads further replies, and a long press
 * deletes the user's own comment or reply. The screen's presenter does the requests.
 */
public class CommentActions implements CommentExpandableAdapter.CommentActionListener {

    /** The presenter calls of a comment list. */
    public interface Requests {
        void like(HashMap<String, Object> params, int position);

        void moreReplies(HashMap<String, Object> params, int position);

        /**
         * isReply is 0 for a top-level comment and 1 for a reply, as the two long-press handlers
         * pass it.
         */
        void delete(int isReply, String id);

        /**
         * reply is built on the device from the current user's name and id and the typed text.
         */
        void reply(HashMap<String, Object> params, int position, CommunityCommentDetalisEntity.DatasBeanX.DatasBean reply);
    }

    private final Context context;
    /**
     * The positions passed to the callbacks index straight into this list.
     */
    private final List<CommunityCommentDetalisEntity.DatasBeanX> comments;
    private final EditText input;
    private final String type;
    private final Requests requests;
    /**
     * -1 means no target; replyGroup set with replyChild at -1 means the answer goes to the
     * top-level comment.
     */
    private int replyGroup = -1;
    private int replyChild = -1;

    public CommentActions(Context context, List<CommunityCommentDetalisEntity.DatasBeanX> comments, EditText input,
                          String type, Requests requests) {
        this.context = context;
        this.comments = comments;
        this.input = input;
        this.type = type;
        this.requests = requests;
    }

    /** Sends the text as a reply to the picked comment or reply; false when none is picked. */
    public boolean reply(String content) {
        // Only the group needs checking, because onChildClick always sets both indexes together.
        if (replyGroup < 0) {
            return false;
        }
        CommunityCommentDetalisEntity.DatasBeanX comment = comments.get(replyGroup);
        HashMap<String, Object> params = new HashMap<>();
        // commentId is always the top-level comment's id, even when answering a reply; replyId is
        // added only when a reply is the target.
        params.put("commentId", comment.getReply_comment_id());
        params.put("content", content);
        CommunityCommentDetalisEntity.DatasBeanX.DatasBean reply = new CommunityCommentDetalisEntity.DatasBeanX.DatasBean();
        // The local reply carries the current user's virtual id, so the user's own new reply
        // passes the author check in onChildLongClick.
        reply.setFrom_name(UserUtils.getUserEntity().getDatas().getNick_name());
        reply.setFrom_vid(UserUtils.getVirtualUserId());
        reply.setReply_content(content);
        if (replyChild >= 0) {
            CommunityCommentDetalisEntity.DatasBeanX.DatasBean to = comment.getDatas().get(replyChild);
            params.put("replyId", to.getReply_comment_id());
            // to_name is filled only for an answer to a reply; for a top-level answer it stays
            // unset.
            reply.setTo_name(to.getFrom_name());
        }
        // The target is left in place after sending; only clear resets it.
        requests.reply(params, replyGroup, reply);
        return true;
    }

    /** Empties the input and answers no one. */
    public void clear() {
        input.setText("");
        input.setHint("说点什么吧…");
        replyGroup = -1;
        replyChild = -1;
    }

    @Override
    public void onGroupClick(int groupPosition) {
        replyGroup = groupPosition;
        replyChild = -1;
        // The hint names the comment's author so the user can see who will be answered.
        input.setHint("回复 " + comments.get(groupPosition).getNick_name());
    }

    @Override
    public void onChildClick(int groupPosition, int childPosition) {
        replyGroup = groupPosition;
        replyChild = childPosition;
        input.setHint("回复 " + comments.get(groupPosition).getDatas().get(childPosition).getFrom_name());
    }

    @Override
    public void onGroupLikeClick(String commentId, int position) {
        // The login check runs first; a comment whose isPrised is "1" gets no second like request.
        if (UserUtils.loginOrRedirect(context) && !"1".equals(comments.get(position).getIsPrised())) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("commentId", commentId);
            params.put("type", type);
            requests.like(params, position);
        }
    }

    @Override
    public void onLoadMoreClick(int groupPosition, String commentId, String createTime, String replyId) {
        // The three values come from the caller and are forwarded unchanged, together with this
        // list's type.
        HashMap<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);
        params.put("createTime", createTime);
        params.put("replyId", replyId);
        params.put("type", type);
        requests.moreReplies(params, groupPosition);
    }

    @Override
    public void onGroupLongClick(int groupPosition) {
        CommunityCommentDetalisEntity.DatasBeanX comment = comments.get(groupPosition);
        // Only the author of a comment can delete it; for anyone else the long press does nothing.
        if (UserUtils.getVirtualUserId().equals(comment.getReply_virtualuser_id())) {
            // The comment id goes through String.valueOf to fit delete's String parameter, while a
            // reply's id is passed as it is.
            requests.delete(0, String.valueOf(comment.getReply_comment_id()));
        }
    }

    @Override
    public void onChildLongClick(int groupPosition, int childPosition) {
        CommunityCommentDetalisEntity.DatasBeanX.DatasBean reply = comments.get(groupPosition).getDatas().get(childPosition);
        if (UserUtils.getVirtualUserId().equals(reply.getFrom_vid())) {
            requests.delete(1, reply.getReply_comment_id());
        }
    }
}
