package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.MyOrderDetalisEntity;
import com.belnetro.yzy.ui.contract.MyOrderDetailContract;

import java.util.HashMap;

import g.g_2;

/**
 * Actions on a single order. Each action forwards the map unchanged and returns a BaseResult, so
 * whatever identifies the order must already be in the map.
 */
public class OrderDetailServiceImpl implements MyOrderDetailContract.Model {

    @Override
    public g_2<MyOrderDetalisEntity> fetchOrderDetail(HashMap<String, Object> params) {
        return ApiService.getInstance().getOrderDetail(params);
    }

    /**
     * Uses the same ApiService.cancelOrder call as OrderListServiceImpl, so cancelling from the
     * list and from the detail sends the same request.
     */
    @Override
    public g_2<BaseResult> requestCancelOrder(HashMap<String, Object> params) {
        return ApiService.getInstance().cancelOrder(params);
    }

    @Override
    public g_2<BaseResult> requestRefundOrder(HashMap<String, Object> params) {
        return ApiService.getInstance().refundOrder(params);
    }

    @Override
    public g_2<BaseResult> requestDeleteOrder(HashMap<String, Object> params) {
        return ApiService.getInstance().deleteOrder(params);
    }

    @Override
    public g_2<BaseResult> requestCommentOrder(HashMap<String, Object> params) {
        return ApiService.getInstance().commentOrder(params);
    }

    @Override
    public g_2<BaseResult> requestConfirmOrder(HashMap<String, Object> params) {
        return ApiService.getInstance().confirmOrder(params);
    }

}
