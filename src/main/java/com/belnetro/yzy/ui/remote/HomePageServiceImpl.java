package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BannerEntity;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.entity.FirstPageListEntity;
import com.belnetro.yzy.entity.NewRecommendEntity;
import com.belnetro.yzy.ui.contract.HomeContract;

import java.util.HashMap;

import g.g_2;

/**
 * Home page data. Banners, commodities, keywords, recommendations and the first-page list are
 * separate ApiService calls, so each section is its own request with its own map.
 */
public class HomePageServiceImpl implements HomeContract.Model {

    @Override
    public g_2<BannerEntity> fetchBanners(HashMap<String, Object> params) {
        return ApiService.getInstance().getBanners(params);
    }

    @Override
    public g_2<CommodityEntity> fetchCommodities(HashMap<String, Object> params) {
        return ApiService.getInstance().getCommodities(params);
    }

    /**
     * Keywords arrive as a raw String rather than an entity. Any structure is left to the caller.
     */
    @Override
    public g_2<String> fetchHotKeywords(HashMap<String, Object> params) {
        return ApiService.getInstance().getHotKeywords(params);
    }

    @Override
    public g_2<NewRecommendEntity> fetchNewRecommend(HashMap<String, Object> params) {
        return ApiService.getInstance().getNewRecommend(params);
    }

    @Override
    public g_2<FirstPageListEntity> fetchFirstPageList(HashMap<String, Object> params) {
        return ApiService.getInstance().getFirstPageList(params);
    }

}
