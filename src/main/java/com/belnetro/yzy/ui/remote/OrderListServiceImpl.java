/*
 * Serves the order list model: one list fetch and three order actions, each passing the map to
 * ApiService unchanged. No state is held, so after an action the list is not refreshed here.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.MyOrderEntity;
import com.belnetro.yzy.ui.contract.MyOrderContract;

import java.util.HashMap;

import rx.Observable;

public class OrderListServiceImpl implements MyOrderContract.Model {

    @Override
    public Observable<MyOrderEntity> fetchOrders(HashMap<String, Object> params) {
        // Yields MyOrderEntity; the per-order detail type comes from OrderDetailServiceImpl
        // instead.
        return ApiService.getInstance().getOrderList(params);
    }

    @Override
    public Observable<BaseResult> requestCancelOrder(HashMap<String, Object> params) {
        // The cancel, confirm and delete calls are the same ApiService calls that
        // OrderDetailServiceImpl uses.
        return ApiService.getInstance().cancelOrder(params);
    }

    @Override
    public Observable<BaseResult> requestConfirmOrder(HashMap<String, Object> params) {
        return ApiService.getInstance().confirmDelivery(params);
    }

    @Override
    public Observable<BaseResult> requestDeleteOrder(HashMap<String, Object> params) {
        return ApiService.getInstance().deleteOrder(params);
    }

}
