package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.DepositEntity;
import com.belnetro.yzy.entity.ProductclassEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.ProductClassContract;

import java.util.HashMap;

/**
 * Product class model. It covers class listing plus deposit info, adding to the cart and the
 * favourite.
 */
public class ProductClassImpl implements ProductClassContract.ProductClassModel {

    @Override
    public rx.Observable<ProductclassEntity> fetchProductClasses(HashMap<String, Object> params) {
        return ApiService.getInstance().getProductCategory(params);
    }

    @Override
    public rx.Observable<DepositEntity> fetchDeposit(HashMap<String, Object> params) {
        // This is the same ApiService call as DepositImpl.fetchDepositInfo.
        return ApiService.getInstance().getDepositDetail(params);
    }

    @Override
    public rx.Observable<BaseResult> addCartItem(HashMap<String, Object> params) {
        return ApiService.getInstance().addCartItem(params);
    }

    @Override
    public rx.Observable<BaseResult> saveCollection(HashMap<String, Object> params) {
        // The favourite and the cart are separate calls, and each returns only a BaseResult.
        return ApiService.getInstance().saveCollection(params);
    }
}
