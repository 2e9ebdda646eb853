package com.belnetro.yzy.ui.remote;

import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CartEntity;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.CartCommodityContract;

import java.util.HashMap;

/**
 * Cart model. Every call forwards the caller's map unchanged and returns ApiService's result.
 */
public class CartImpl implements CartCommodityContract.CartCommodityModel {

    @Override
    public rx.Observable<CartEntity> fetchCart(HashMap<String, Object> params) {
        return ApiService.getInstance().getCartList(params);
    }

    @Override
    public rx.Observable<BaseResult> editCartItem(HashMap<String, Object> params) {
        // Editing a count and collecting return only a BaseResult, so the cart must be fetched again to
        // show the new state.
        return ApiService.getInstance().editCartItem(params);
    }

    @Override
    public rx.Observable<BaseResult> deleteCartItem(HashMap<String, Object> params) {
        return ApiService.getInstance().deleteCartItem(params);
    }

    @Override
    public rx.Observable<BaseResult> saveCollection(HashMap<String, Object> params) {
        return ApiService.getInstance().saveCollection(params);
    }

    @Override
    public rx.Observable<CommodityEntity> fetchCommodity(HashMap<String, Object> params) {
        // Cart commodities come from getCarRecordProducts, not getProductsByDictId, though both
        // return CommodityEntity.
        return ApiService.getInstance().getCarRecordProducts(params);
    }
}
