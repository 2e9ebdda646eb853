/*
 * Declares the points-related Retrofit calls: each POSTs form-encoded fields to a path and returns
 * an RxJava Observable of the parsed result entity, so nothing is sent until it is subscribed to.
 * All but getIntegralUser take their fields as one map, leaving the field names to the caller;
 * getIntegralUser sends only the usKey field. Paths come from UrlPathConstant, except for
 * getDefaultAddress, which names its path literally.
 */
package com.example.module_signin.net

import com.example.module_base.base.BaseResponse
import com.example.module_base.entity.AddressDefaultEntity
import com.example.module_base.entity.CollectionIntegralListEntity
import com.example.module_signin.entity.result.IntegralCommodityDetailsEntity
import com.example.module_signin.entity.result.IntegralCommodityListEntity
import com.example.module_signin.entity.result.IntegralExRecordsEntity
import com.example.module_signin.entity.result.IntegralFreightEntity
import com.example.module_signin.entity.result.IntegralListEntity
import com.example.module_signin.entity.result.IntegralUserEntity
import com.example.module_signin.entity.result.OrderAliEntity
import com.example.module_signin.entity.result.OrderWxEntity
import com.example.module_signin.entity.result.PlaceAnOrderEntity
import com.example.module_signin.entity.result.SignInListResultEntity
import com.example.module_signin.entity.result.TaskDailyEntity
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

/**
 * The points (integral) calls, on the paths of UrlPathConstant. Each takes its form fields as a
 * map; a null value in it makes Retrofit refuse the call.
 */
interface SignInApi {

    @FormUrlEncoded
    @POST(UrlPathConstant.INTEGRAL_COMMODITY_DETAILS)
    fun getCommodityDetails(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<IntegralCommodityDetailsEntity>

    /**
     * Shares its path with cancelIntegralCollection, so collecting and cancelling differ only in
     * the fields the caller sends.
     */
    @FormUrlEncoded
    @POST(UrlPathConstant.COLLECTION_INTEGRAL_COMMODITY)
    fun collectIntegralCommodity(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse>

    /**
     * Same path and result type as collectIntegralCommodity; only the map differs between the two
     * calls.
     */
    @FormUrlEncoded
    @POST(UrlPathConstant.COLLECTION_INTEGRAL_COMMODITY)
    fun cancelIntegralCollection(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse>

    @FormUrlEncoded
    @POST(UrlPathConstant.COLLECTION_INTEGRAL_COMMODITY_LIST)
    fun getCollectionIntegralList(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<CollectionIntegralListEntity>

    /**
     * Answers with a plain BaseResponse, like the collection, sign-in and make-up calls.
     */
    @FormUrlEncoded
    @POST(UrlPathConstant.CONFIRM_RECEIPT)
    fun confirmReceipt(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse>

    @FormUrlEncoded
    @POST(UrlPathConstant.INTEGRAL_EX_RECORDS)
    fun getOrderRecords(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<IntegralExRecordsEntity>

    /**
     * Returns a PlaceAnOrderEntity; getAliOrder and getWxOrder post to their own paths and return
     * their own order entities.
     */
    @FormUrlEncoded
    @POST(UrlPathConstant.INTEGRAL_PLACE_ORDER)
    fun placeOrder(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<PlaceAnOrderEntity>

    @FormUrlEncoded
    @POST(UrlPathConstant.CREATE_ORDER_ALI)
    fun getAliOrder(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<OrderAliEntity>

    @FormUrlEncoded
    @POST(UrlPathConstant.CREATE_ORDER_WX)
    fun getWxOrder(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<OrderWxEntity>

    /**
     * Returns IntegralCommodityListEntity, the type that SignInActivity.showCommodityList pages
     * through.
     */
    @FormUrlEncoded
    @POST(UrlPathConstant.INTEGRAL_COMMODITY_LIST)
    fun getCommodityList(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<IntegralCommodityListEntity>

    @FormUrlEncoded
    @POST(UrlPathConstant.INTEGRAL_COMMODITY_FREIGHT)
    fun getFreight(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<IntegralFreightEntity>

    /**
     * The default address, from the shop's address service.
     */
    @FormUrlEncoded
    @POST("FHADMINM/appAddress/defaultAddress")
    fun getDefaultAddress(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<AddressDefaultEntity>

    @FormUrlEncoded
    @POST(UrlPathConstant.INTEGRAL_LIST)
    fun getIntegralList(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<IntegralListEntity>

    /**
     * The only call with a single named field: the token goes out as usKey rather than through a
     * map.
     */
    @FormUrlEncoded
    @POST(UrlPathConstant.INTEGRAL_USER)
    fun getIntegralUser(@Field("usKey") token: String): Observable<IntegralUserEntity>

    @FormUrlEncoded
    @POST(UrlPathConstant.SIGNIN)
    fun signIn(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse>

    /** A make-up sign-in of a missed day of this month ("day"). */
    @FormUrlEncoded
    @POST(UrlPathConstant.SIGNIN_REMAIN)
    fun signInRemain(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse>

    /**
     * Returns SignInListResultEntity, from which showSignInList reads attendanceList and
     * signInNumRemaining.
     */
    @FormUrlEncoded
    @POST(UrlPathConstant.SIGNIN_LIST)
    fun getSignInList(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<SignInListResultEntity>

    /**
     * Returns TaskDailyEntity, whose datas become task rows in SignInActivity.showTaskList.
     */
    @FormUrlEncoded
    @POST(UrlPathConstant.TASK_DAILY)
    fun getTaskDaily(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<TaskDailyEntity>
}
