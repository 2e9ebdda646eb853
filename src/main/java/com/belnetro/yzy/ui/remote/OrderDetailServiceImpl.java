/*
 * Serves the order detail model: one fetch and five order actions. Each passes the map to
 * ApiService unchanged and keeps no state, so after an action the caller must call
 * fetchOrderDetail again to see the change.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.MyOrderDetalisEntity;
import com.belnetro.yzy.ui.contract.MyOrderDetailContract;

import java.util.HashMap;

import rx.Observable;

public class OrderDetailServiceImpl implements MyOrderDetailContract.Model {

    @Override
    public Observable<MyOrderDetalisEntity> fetchOrderDetail(HashMap<String, Object> params) {
        return ApiService.getInstance().getOrderDetails(params);
    }

    @Override
    public Observable<BaseResult> requestCancelOrder(HashMap<String, Object> params) {
        // Same cancelOrder call as OrderListServiceImpl.requestCancelOrder.
        return ApiService.getInstance().cancelOrder(params);
    }

    @Override
    public Observable<BaseResult> requestRefundOrder(HashMap<String, Object> params) {
        // Same applyForRefund call as OrderActionServiceImpl.requestAppeal.
        return ApiService.getInstance().applyForRefund(params);
    }

    @Override
    public Observable<BaseResult> requestDeleteOrder(HashMap<String, Object> params) {
        // Same deleteOrder call as the list and action models.
        return ApiService.getInstance().deleteOrder(params);
    }

    @Override
    public Observable<BaseResult> requestCommentOrder(HashMap<String, Object> params) {
        // Shares saveAdditionByOrderNum with FeedbackServiceImpl and
        // OrderActionServiceImpl.requestFeedback.
        return ApiService.getInstance().saveAdditionByOrderNum(params);
    }

    @Override
    public Observable<BaseResult> requestConfirmOrder(HashMap<String, Object> params) {
        // Same confirmDelivery call as OrderListServiceImpl.requestConfirmOrder.
        return ApiService.getInstance().confirmDelivery(params);
    }

}
