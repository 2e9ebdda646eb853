/*
 * Manages the stored ID card list: fetchIdCardList reads it with getIdCardList and
 * fetchDeleteResult removes one with deleteIdCard. Deleting emits only BaseResult, so the list has
 * to be fetched again to reflect the change.
 */
package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.IdCardListDataEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.IdCardContract;

import java.util.HashMap;

public class IdCardImpl implements IdCardContract.IdCardModel {
    @Override
    public rx.Observable<IdCardListDataEntity> fetchIdCardList(HashMap<String, Object> params) {
        return ApiService.getInstance().getIdCardList(params);
    }

    @Override
    public rx.Observable<BaseResult> fetchDeleteResult(HashMap<String, Object> params) {
        return ApiService.getInstance().deleteIdCard(params);
    }
}
