package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.OperationContract;

import java.util.HashMap;

import g.g_2;

public class PasswordServiceImpl implements OperationContract.Model {

    /**
     * Passes the map to ApiService.addFavorite. Only a BaseResult comes back, with no updated
     * state.
     */
    @Override
    public g_2<BaseResult> requestFavorite(HashMap<String, Object> params) {
        return ApiService.getInstance().addFavorite(params);
    }

    @Override
    public g_2<BaseResult> requestUnfavorite(HashMap<String, Object> params) {
        return ApiService.getInstance().sendVerifyCode(params);
    }

}
