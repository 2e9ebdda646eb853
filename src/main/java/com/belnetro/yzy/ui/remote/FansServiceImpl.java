package com.belnetro.yzy.ui.remote;

import com.example.module_base.entity.UserEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.FansAndFollowEntity;
import com.belnetro.yzy.ui.contract.FansContract;

import java.util.HashMap;

import rx.Observable;

/**
 * Both methods pass the map on unchanged. fetchProfile yields the same UserEntity type as the
 * user and profile models.
 */
public class FansServiceImpl implements FansContract.Model {

    @Override
    public Observable<UserEntity> fetchProfile(HashMap<String, Object> params) {
        return ApiService.getInstance().autoLogin(params);
    }

    @Override
    public Observable<FansAndFollowEntity> fetchFansAndFollow(HashMap<String, Object> params) {
        return ApiService.getInstance().getFansAndFollowCount(params);
    }

}
