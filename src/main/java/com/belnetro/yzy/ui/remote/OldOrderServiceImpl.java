package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.OldOrderEntity;
import com.belnetro.yzy.ui.contract.OldOrderContract;

import java.util.HashMap;

import rx.Observable;

/**
 * Passes the map to ApiService.getOldOrderList with no checks or defaults added here.
 */
public class OldOrderServiceImpl implements OldOrderContract.Model {

    @Override
    public Observable<OldOrderEntity> fetchOldOrder(HashMap<String, Object> params) {
        return ApiService.getInstance().getOldOrderList(params);
    }

}
