/*
 * Acts as the DuJiaShouFaContract model: a stateless class whose single method returns the
 * ApiService Observable, so results and errors reach the caller only through that stream.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.NewDuJiaShouFaEntity;
import com.belnetro.yzy.ui.contract.DuJiaShouFaContract;

import java.util.HashMap;

import rx.Observable;

/**
 * Passes the map to ApiService.getShopExclusiveList unchanged. The result type is NewDuJiaShouFaEntity.
 */
public class DuJiaShouFaServiceImpl implements DuJiaShouFaContract.Model {

    @Override
    public Observable<NewDuJiaShouFaEntity> fetchDuJiaShouFa(HashMap<String, Object> params) {
        return ApiService.getInstance().getShopExclusiveList(params);
    }

}
