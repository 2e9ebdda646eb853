/*
 * Backs the debut video screen: requestDebutVideo reads getExclusiveInfo into a QueryDebutEntity,
 * and requestDebutResult sends the map to cancelAttentionStar for a BaseResult. Each call forwards
 * the map unchanged and keeps no state.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.QueryDebutEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.DebutVideoContract;

import java.util.HashMap;

public class DebutImpl implements DebutVideoContract.Model {
    @Override
    public rx.Observable<QueryDebutEntity> requestDebutVideo(HashMap<String, Object> params) {
        return ApiService.getInstance().getExclusiveInfo(params);
    }

    @Override
    public rx.Observable<BaseResult> requestDebutResult(HashMap<String, Object> params) {
        // cancelAttentionStar is also reached from HomeImpl.requestFollow, so both callers depend on
        // its parameters.
        return ApiService.getInstance().cancelAttentionStar(params);
    }

}
