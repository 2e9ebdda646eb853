package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.IDoEntity;
import com.belnetro.yzy.ui.contract.IDoContract;

import java.util.HashMap;

import rx.Observable;

public class DoListServiceImpl implements IDoContract.Model {
    /**
     * Yields the same IDoEntity type as DoServiceImpl.requestTask, but it comes from
     * ApiService.getRecommendStars.
     */
    @Override
    public Observable<IDoEntity> requestIDo(HashMap<String, Object> map) {
        return ApiService.getInstance().getRecommendStars(map);
    }

    @Override
    public Observable<BaseResult> requestIDoStatus(HashMap<String, Object> map) {
        return ApiService.getInstance().cancelAttentionStar(map);
    }

    /**
     * Submits through ApiService.saveInterest with the map as given. Only a BaseResult comes back.
     */
    @Override
    public Observable<BaseResult> submitIDoRequest(HashMap<String, Object> map) {
        return ApiService.getInstance().saveInterest(map);
    }
}
