/*
 * Serves IntegralContract through four pass-through ApiService calls. The maps are not changed and
 * no state is held.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.IntegralContract;

import java.util.HashMap;

import rx.Observable;

public class SettingsServiceImpl implements IntegralContract.Model {

    @Override
    public Observable<String> requestIntegralList(HashMap<String, Object> params) {
        // Returns a raw String that the caller must parse.
        return ApiService.getInstance().searchProductsByIdol(params);
    }

    @Override
    public Observable<BaseResult> requestIntegralDetail(HashMap<String, Object> params) {
        // Shares cancelAttentionStar with the task and follow models.
        return ApiService.getInstance().cancelAttentionStar(params);
    }

    @Override
    public Observable<BaseResult> requestRedeemResult(HashMap<String, Object> params) {
        return ApiService.getInstance().attentionThirdAuth(params);
    }

    @Override
    public Observable<String> requestRedeemText(HashMap<String, Object> params) {
        // Same ApiService.searchProductsByIdol call as requestIntegralList, so the same map gives
        // the same kind of String.
        return ApiService.getInstance().searchProductsByIdol(params);
    }

}
