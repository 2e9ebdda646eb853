/*
 * Gives the release screens their data by forwarding each parameter map unchanged to one
 * ApiService call and returning that call's Observable. The three list methods emit raw String
 * bodies that the caller has to parse, while the three detail methods emit BusinessReleaseEntity
 * and the follow, praise and publish actions emit only BaseResult. No state is kept between calls,
 * so they may be made in any order.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.BusinessReleaseEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.BusinessReleaseContract;

import java.util.HashMap;

public class BusinessImpl implements BusinessReleaseContract.Model {
    @Override
    public rx.Observable<String> requestReleaseText(HashMap<String, Object> params) {
        // requestReleaseText reads getOtherPublishLists, while requestReleaseList and
        // requestReleaseFilter read the product and publish lists through getMyProductPublishLists
        // and getMyPublishLists.
        return ApiService.getInstance().getOtherPublishLists(params);
    }

    @Override
    public rx.Observable<String> requestReleaseList(HashMap<String, Object> params) {
        return ApiService.getInstance().getMyProductPublishLists(params);
    }

    @Override
    public rx.Observable<String> requestReleaseFilter(HashMap<String, Object> params) {
        return ApiService.getInstance().getMyPublishLists(params);
    }

    @Override
    public rx.Observable<BusinessReleaseEntity> requestReleaseEntity(HashMap<String, Object> params) {
        return ApiService.getInstance().getOtherPublishInfo(params);
    }

    @Override
    public rx.Observable<BusinessReleaseEntity> requestReleaseDetail(HashMap<String, Object> params) {
        return ApiService.getInstance().getMyProductPublishInfo(params);
    }

    @Override
    public rx.Observable<BusinessReleaseEntity> requestReleaseEdit(HashMap<String, Object> params) {
        return ApiService.getInstance().getMyPublishInfo(params);
    }

    @Override
    public rx.Observable<BaseResult> requestFollow(HashMap<String, Object> params) {
        // attentionThirdAuth is also used by DepositImpl.requestFollow, so a change to it affects
        // both models.
        return ApiService.getInstance().attentionThirdAuth(params);
    }

    @Override
    public rx.Observable<BaseResult> togglePraise(HashMap<String, Object> params) {
        return ApiService.getInstance().togglePraise(params);
    }

    @Override
    public rx.Observable<BaseResult> requestPublishRelease(HashMap<String, Object> params) {
        // Publishing a release goes through replyComment, the same call that posts replies in
        // CommunityCommentImpl and VideoCommentImpl.
        return ApiService.getInstance().replyComment(params);
    }
}
