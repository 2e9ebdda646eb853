package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.AuthenticationResultEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.AuthenticationContract;

import java.util.HashMap;

/**
 * Authentication model. It forwards the map to ApiService.getAuthenticationInfo and returns its result
 * entity.
 */
public class AuthImpl implements AuthenticationContract.Model {
    @Override
    public rx.Observable<AuthenticationResultEntity> requestAuthentication(HashMap<String, Object> params) {
        return ApiService.getInstance().getAuthenticationInfo(params);
    }
}
