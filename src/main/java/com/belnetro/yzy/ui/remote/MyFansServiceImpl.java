package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.MyFansEntity;
import com.belnetro.yzy.ui.contract.MyFansContract;

import java.util.HashMap;

import rx.Observable;

/**
 * Passes the map to ApiService.getMyFansList with no checks or defaults added here.
 */
public class MyFansServiceImpl implements MyFansContract.Model {

    @Override
    public Observable<MyFansEntity> fetchMyFans(HashMap<String, Object> params) {
        return ApiService.getInstance().getMyFansList(params);
    }

}
