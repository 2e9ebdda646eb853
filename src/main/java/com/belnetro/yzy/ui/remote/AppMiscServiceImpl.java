/*
 * Serves the miscellaneous model of MiscContract by passing each request to one ApiService call
 * and returning its Observable untouched. No state is held, so the four methods are independent of
 * each other.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.PayBuyEntity;
import com.belnetro.yzy.entity.RenZhengTipEntity;
import com.belnetro.yzy.entity.UpdateVersionEntity;
import com.belnetro.yzy.ui.contract.MiscContract;

import java.util.HashMap;

import rx.Observable;

public class AppMiscServiceImpl implements MiscContract.Model {

    /**
     * Takes no map, and the response comes back as a raw String rather than a parsed entity, so
     * the caller parses it.
     */
    @Override
    public Observable<String> fetchServiceInfo() {
        return ApiService.getInstance().getAliBugVersion();
    }

    @Override
    public Observable<PayBuyEntity> fetchPayBuy(HashMap<String, Object> params) {
        return ApiService.getInstance().submitImmediateOrder(params);
    }

    /**
     * Uses the same ApiService.getUpdateVersion call as VersionServiceImpl.requestUpdateVersion,
     * so both models see the same result type.
     */
    @Override
    public Observable<UpdateVersionEntity> fetchUpdateVersion() {
        return ApiService.getInstance().getUpdateVersion();
    }

    @Override
    public Observable<RenZhengTipEntity> fetchRealNameTip(HashMap<String, Object> params) {
        return ApiService.getInstance().getUserNotices(params);
    }

}
