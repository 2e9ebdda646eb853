package com.belnetro.yzy.ui.remote;

import com.example.module_base.entity.UserEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.UserContract;

import java.util.HashMap;

import rx.Observable;

/**
 * User login calls. fetchUser, loginThirdParty and quickLogin reach three different ApiService
 * calls, yet each yields UserEntity, so one entity type carries all three responses.
 */
public class UserServiceImpl implements UserContract.Model {

    @Override
    public Observable<UserEntity> fetchUser(HashMap<String, Object> params) {
        return ApiService.getInstance().loginWithPhoneEmail(params);
    }

    @Override
    public Observable<UserEntity> loginThirdParty(HashMap<String, Object> params) {
        return ApiService.getInstance().loginThirdParty(params);
    }

    @Override
    public Observable<BaseResult> sendVerificationCode(HashMap<String, Object> params) {
        return ApiService.getInstance().sendVerificationCode(params);
    }

    @Override
    public Observable<UserEntity> quickLogin(HashMap<String, Object> params) {
        return ApiService.getInstance().quickLogin(params);
    }

}
