/*
 * Handles orders: each method forwards its parameter map unchanged to one ApiService call, and
 * every result is exposed as BaseResult. The list and detail results are cast to BaseResult, so a
 * caller that needs more than the BaseResult fields has to cast each item back to its own type.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.OrderContract;

import java.util.HashMap;

public class OrderActionImpl implements OrderContract.Model {
    @Override
    public rx.Observable<BaseResult> requestOrderList(HashMap<String, Object> params) {
        // cast makes the stream fail with a ClassCastException if an emitted item is not a
        // BaseResult.
        return ApiService.getInstance().getOrderList(params).cast(BaseResult.class);
    }

    @Override
    public rx.Observable<BaseResult> requestOrderDetail(HashMap<String, Object> params) {
        return ApiService.getInstance().getOrderDetails(params).cast(BaseResult.class);
    }

    @Override
    public rx.Observable<BaseResult> requestCancelOrder(HashMap<String, Object> params) {
        return ApiService.getInstance().cancelOrder(params);
    }

    @Override
    public rx.Observable<BaseResult> requestConfirmOrder(HashMap<String, Object> params) {
        return ApiService.getInstance().confirmDelivery(params);
    }

    @Override
    public rx.Observable<BaseResult> requestPayOrder(HashMap<String, Object> params) {
        return ApiService.getInstance().updateNickname(params);
    }
}
