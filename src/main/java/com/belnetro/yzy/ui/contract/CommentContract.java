/*
 * Declares the comment screen's MVP contract, covering an information detail, comment lists,
 * likes, deletion, replies and image upload. Model requests take options maps, except
 * uploadImages, which takes a list of OkHttp multipart parts, and each returns an Observable.
 * Several View callbacks carry extra arguments alongside the response, such as a list position, a
 * liked flag, a type or a reply bean, and the matching presenter methods take the same extra
 * arguments. showError takes the module_base BaseResponse rather than BaseResult.
 */
package com.belnetro.yzy.ui.contract;

import com.example.module_base.base.BaseResponse;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentEntity;
import com.belnetro.yzy.entity.CommentGetMoreSheQuEntity;
import com.belnetro.yzy.entity.CommentGetMoreZiXunEntity;
import com.belnetro.yzy.entity.CommentStatusEntity;
import com.belnetro.yzy.entity.CommunityCommentDetalisEntity;
import com.belnetro.yzy.entity.InformationDetalisEntity;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Part;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import rx.Observable;

public interface CommentContract {

    /**
     * 逻辑操作接口
     */
    interface Model extends BaseModel {
        Observable<InformationDetalisEntity> fetchInformationDetail(HashMap<String,Object> options); // 获取咨询详情
        /**
         * Each element is one OkHttp MultipartBody.Part, a single section of a multipart request
         * body.
         */
        Observable<BaseResult> uploadImages(@Part List<MultipartBody.Part> files); // 上传图片
        Observable<CommentEntity> fetchCommentList(HashMap<String,Object> options); // 获取评论列表
        Observable<BaseResult> requestCommentLike(HashMap<String,Object> options); // 点赞/取消赞
        Observable<BaseResult> requestCommentDelete(HashMap<String,Object> options); // 删除评论
        Observable<CommentGetMoreZiXunEntity> fetchMoreComments(HashMap<String,Object> options); // 获取更多评论
        Observable<CommentStatusEntity> fetchCommentStatus(HashMap<String,Object> options); // 获取评论状态
    }

    /**
     * 回传数据
     */
    interface View extends BaseView {
        void showError(BaseResponse baseResponse);
        void showResult(BaseResult baseResult); // 返回请求设置结果
        /**
         * position and isLiked mirror the extra arguments of setCommentLiked, in the same order,
         * so the callback receives the list row and like state together with the BaseResult.
         */
        void showActionResult(BaseResult baseResult, int position, boolean isLiked); // 返回点赞/删除操作结果
        void showMoreCommunityComments(CommentGetMoreSheQuEntity entity, int position); // 返回更多评论
        /**
         * Takes an int goodId and the nested DatasBean from CommunityCommentDetalisEntity, the
         * same bean type that replyToComment accepts.
         */
        void showReplyStatus(CommentStatusEntity entity, int goodId,CommunityCommentDetalisEntity.DatasBeanX.DatasBean bean); // 返回评论状态
        void showCommunityComments(CommunityCommentDetalisEntity entity, int type); // 返回社区评论列表
        void showInformationDetail(InformationDetalisEntity entity); // 返回咨询详情

    }

    abstract class Presenter extends BasePresenter<CommentContract.View, CommentContract.Model> {
        /**
         * Unlike the other presenter methods here, this one takes isReply and the comment's or
         * reply's id instead of an options map.
         */
        public abstract void deleteComment(int isReply, String id); // 删除评论

        public abstract void loadCommentList(HashMap<String, Object> options, int type); // 获取评论列表

        public abstract void loadMoreComments(HashMap<String, Object> options, int position); // 获取更多评论

        public abstract void replyToComment(HashMap<String, Object> options, int position,CommunityCommentDetalisEntity.DatasBeanX.DatasBean datasBean); // 回复评论

        public abstract void setCommentLiked(HashMap<String, Object> options, int position, boolean isLiked); // 设置评论点赞状态

        public abstract void uploadImages(@Part List<MultipartBody.Part> files); // 上传图片

        public abstract void loadInformationDetail(HashMap<String, Object> options); // 获取资讯详情

    }

}
