/*
 * Serves ProfileContract with two pass-through ApiService calls that keep no state and leave the
 * map unchanged.
 */
package com.belnetro.yzy.ui.remote;

import com.example.module_base.entity.UserEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.ProfileContract;

import java.util.HashMap;

import rx.Observable;

/**
 * Registration model. registerByPhoneEmail yields the same UserEntity type as the user and fans
 * models.
 */
public class UserProfileServiceImpl implements ProfileContract.Model {

    @Override
    public Observable<UserEntity> registerByPhoneEmail(HashMap<String, Object> params) {
        return ApiService.getInstance().registerByPhoneEmail(params);
    }

    @Override
    public Observable<BaseResult> sendVerificationCode(HashMap<String, Object> params) {
        // Shares sendVerificationCode with the login, password and user models.
        return ApiService.getInstance().sendVerificationCode(params);
    }

}
