/*
 * Backs the community comment screen: each method hands its parameter map unchanged to one
 * ApiService call and returns its Observable. The reads cover the reply list, more replies, the
 * comment status and the header data taken from getCommentDetailById. The delete, publish and like
 * writes emit only BaseResult, so a caller has to read again to see the change. Nothing is cached
 * between calls.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentGetMoreSheQuEntity;
import com.belnetro.yzy.entity.CommentStatusEntity;
import com.belnetro.yzy.entity.CommunityCommentDetalisEntity;
import com.belnetro.yzy.entity.ShequTouDataEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.CommunityCommentContract;

import java.util.HashMap;

public class CommunityCommentImpl implements CommunityCommentContract.CommunityCommentModel {
    @Override
    public rx.Observable<CommunityCommentDetalisEntity> fetchComments(HashMap<String, Object> params) {
        // Replies are read here with getCommentReplyList, while fetchMoreComments uses
        // getCommunityReplyList.
        return ApiService.getInstance().getCommentReplyList(params);
    }

    @Override
    public rx.Observable<BaseResult> fetchDeleteResult(HashMap<String, Object> params) {
        return ApiService.getInstance().deleteComment(params);
    }

    @Override
    public rx.Observable<BaseResult> fetchPublishResult(HashMap<String, Object> params) {
        // replyComment is also the call behind VideoCommentImpl.submitCommentRequest.
        return ApiService.getInstance().replyComment(params);
    }

    @Override
    public rx.Observable<BaseResult> fetchLikeResult(HashMap<String, Object> params) {
        return ApiService.getInstance().togglePraise(params);
    }

    @Override
    public rx.Observable<CommentGetMoreSheQuEntity> fetchMoreComments(HashMap<String, Object> params) {
        return ApiService.getInstance().getCommunityReplyList(params);
    }

    @Override
    public rx.Observable<CommentStatusEntity> fetchCommentStatus(HashMap<String, Object> params) {
        // The status uses replyToComment, the same call as
        // VideoCommentImpl.requestCommentStatusAgain.
        return ApiService.getInstance().replyToComment(params);
    }

    @Override
    public rx.Observable<ShequTouDataEntity> fetchHeaderData(HashMap<String, Object> params) {
        return ApiService.getInstance().getCommentDetailById(params);
    }
}
