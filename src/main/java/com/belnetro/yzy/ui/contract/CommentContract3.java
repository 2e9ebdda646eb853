/*
 * Specifies the comment screen's MVP contract: listing comments, rating one, loading comment types
 * and uploading images as multipart parts. Each model call returns an RxJava Observable. The
 * presenter base class is typed with CommentView and CommentModel.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentEntity;
import com.belnetro.yzy.entity.CommentListEntity;
import com.belnetro.yzy.entity.CommentTypeEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Part;

public interface CommentContract3 {
    interface CommentView extends BaseView {
        void showResult(BaseResult result);

        /**
         * commentId and rate are the values rateComment receives. fetchRateResult takes only the
         * map, so they come back here only if the presenter forwards them.
         */
        void showRateResult(BaseResult result, int commentId, int rate);

        /**
         * fetchComments emits a CommentEntity, but this callback takes a CommentListEntity, so
         * whatever calls it has to build the list entity itself. The model's result cannot be
         * passed straight through.
         */
        void showComments(CommentListEntity commentList);

        void showCommentTypes(CommentTypeEntity typeList);
    }

    interface CommentModel extends BaseModel {
        Observable<CommentEntity> fetchComments(HashMap<String, Object> map);

        Observable<BaseResult> fetchRateResult(HashMap<String, Object> map);

        /**
         * Takes a list of multipart parts instead of a parameter map. Each element is one part of
         * the upload request.
         */
        Observable<BaseResult> fetchUploadResult(@Part List<MultipartBody.Part> parts);

        Observable<CommentTypeEntity> fetchCommentTypes(HashMap<String, Object> map);
    }

    abstract class CommentPresenter extends BasePresenter<CommentView, CommentModel> {
        public abstract void loadComments(HashMap<String, Object> map);

        public abstract void rateComment(HashMap<String, Object> map, int commentId, int rate);

        public abstract void uploadImages(@Part List<MultipartBody.Part> parts);

        public abstract void loadCommentTypes(HashMap<String, Object> map);
    }
}
