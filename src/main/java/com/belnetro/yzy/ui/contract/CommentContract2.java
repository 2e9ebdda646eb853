package com.belnetro.yzy.ui.contract;

import com.example.module_base.base.BaseResponse;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentGetMoreEntity;
import com.belnetro.yzy.entity.CommentGetMoreSheQuEntity;
import com.belnetro.yzy.entity.CommentStatusEntity;
import com.belnetro.yzy.entity.CommunityCommentDetalisEntity;
import com.belnetro.yzy.entity.VideoDetailCommentEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

/**
 * Comment contract covering list, paging, reply status, posting and like actions.
 */
public interface CommentContract2 {

    interface View2 extends BaseView {
        void showMoreComments(CommentGetMoreSheQuEntity videoDetailsCommentGetMoreEntity, int index);
        /**
         * Takes the same DatasBean type that postCommentReply receives, together with its index,
         * so one comment row can be updated.
         */
        void showCommentStatus(CommentStatusEntity commentStatusEntity, int index, CommunityCommentDetalisEntity.DatasBeanX.DatasBean bean);
        void showCommentResult(BaseResult baseResult);
        /**
         * The post result takes this module's BaseResult, the delete result BaseResponse from
         * module_base.
         */
        void showDeleteResult(BaseResponse baseResponse);
        /**
         * content is an int here, not the comment text.
         */
        void showCommentActionResult(BaseResult baseResult, int content);
        void showCommunityComments(CommunityCommentDetalisEntity communityCommentDetalisEntity);

    }

    interface Model extends BaseModel {
        Observable<VideoDetailCommentEntity> requestComments(HashMap<String, Object> map);
        Observable<CommentStatusEntity> requestCommentStatus(HashMap<String, Object> map);
        Observable<CommentGetMoreEntity> requestMoreComments(HashMap<String, Object> map);
        Observable<CommentStatusEntity> requestCommentStatusAgain(HashMap<String, Object> map);
        Observable<BaseResult> submitCommentRequest(HashMap<String, Object> map);
        Observable<BaseResult> likeCommentRequest(HashMap<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void postComment(HashMap<String,Object> params);
        public abstract void fetchCommentPage(HashMap<String, Object> params, int index);
        public abstract void postCommentReply(HashMap<String, Object> params, int index, CommunityCommentDetalisEntity.DatasBeanX.DatasBean bean);
        /**
         * Takes the item id and the last comment's id and time directly instead of a map.
         */
        public abstract void loadComments(String id, String commentId, String createTime);
        /**
         * type is an int selector paired with commentId.
         */
        public abstract void deleteComment(int type, String commentId);
        public abstract void likeComment(HashMap<String, Object> params, int index);
    }
}
