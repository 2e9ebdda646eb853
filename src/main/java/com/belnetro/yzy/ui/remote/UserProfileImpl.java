package com.belnetro.yzy.ui.remote;

import com.example.module_base.entity.UserEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.ProfileContract2;

import java.util.HashMap;

/**
 * Profile model. Binding the phone and updating use different ApiService calls.
 */
public class UserProfileImpl implements ProfileContract2.Model {
    @Override
    public rx.Observable<UserEntity> bindPhone(HashMap<String, Object> params) {
        return ApiService.getInstance().bindPhone(params);
    }

    @Override
    public rx.Observable<BaseResult> requestUpdateProfile(HashMap<String, Object> params) {
        // updateNickname is shared with OrderActionImpl.requestPayOrder, so its parameters must
        // suit both callers.
        return ApiService.getInstance().updateNickname(params);
    }
}
