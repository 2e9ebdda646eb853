package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.LogisticsEntity;
import com.belnetro.yzy.ui.contract.LogisticsContract;

import java.util.HashMap;

import rx.Observable;

/**
 * Single-call model. The caller's map goes to ApiService.getExpressInfo as is, with no checks or
 * defaults added here.
 */
public class LogisticsServiceImpl implements LogisticsContract.Model {

    @Override
    public Observable<LogisticsEntity> fetchLogistics(HashMap<String, Object> params) {
        return ApiService.getInstance().getExpressInfo(params);
    }

}
