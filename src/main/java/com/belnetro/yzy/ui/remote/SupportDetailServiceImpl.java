package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.SupportDetalisEntity;
import com.belnetro.yzy.ui.contract.SupportDetailContract;

import java.util.HashMap;

import g.g_2;

/**
 * Passes the map to ApiService.getSupportDetail unchanged, with nothing checked or added here.
 */
public class SupportDetailServiceImpl implements SupportDetailContract.Model {
    @Override
    public g_2<SupportDetalisEntity> requestSupportDetail(HashMap<String, Object> map) {
        return ApiService.getInstance().getSupportDetail(map);
    }
}
