/*
 * Supplies the home screen data for HomeContract through five independent fetches. Each passes the
 * caller's map to its own ApiService call and returns the Observable unchanged, so the calls have
 * no required order and share no state.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BannerEntity;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.entity.FirstPageListEntity;
import com.belnetro.yzy.entity.NewRecommendEntity;
import com.belnetro.yzy.ui.contract.HomeContract;

import java.util.HashMap;

import rx.Observable;

public class HomePageServiceImpl implements HomeContract.Model {

    @Override
    public Observable<BannerEntity> fetchBanners(HashMap<String, Object> params) {
        return ApiService.getInstance().getBanners(params);
    }

    @Override
    public Observable<CommodityEntity> fetchCommodities(HashMap<String, Object> params) {
        return ApiService.getInstance().getHomeProductList(params);
    }

    @Override
    public Observable<String> fetchHotKeywords(HashMap<String, Object> params) {
        // Backed by ApiService.getUnreadMessageStatus and typed as a raw String, so the caller
        // must parse the body itself.
        return ApiService.getInstance().getUnreadMessageStatus(params);
    }

    @Override
    public Observable<NewRecommendEntity> fetchNewRecommend(HashMap<String, Object> params) {
        // Yields NewRecommendEntity from the home activity and information call.
        return ApiService.getInstance().getHomeActivityAndInformation(params);
    }

    @Override
    public Observable<FirstPageListEntity> fetchFirstPageList(HashMap<String, Object> params) {
        // Yields FirstPageListEntity from the shop and subject list call.
        return ApiService.getInstance().getShopAndSubjectList(params);
    }

}
