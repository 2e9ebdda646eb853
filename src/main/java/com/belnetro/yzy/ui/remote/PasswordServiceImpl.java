package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.OperationContract;

import java.util.HashMap;

import rx.Observable;

public class PasswordServiceImpl implements OperationContract.Model {

    /**
     * Passes the map to ApiService.findPassword. Only a BaseResult comes back, with no updated
     * state.
     */
    @Override
    public Observable<BaseResult> findPassword(HashMap<String, Object> params) {
        return ApiService.getInstance().findPassword(params);
    }

    @Override
    public Observable<BaseResult> sendVerificationCode(HashMap<String, Object> params) {
        return ApiService.getInstance().sendVerificationCode(params);
    }

}
