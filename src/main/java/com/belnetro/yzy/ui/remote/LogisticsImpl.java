/*
 * Reads shipping details: requestLogistics forwards its map unchanged to getWuLiuInfo and returns
 * a WuLiuDetailEntity Observable, keeping no state.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.WuLiuDetailEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.LogisticsContract2;

import java.util.HashMap;

public class LogisticsImpl implements LogisticsContract2.Model {
    @Override
    public rx.Observable<WuLiuDetailEntity> requestLogistics(HashMap<String, Object> params) {
        return ApiService.getInstance().getWuLiuInfo(params);
    }
}
