package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.IntegralContract;

import java.util.HashMap;

import g.g_2;

public class SettingsServiceImpl implements IntegralContract.Model {

    /**
     * The integral list comes back as a raw String, and any parsing is left to the caller.
     */
    @Override
    public g_2<String> requestIntegralList(HashMap<String, Object> params) {
        return ApiService.getInstance().getIntegralList(params);
    }

    @Override
    public g_2<BaseResult> requestIntegralDetail(HashMap<String, Object> params) {
        return ApiService.getInstance().followIdo(params);
    }

    @Override
    public g_2<BaseResult> requestRedeemResult(HashMap<String, Object> params) {
        return ApiService.getInstance().followOfficial(params);
    }

    /**
     * The redeem text is likewise a raw String, passed back unchanged.
     */
    @Override
    public g_2<String> requestRedeemText(HashMap<String, Object> params) {
        return ApiService.getInstance().getRedeemText(params);
    }

}
