package com.belnetro.yzy.ui.remote;

import com.example.module_base.entity.UserEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.ProfileContract;

import java.util.HashMap;

import g.g_2;

/**
 * Profile model. fetchProfile yields the same UserEntity type as the user and fans models.
 */
public class UserProfileServiceImpl implements ProfileContract.Model {

    @Override
    public g_2<UserEntity> fetchProfile(HashMap<String, Object> params) {
        return ApiService.getInstance().getProfile(params);
    }

    @Override
    public g_2<BaseResult> requestUpdateProfile(HashMap<String, Object> params) {
        return ApiService.getInstance().sendVerifyCode(params);
    }

}
