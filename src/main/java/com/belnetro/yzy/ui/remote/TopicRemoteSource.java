/*
 * Maps TopicContract2's model methods one-to-one onto ApiService calls, forwarding each caller's
 * map unchanged. The stream is returned without subscribing, so TopicPresenter picks the threads.
 * getCommentList and deleteComment are also used by CommentRemoteSource.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.BannerEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentEntity;
import com.belnetro.yzy.entity.InformationEntity;
import com.belnetro.yzy.entity.ReMenTopicEntity;
import com.belnetro.yzy.entity.TopicDetailEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.TopicContract2;

import java.util.HashMap;

public class TopicRemoteSource implements TopicContract2.TopicModel {
    /**
     * fetchBanners forwards to getBanners and fetchInformation to getInformationList; the map keys
     * each needs are defined on the ApiService side.
     */
    @Override
    public rx.Observable<BannerEntity> fetchBanners(HashMap<String, Object> param) {
        return ApiService.getInstance().getBanners(param);
    }

    @Override
    public rx.Observable<InformationEntity> fetchInformation(HashMap<String, Object> param) {
        return ApiService.getInstance().getInformationList(param);
    }

    @Override
    public rx.Observable<CommentEntity> fetchComments(HashMap<String, Object> param) {
        return ApiService.getInstance().getCommentList(param);
    }

    /**
     * Routed to ApiService.togglePraise, the same call CommentRemoteSource.requestCommentLike uses.
     */
    @Override
    public rx.Observable<BaseResult> togglePraise(HashMap<String, Object> param) {
        return ApiService.getInstance().togglePraise(param);
    }

    @Override
    public rx.Observable<BaseResult> deleteComment(HashMap<String, Object> param) {
        return ApiService.getInstance().deleteComment(param);
    }

    @Override
    public rx.Observable<ReMenTopicEntity> fetchHotTopics(HashMap<String, Object> param) {
        return ApiService.getInstance().getHotTopicList(param);
    }

    @Override
    public rx.Observable<TopicDetailEntity> fetchTopicDetail(HashMap<String, Object> param) {
        // fetchTopicDetail uses getHotTopicDetail rather than a separately named topic call.
        return ApiService.getInstance().getHotTopicDetail(param);
    }
}
