package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.SupportEntity;
import com.belnetro.yzy.ui.contract.SupportContract;

import java.util.HashMap;

import rx.Observable;

/**
 * Passes the map to ApiService.getActivityProductList with no checks or defaults added here.
 */
public class SupportServiceImpl implements SupportContract.Model {
    @Override
    public Observable<SupportEntity> requestSupport(HashMap<String, Object> map) {
        return ApiService.getInstance().getActivityProductList(map);
    }
}
