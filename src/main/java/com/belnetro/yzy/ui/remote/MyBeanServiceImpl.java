package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.MyBeanEntity;
import com.belnetro.yzy.ui.contract.MyBeanContract;

import java.util.HashMap;

import rx.Observable;

/**
 * Passes the map to ApiService.getMyBeanList with no checks or defaults added here.
 */
public class MyBeanServiceImpl implements MyBeanContract.Model {

    @Override
    public Observable<MyBeanEntity> fetchMyBean(HashMap<String, Object> params) {
        return ApiService.getInstance().getMyBeanList(params);
    }

}
