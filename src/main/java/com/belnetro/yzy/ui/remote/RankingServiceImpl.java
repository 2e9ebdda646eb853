package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.RankingEntity;
import com.belnetro.yzy.ui.contract.RankingContract;

import java.util.HashMap;

import rx.Observable;

/**
 * Passes the map to ApiService.getShopRankings with no checks or defaults added here.
 */
public class RankingServiceImpl implements RankingContract.Model {

    @Override
    public Observable<RankingEntity> fetchRanking(HashMap<String, Object> params) {
        return ApiService.getInstance().getShopRankings(params);
    }

}
