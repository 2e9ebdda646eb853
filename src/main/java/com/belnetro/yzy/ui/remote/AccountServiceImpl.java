package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.AccountEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.AccountContract;

import java.util.HashMap;

import g.g_2;

/**
 * Account model. ApiService.getInstance() is looked up on every call and no field is kept, so
 * instances hold no state. Each call hands the caller's map over as is and returns the result
 * unchanged.
 */
public class AccountServiceImpl implements AccountContract.Model {

    @Override
    public g_2<AccountEntity> fetchAccount(HashMap<String, Object> params) {
        return ApiService.getInstance().getAccount(params);
    }

    @Override
    public g_2<BaseResult> requestBindPhone(HashMap<String, Object> params) {
        return ApiService.getInstance().bindPhone(params);
    }

    @Override
    public g_2<BaseResult> requestChangePassword(HashMap<String, Object> params) {
        return ApiService.getInstance().changePassword(params);
    }

    @Override
    public g_2<BaseResult> requestLogout(HashMap<String, Object> params) {
        return ApiService.getInstance().logout(params);
    }

    @Override
    public g_2<BaseResult> requestDeleteAccount(HashMap<String, Object> params) {
        return ApiService.getInstance().deleteAccount(params);
    }

}
