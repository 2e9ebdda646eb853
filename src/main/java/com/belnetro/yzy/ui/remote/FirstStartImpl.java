/*
 * Loads the exclusive shop list: requestSpecialFirstStart forwards its map unchanged to
 * getExclusiveShopList and returns a SoleFirstStartEntity Observable, keeping no state.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.SoleFirstStartEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.SpecialShopContract;

import java.util.HashMap;

public class FirstStartImpl implements SpecialShopContract.Model {
    @Override
    public rx.Observable<SoleFirstStartEntity> requestSpecialFirstStart(HashMap<String, Object> params) {
        return ApiService.getInstance().getExclusiveShopList(params);
    }
}
