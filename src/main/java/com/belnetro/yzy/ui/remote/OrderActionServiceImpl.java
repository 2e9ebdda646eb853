/*
 * Maps CommitContract's three requests onto order calls in ApiService, passing each map through
 * unchanged and keeping no state.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.CommitContract;

import java.util.HashMap;

import rx.Observable;

public class OrderActionServiceImpl implements CommitContract.Model {

    @Override
    public Observable<BaseResult> requestFeedback(HashMap<String, Object> params) {
        // Same saveAdditionByOrderNum call as FeedbackServiceImpl.requestAction and
        // OrderDetailServiceImpl.requestCommentOrder.
        return ApiService.getInstance().saveAdditionByOrderNum(params);
    }

    @Override
    public Observable<BaseResult> requestAppeal(HashMap<String, Object> params) {
        return ApiService.getInstance().applyForRefund(params);
    }

    @Override
    public Observable<BaseResult> requestReview(HashMap<String, Object> params) {
        // Shares ApiService.deleteOrder with OrderDetailServiceImpl and OrderListServiceImpl.
        return ApiService.getInstance().deleteOrder(params);
    }

}
