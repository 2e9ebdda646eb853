/*
 * Sends a generic request: requestSimpleResult forwards its map unchanged to sendBaseRequest and
 * returns only a BaseResult Observable, keeping no state.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.SimpleResultContract;

import java.util.HashMap;

public class SimpleActionImpl implements SimpleResultContract.Model {
    @Override
    public rx.Observable<BaseResult> requestSimpleResult(HashMap<String, Object> params) {
        return ApiService.getInstance().sendBaseRequest(params);
    }
}
