/*
 * Serves the follow model of MyFollowContract, with two list fetches and two follow requests. Each
 * passes its map straight to ApiService and keeps no state, so the lists are not updated here
 * after a follow call.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.MyFollowIdoEntity;
import com.belnetro.yzy.entity.MyFollowOfficialEntity;
import com.belnetro.yzy.ui.contract.MyFollowContract;

import java.util.HashMap;

import rx.Observable;

public class FollowServiceImpl implements MyFollowContract.Model {

    @Override
    public Observable<MyFollowIdoEntity> fetchMyFollowIdo(HashMap<String, Object> params) {
        return ApiService.getInstance().getMyIdoList(params);
    }

    @Override
    public Observable<MyFollowOfficialEntity> fetchMyFollowOfficial(HashMap<String, Object> params) {
        // Returns MyFollowOfficialEntity, a different type from the ido list, so the two lists are
        // parsed separately.
        return ApiService.getInstance().getMyOfficialAuthList(params);
    }

    @Override
    public Observable<BaseResult> requestFollowIdo(HashMap<String, Object> params) {
        // Shares ApiService.cancelAttentionStar with DoServiceImpl.requestTaskStatus and
        // SettingsServiceImpl.requestIntegralDetail.
        return ApiService.getInstance().cancelAttentionStar(params);
    }

    @Override
    public Observable<BaseResult> requestFollowOfficial(HashMap<String, Object> params) {
        // Shares ApiService.attentionThirdAuth with SettingsServiceImpl.requestRedeemResult.
        return ApiService.getInstance().attentionThirdAuth(params);
    }

}
