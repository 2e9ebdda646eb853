/*
 * Sets out the topic screen's contract: banners, topic detail, hot topics, information and
 * comments, plus rating and deleting comments. Every model call takes a parameter map and returns
 * an RxJava Observable. Several presenter methods take an extra int id that their view callback
 * receives back, because the model never sees it.
 */
package com.belnetro.yzy.ui.contract;

import com.belnetro.yzy.entity.BannerEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentEntity;
import com.belnetro.yzy.entity.InformationEntity;
import com.belnetro.yzy.entity.ReMenTopicEntity;
import com.belnetro.yzy.entity.TopicDetailEntity;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface TopicContract2 {
    interface TopicView extends BaseView {
        void showResult(BaseResult result);

        void showBanners(BannerEntity banners);

        void showTopicDetail(TopicDetailEntity topicDetail);

        /**
         * topicId is the one loadHotTopics takes. fetchHotTopics receives only the map.
         */
        void showHotTopic(ReMenTopicEntity hotTopic, int topicId);

        /**
         * infoId echoes loadInformation's argument, the same way commentId in showComment echoes
         * loadComments'.
         */
        void showInformation(InformationEntity info, int infoId);

        void showComment(CommentEntity comment, int commentId);

        /**
         * Pairs with rateComment, which the model serves through togglePraise. commentId and rate
         * come back so the view can update that comment.
         */
        void showRateResult(BaseResult result, int commentId, int rate);
    }

    interface TopicModel extends BaseModel {
        Observable<BannerEntity> fetchBanners(HashMap<String, Object> map);

        Observable<InformationEntity> fetchInformation(HashMap<String, Object> map);

        Observable<CommentEntity> fetchComments(HashMap<String, Object> map);

        Observable<ReMenTopicEntity> fetchHotTopics(HashMap<String, Object> map);

        Observable<TopicDetailEntity> fetchTopicDetail(HashMap<String, Object> map);

        /**
         * Its BaseResult goes to showResult. showRateResult needs a commentId and rate, and
         * deleteComment does not supply them.
         */
        Observable<BaseResult> deleteComment(HashMap<String, Object> map);

        Observable<BaseResult> togglePraise(HashMap<String, Object> map);
    }

    abstract class TopicPresenter extends BasePresenter<TopicView, TopicModel> {
        public abstract void loadBanners(HashMap<String, Object> map);

        public abstract void loadInformation(HashMap<String, Object> map, int infoId);

        public abstract void loadComments(HashMap<String, Object> map, int commentId);

        public abstract void loadHotTopics(HashMap<String, Object> map, int topicId);

        public abstract void loadTopicDetail(HashMap<String, Object> map);

        public abstract void rateComment(HashMap<String, Object> map, int commentId, int rate);

        public abstract void deleteComment(HashMap<String, Object> map);
    }
}
