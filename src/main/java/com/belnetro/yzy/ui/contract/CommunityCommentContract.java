/*
 * Lays out the community-comment screen's MVP contract: loading comments and header data, paging
 * more replies, publishing, replying, liking and deleting. Model calls return RxJava Observables
 * and mostly take parameter maps. Presenter methods that take a position, flag or bean have view
 * callbacks that receive the same values, so a reply can be matched to its row.
 */
package com.belnetro.yzy.ui.contract;

import com.example.module_base.base.BaseResponse;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentGetMoreSheQuEntity;
import com.belnetro.yzy.entity.CommentStatusEntity;
import com.belnetro.yzy.entity.CommunityCommentDetalisEntity;
import com.belnetro.yzy.entity.ShequTouDataEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface CommunityCommentContract {
    interface CommunityCommentView extends BaseView {
        void showResult(BaseResult result);

        /**
         * position and isLike mirror setCommentLiked's arguments. fetchLikeResult sees only the
         * map, so the view can only apply the new state to the right row if they are passed back.
         */
        void showLikeResult(BaseResult result, int position, boolean isLike);

        void showMoreComments(CommentGetMoreSheQuEntity result, int position);

        /**
         * Pairs with replyComment. The bean and position it takes come back here, because
         * fetchCommentStatus receives only the map.
         */
        void showCommentStatus(CommentStatusEntity result, int position, CommunityCommentDetalisEntity.DatasBeanX.DatasBean bean);

        void showComments(CommunityCommentDetalisEntity comments);

        void showHeaderData(ShequTouDataEntity header);

        /**
         * The reply to deleteComment; it takes the base module's BaseResponse, not BaseResult.
         */
        void showLoadError(BaseResponse info);
    }

    interface CommunityCommentModel extends BaseModel {
        Observable<CommunityCommentDetalisEntity> fetchComments(HashMap<String, Object> map);

        Observable<BaseResult> fetchDeleteResult(HashMap<String, Object> map);

        Observable<BaseResult> fetchPublishResult(HashMap<String, Object> map);

        Observable<BaseResult> fetchLikeResult(HashMap<String, Object> map);

        Observable<CommentGetMoreSheQuEntity> fetchMoreComments(HashMap<String, Object> map);

        Observable<CommentStatusEntity> fetchCommentStatus(HashMap<String, Object> map);

        Observable<ShequTouDataEntity> fetchHeaderData(HashMap<String, Object> map);
    }

    abstract class CommunityCommentPresenter extends BasePresenter<CommunityCommentView, CommunityCommentModel> {
        public abstract void publishComment(HashMap<String, Object> map);

        public abstract void loadMoreComments(HashMap<String, Object> map, int position);

        public abstract void loadHeaderData(HashMap<String, Object> map);

        /**
         * Unlike most presenter methods, this one takes the query as separate strings plus an int
         * type instead of a map. Whatever implements it must assemble the request itself.
         */
        public abstract void loadCommunityComments(String commentId, String createTime, String shopcommonId, String commentType, int type);

        /**
         * Takes an int id and a type string, not a map. The reply arrives through showLoadError.
         */
        public abstract void deleteComment(int id, String type);

        public abstract void replyComment(HashMap<String, Object> map, int position, CommunityCommentDetalisEntity.DatasBeanX.DatasBean bean);

        public abstract void setCommentLiked(HashMap<String, Object> map, int position, boolean isLike);
    }
}
