package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.CommodityContract;

import java.util.HashMap;

/**
 * Commodity detail model. It uses getYuProductList3, not the list or cart calls.
 */
public class CommodityDetailImpl implements CommodityContract.Model {
    @Override
    public rx.Observable<CommodityEntity> requestCommodity(HashMap<String, Object> params) {
        return ApiService.getInstance().getYuProductList3(params);
    }
}
