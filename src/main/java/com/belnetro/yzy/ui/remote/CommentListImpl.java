/*
 * Serves the comment list screen by forwarding each request to one ApiService call. Comments and
 * comment types are read with a parameter map, a new comment is sent as multipart parts, and
 * rating goes through togglePraise. No state is kept, so the calls can run in any order.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentEntity;
import com.belnetro.yzy.entity.CommentTypeEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.CommentContract3;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class CommentListImpl implements CommentContract3.CommentModel {
    @Override
    public rx.Observable<CommentEntity> fetchComments(HashMap<String, Object> params) {
        return ApiService.getInstance().getCommentList(params);
    }

    @Override
    public rx.Observable<CommentTypeEntity> fetchCommentTypes(HashMap<String, Object> params) {
        return ApiService.getInstance().getCommentTypes(params);
    }

    @Override
    public rx.Observable<BaseResult> fetchUploadResult(List<MultipartBody.Part> params) {
        // The parts list goes straight to uploadComment.
        return ApiService.getInstance().uploadComment(params);
    }

    @Override
    public rx.Observable<BaseResult> fetchRateResult(HashMap<String, Object> params) {
        return ApiService.getInstance().togglePraise(params);
    }
}
