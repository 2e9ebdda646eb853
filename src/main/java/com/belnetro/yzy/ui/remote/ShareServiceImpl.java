/*
 * Serves TokenContract with one fetch and one submit, each passing the map to ApiService unchanged
 * and keeping no state.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.TokenContract;

import java.util.HashMap;

import rx.Observable;

public class ShareServiceImpl implements TokenContract.Model {

    @Override
    public Observable<String> fetchToken(HashMap<String, Object> params) {
        // The token arrives as a raw String from getSignName, not as an entity.
        return ApiService.getInstance().getSignName(params);
    }

    @Override
    public Observable<BaseResult> requestSubmitToken(HashMap<String, Object> params) {
        // Only a BaseResult comes back.
        return ApiService.getInstance().sendBaseRequest(params);
    }

}
