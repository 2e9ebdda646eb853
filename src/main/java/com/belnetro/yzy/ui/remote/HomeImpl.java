/*
 * Supplies the home screen. Commodities, banners and the followed-star list are each read with one
 * ApiService call, and following goes through cancelAttentionStar. Every method forwards its
 * parameter map unchanged and returns that call's Observable, so the caller chooses the order of
 * calls.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.BannerEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.entity.YuIdoEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.BannerContract2;

import java.util.HashMap;

public class HomeImpl implements BannerContract2.BannerModel {
    @Override
    public rx.Observable<CommodityEntity> fetchCommodities(HashMap<String, Object> params) {
        return ApiService.getInstance().getHomeProductList(params);
    }

    @Override
    public rx.Observable<BannerEntity> fetchBanners(HashMap<String, Object> params) {
        // getBanners is the same call that BannerUserImpl.requestBanners makes.
        return ApiService.getInstance().getBanners(params);
    }

    @Override
    public rx.Observable<YuIdoEntity> fetchYuIdo(HashMap<String, Object> params) {
        return ApiService.getInstance().getMyLoveStarList(params);
    }

    @Override
    public rx.Observable<BaseResult> requestFollow(HashMap<String, Object> params) {
        // cancelAttentionStar is the same call as DebutImpl.requestDebutResult.
        return ApiService.getInstance().cancelAttentionStar(params);
    }

}
