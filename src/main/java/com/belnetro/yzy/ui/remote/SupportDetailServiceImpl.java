/*
 * Serves SupportDetailContract with one stateless call: the map goes to
 * ApiService.getSupportDetail unchanged, and the SupportDetalisEntity Observable is returned as
 * is.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.SupportDetalisEntity;
import com.belnetro.yzy.ui.contract.SupportDetailContract;

import java.util.HashMap;

import rx.Observable;

public class SupportDetailServiceImpl implements SupportDetailContract.Model {
    @Override
    public Observable<SupportDetalisEntity> requestSupportDetail(HashMap<String, Object> map) {
        return ApiService.getInstance().getSupportDetail(map);
    }
}
