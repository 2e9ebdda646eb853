/*
 * Backs the video comment screen by forwarding each parameter map unchanged to one ApiService
 * call. It reads the comment list, more replies and two status results, while submitting and
 * liking emit only BaseResult. requestCommentStatus goes through saveComment and
 * requestCommentStatusAgain through replyToComment, though both emit CommentStatusEntity.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentGetMoreEntity;
import com.belnetro.yzy.entity.CommentStatusEntity;
import com.belnetro.yzy.entity.VideoDetailCommentEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.CommentContract2;

import java.util.HashMap;

public class VideoCommentImpl implements CommentContract2.Model {
    @Override
    public rx.Observable<VideoDetailCommentEntity> requestComments(HashMap<String, Object> params) {
        return ApiService.getInstance().getVideoDetailComments(params);
    }

    @Override
    public rx.Observable<CommentStatusEntity> requestCommentStatus(HashMap<String, Object> params) {
        return ApiService.getInstance().saveComment(params);
    }

    @Override
    public rx.Observable<CommentGetMoreEntity> requestMoreComments(
            HashMap<String, Object> params) {
        // More replies come from getReplyList, while CommunityCommentImpl reads its extra replies
        // from getCommunityReplyList.
        return ApiService.getInstance().getReplyList(params);
    }

    @Override
    public rx.Observable<CommentStatusEntity> requestCommentStatusAgain(
            HashMap<String, Object> params) {
        // replyToComment is also used by CommunityCommentImpl, so a change there affects
        // both comment screens.
        return ApiService.getInstance().replyToComment(params);
    }

    @Override
    public rx.Observable<BaseResult> submitCommentRequest(HashMap<String, Object> params) {
        // replyComment is also reached by CommunityCommentImpl.fetchPublishResult and
        // BusinessImpl.requestPublishRelease.
        return ApiService.getInstance().replyComment(params);
    }

    @Override
    public rx.Observable<BaseResult> likeCommentRequest(HashMap<String, Object> params) {
        // togglePraise is shared with several other models, so its parameters must stay compatible
        // with all of them.
        return ApiService.getInstance().togglePraise(params);
    }
}
