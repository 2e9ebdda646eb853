/*
 * Holds the relative endpoint paths of the sign-in and points service. They cover sign-in and
 * make-up sign-in, the points balance and history, daily tasks, and the points shop's goods,
 * freight, orders, payment and favourites.
 */
package com.example.module_signin.net

/**
 * No path starts with a slash, so when used as a Retrofit path each one resolves under the base
 * URL's own path instead of replacing it. The base URL in SignInRetrofitHttp ends with a slash, as
 * Retrofit requires.
 */
object UrlPathConstant {
    /**签到  */
    const val SIGNIN = "aidouapi/userintegrated/attendance"

    /**签到信息  */
    const val SIGNIN_LIST = "aidouapi/userintegrated/attendancelist"

    /**积分接口  */
    const val INTEGRAL_LIST = "aidouapi/userintegrated/integrallist"

    /**补签接口  */
    const val SIGNIN_REMAIN = "aidouapi/userintegrated/retroactive"

    /**用户积分接口  */
    const val INTEGRAL_USER = "aidouapi/userintegrated/integralinfo"

    /**任务列表接口  */
    const val TASK_DAILY = "aidouapi/userintegrated/dailytasklist"

    /**积分商城详情  */
    const val INTEGRAL_COMMODITY_DETAILS = "aidouapi/userIntegralGoods/findDetailed"

    /**兑换商品列表  */
    const val INTEGRAL_COMMODITY_LIST = "aidouapi/userIntegralGoods/list"

    /**积分运费查询  */
    const val INTEGRAL_COMMODITY_FREIGHT = "aidouapi/appOrder/integralFreight"

    /**积分商城下单  */
    const val INTEGRAL_PLACE_ORDER = "aidouapi/appOrder/integralOrder"

    /**创建支付宝订单  */
    const val CREATE_ORDER_ALI = "aidouapi/appPay/alipay"

    /**创建微信订单  */
    const val CREATE_ORDER_WX = "aidouapi/appPay/wxPay"

    /**积分商城订单列表  */
    const val INTEGRAL_EX_RECORDS = "aidouapi/appOrder/integralOrderList"

    /**积分商城订单详情  */
    const val INTEGRAL_ORDER_DETAILS = "aidouapi/appOrder/integralOrderDetails"

    /**添加删除收藏  */
    const val COLLECTION_INTEGRAL_COMMODITY = "aidouapi/userIntegralGoods/collection"

    /**积分收藏商品列表  */
    const val COLLECTION_INTEGRAL_COMMODITY_LIST = "aidouapi/userIntegralGoods/collectionList"

    /**确认收货  */
    const val CONFIRM_RECEIPT = "aidouapi/appOrder/confirmIntegralOrder"
}
