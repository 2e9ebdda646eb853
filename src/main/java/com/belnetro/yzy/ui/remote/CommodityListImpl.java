package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.CommodityCountContract;

import java.util.HashMap;

/**
 * Commodity list model. It forwards the map unchanged to getProductsByDictId on ApiService.
 */
public class CommodityListImpl implements CommodityCountContract.CommodityCountModel {
    @Override
    public rx.Observable<CommodityEntity> fetchCommodity(HashMap<String, Object> params) {
        return ApiService.getInstance().getProductsByDictId(params);
    }
}
