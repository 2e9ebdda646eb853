/*
 * Serves the account model of AccountContract: each method hands the caller's parameter map to one
 * ApiService call and returns that Observable as is. No state is kept between calls, so they may
 * run in any order. Each call looks up ApiService.getInstance() again.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.AccountEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.AccountContract;

import java.util.HashMap;

import rx.Observable;

public class AccountServiceImpl implements AccountContract.Model {

    @Override
    public Observable<AccountEntity> fetchAccount(HashMap<String, Object> params) {
        return ApiService.getInstance().getAccountSafe(params);
    }

    @Override
    public Observable<BaseResult> requestBindPhone(HashMap<String, Object> params) {
        // Yields only a BaseResult, with no refreshed account data; a caller that needs the new
        // state runs fetchAccount again.
        return ApiService.getInstance().bindPoeAccount(params);
    }

    @Override
    public Observable<BaseResult> requestChangePassword(HashMap<String, Object> params) {
        return ApiService.getInstance().updatePassword(params);
    }

    @Override
    public Observable<BaseResult> requestLogout(HashMap<String, Object> params) {
        return ApiService.getInstance().logout(params);
    }

    /**
     * Reaches the same ApiService.logout call as requestLogout, so the two methods send a given
     * map to the same call.
     */
    @Override
    public Observable<BaseResult> requestDeleteAccount(HashMap<String, Object> params) {
        return ApiService.getInstance().logout(params);
    }

}
