package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.MyBeanEntity;
import com.belnetro.yzy.ui.contract.MyBeanContract;

import java.util.HashMap;

import g.g_2;

/**
 * Passes the map to ApiService.getMyBean with no checks or defaults added here.
 */
public class MyBeanServiceImpl implements MyBeanContract.Model {

    @Override
    public g_2<MyBeanEntity> fetchMyBean(HashMap<String, Object> params) {
        return ApiService.getInstance().getMyBean(params);
    }

}
