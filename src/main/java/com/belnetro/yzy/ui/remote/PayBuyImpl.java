/*
 * Drives the buy-now payment flow by forwarding each parameter map unchanged to one ApiService
 * call. The default address and the tips arrive as entities, while the freight from computeFreight
 * and the signature from getSignName arrive as raw Strings. Three submit calls all emit
 * PayBuyEntity, so the method chosen decides which order is placed.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.AddressDefaultEntity;
import com.belnetro.yzy.entity.PayBuyEntity;
import com.belnetro.yzy.entity.TipsEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.PayBuyContract;

import java.util.HashMap;

public class PayBuyImpl implements PayBuyContract.PayBuyModel {

    @Override
    public rx.Observable<AddressDefaultEntity> fetchDefaultAddress(HashMap<String, Object> params) {
        // getDefaultAddress is also the call that PayImpl.fetchDefaultAddress makes.
        return ApiService.getInstance().getDefaultAddress(params);
    }

    @Override
    public rx.Observable<String> fetchPayText(HashMap<String, Object> params) {
        return ApiService.getInstance().computeFreight(params);
    }

    @Override
    public rx.Observable<String> fetchPayCode(HashMap<String, Object> params) {
        return ApiService.getInstance().getSignName(params);
    }

    @Override
    public rx.Observable<PayBuyEntity> fetchPayBuy(HashMap<String, Object> params) {
        return ApiService.getInstance().submitImmediateOrder(params);
    }

    @Override
    public rx.Observable<PayBuyEntity> fetchPayPrice(HashMap<String, Object> params) {
        // fetchPayPrice and fetchPayConfirm differ only in the submit call they reach,
        // submitWkOrder or submitWkOrderNew.
        return ApiService.getInstance().submitWkOrder(params);
    }

    @Override
    public rx.Observable<PayBuyEntity> fetchPayConfirm(HashMap<String, Object> params) {
        return ApiService.getInstance().submitWkOrderNew(params);
    }

    @Override
    public rx.Observable<TipsEntity> fetchTips(HashMap<String, Object> params) {
        // getOrderTips is shared with PayImpl.fetchTips.
        return ApiService.getInstance().getOrderTips(params);
    }
}
