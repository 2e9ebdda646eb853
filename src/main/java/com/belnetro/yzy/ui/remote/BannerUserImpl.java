/*
 * Supplies the banner screen's data by handing each parameter map unchanged to the shared
 * ApiService instance, one call per method: banners come from getBanners and the user from
 * quickLogin. Nothing is kept between calls.
 */
package com.belnetro.yzy.ui.remote;

import com.example.module_base.entity.UserEntity;
import com.belnetro.yzy.entity.BannerEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.BannerContract;

import java.util.HashMap;

public class BannerUserImpl implements BannerContract.Model {
    @Override
    public rx.Observable<BannerEntity> requestBanners(HashMap<String, Object> params) {
        return ApiService.getInstance().getBanners(params);
    }

    @Override
    public rx.Observable<UserEntity> requestUser(HashMap<String, Object> params) {
        // quickLogin differs from bindPhone in UserProfileImpl, even though both return
        // UserEntity.
        return ApiService.getInstance().quickLogin(params);
    }
}
