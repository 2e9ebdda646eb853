/*
 * Returns the ApiService streams without subscribing or choosing threads, so the calling presenter
 * decides where each request runs and where its result lands.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentEntity;
import com.belnetro.yzy.entity.CommentGetMoreZiXunEntity;
import com.belnetro.yzy.entity.CommentStatusEntity;
import com.belnetro.yzy.entity.InformationDetalisEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.CommentContract;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Part;

/**
 * Model for comment and information-detail screens. Every method passes its argument to
 * ApiService.getInstance() untouched, so the required keys are whatever the matching ApiService
 * call expects.
 */
public class CommentRemoteSource implements CommentContract.Model {
    @Override
    public rx.Observable<InformationDetalisEntity> fetchInformationDetail(HashMap<String, Object> param) {
        return ApiService.getInstance().getInformationDetail(param);
    }

    @Override
    public rx.Observable<CommentEntity> fetchCommentList(HashMap<String, Object> param) {
        return ApiService.getInstance().getCommentList(param);
    }

    @Override
    public rx.Observable<BaseResult> requestCommentLike(HashMap<String, Object> param) {
        // Uses togglePraise, the same ApiService method that TopicRemoteSource.togglePraise calls,
        // so likes here and praises on topic screens go through one call.
        return ApiService.getInstance().togglePraise(param);
    }

    @Override
    public rx.Observable<BaseResult> uploadImages(@Part List<MultipartBody.Part> images) {
        // The list of multipart parts is passed to uploadComment as given, and an empty list is
        // forwarded too.
        return ApiService.getInstance().uploadComment(images);
    }

    @Override
    public rx.Observable<BaseResult> requestCommentDelete(HashMap<String, Object> param) {
        return ApiService.getInstance().deleteComment(param);
    }

    @Override
    public rx.Observable<CommentGetMoreZiXunEntity> fetchMoreComments(HashMap<String, Object> param) {
        // More comments come from getInformationReplyList, not from getCommentList as in
        // fetchCommentList.
        return ApiService.getInstance().getInformationReplyList(param);
    }

    @Override
    public rx.Observable<CommentStatusEntity> fetchCommentStatus(HashMap<String, Object> param) {
        // Despite the fetch name, this calls ApiService.saveComment, and callers get its
        // CommentStatusEntity reply.
        return ApiService.getInstance().saveComment(param);
    }
}
