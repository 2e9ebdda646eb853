package com.example.module_base.api.retrofit;

import com.belnetro.yzy.network.ApiClient;
import com.example.module_base.base.BaseResponse;
import com.example.module_base.entity.CommodityIntegralEntity;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The aidouapi calls of the shared module, on the same client as ApiService.
 */
public interface RetrofitHttp {

    static RetrofitHttp getInstance() {
        return ApiClient.get(RetrofitHttp.class);
    }

    /**
     * Moves an order to another address.
     */
    @FormUrlEncoded
    @POST("aidouapi/appOrder/updateOrderAddress")
    Observable<BaseResponse> changeOrderAddress(@FieldMap HashMap<String, Object> params);

    /**
     * The integral goods of one idol (idolId), after integralGoodsId when one is given.
     */
    @FormUrlEncoded
    @POST("aidouapi/userIntegralGoods/list")
    Observable<CommodityIntegralEntity> queryIdoIntegralCommodity(@FieldMap HashMap<String, Object> params);
}
