/*
 * Serves the task model of TaskContract by passing each map to ApiService unchanged and returning
 * the Observable, with no state kept.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.IDoEntity;
import com.belnetro.yzy.ui.contract.TaskContract;

import java.util.HashMap;

import rx.Observable;

public class DoServiceImpl implements TaskContract.Model {
    @Override
    public Observable<IDoEntity> requestTask(HashMap<String, Object> map) {
        return ApiService.getInstance().searchAllStars(map);
    }

    @Override
    public Observable<BaseResult> requestTaskStatus(HashMap<String, Object> map) {
        // Shares ApiService.cancelAttentionStar with DoListServiceImpl,
        // FollowServiceImpl.requestFollowIdo and SettingsServiceImpl.requestIntegralDetail.
        return ApiService.getInstance().cancelAttentionStar(map);
    }
}
