/*
 * Supports the confirm-order screen. The items, freight, default address and tips are each read
 * with one ApiService call, and fetchPay submits the order with submitOrder. Each method forwards
 * its map unchanged and keeps no state, so the caller sets the order of calls.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.AddressDefaultEntity;
import com.belnetro.yzy.entity.ConfirmOrderEntity;
import com.belnetro.yzy.entity.PayEntity;
import com.belnetro.yzy.entity.ReturnFreightEntity;
import com.belnetro.yzy.entity.TipsEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.ConfirmOrderContract;

import java.util.HashMap;

public class PayImpl implements ConfirmOrderContract.ConfirmOrderModel {
    @Override
    public rx.Observable<PayEntity> fetchPay(HashMap<String, Object> params) {
        return ApiService.getInstance().submitOrder(params);
    }

    @Override
    public rx.Observable<ReturnFreightEntity> fetchFreight(HashMap<String, Object> params) {
        // Here the freight arrives as a ReturnFreightEntity from getConfirmOrderFreight, unlike
        // PayBuyImpl, which reads it as a String from computeFreight.
        return ApiService.getInstance().getConfirmOrderFreight(params);
    }

    @Override
    public rx.Observable<AddressDefaultEntity> fetchDefaultAddress(HashMap<String, Object> params) {
        return ApiService.getInstance().getDefaultAddress(params);
    }

    @Override
    public rx.Observable<ConfirmOrderEntity> fetchConfirmOrder(HashMap<String, Object> params) {
        return ApiService.getInstance().getConfirmOrderItems(params);
    }

    @Override
    public rx.Observable<TipsEntity> fetchTips(HashMap<String, Object> params) {
        return ApiService.getInstance().getOrderTips(params);
    }
}
