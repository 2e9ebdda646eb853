/*
 * Serves VideoDetailContract with four independent fetches. Each passes the map to ApiService
 * unchanged and returns its Observable, with no state or required call order.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.QueryDebutEntity;
import com.belnetro.yzy.entity.VideoDetailEntity;
import com.belnetro.yzy.entity.VideoShopEntity;
import com.belnetro.yzy.ui.contract.VideoDetailContract;

import java.util.HashMap;

import rx.Observable;

public class VideoServiceImpl implements VideoDetailContract.Model {
    @Override
    public Observable<VideoDetailEntity> requestVideoDetail(HashMap<String, Object> param) {
        // Videos and shops come back as separate entity types from separate calls, so a screen
        // showing both makes two requests.
        return ApiService.getInstance().getSubjectDetailVideos(param);
    }

    @Override
    public Observable<VideoShopEntity> requestVideoShop(HashMap<String, Object> param) {
        return ApiService.getInstance().getSubjectDetailShops(param);
    }

    @Override
    public Observable<QueryDebutEntity> requestDebut(HashMap<String, Object> param) {
        // Yields QueryDebutEntity from getExclusiveInfo.
        return ApiService.getInstance().getExclusiveInfo(param);
    }

    @Override
    public Observable<QueryDebutEntity> requestDebutList(HashMap<String, Object> param) {
        // Yields the same QueryDebutEntity type from a different call, getExclusiveSubInfo, so one
        // type carries both responses.
        return ApiService.getInstance().getExclusiveSubInfo(param);
    }

}
