package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.IdoHeadEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.IdoHeadContract;

import java.util.HashMap;

/**
 * Thin model for the head screen. Each call hands the caller's map to ApiService.getInstance()
 * unchanged and returns its stream.
 */
public class HeadRemoteSource implements IdoHeadContract.IdoHeadModel {
    @Override
    public rx.Observable<IdoHeadEntity> fetchIdoHead(HashMap<String, Object> param) {
        return ApiService.getInstance().getIdolInfo(param);
    }

    @Override
    public rx.Observable<BaseResult> requestFollow(HashMap<String, Object> param) {
        return ApiService.getInstance().cancelAttentionStar(param);
    }
}
