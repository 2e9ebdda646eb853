/*
 * Route path constants for ARouter navigation, each made of a group segment and a screen name;
 * main-module screens use the /main group and points features use /integral.
 */
package com.example.module_base.constant

/**
 * Callers and target screens must use the same string for navigation to resolve, so a changed
 * value has to be changed on both sides.
 */
object ARouterPath {
    /**
     * 主页
     */
    const val MAIN_MAIN_ACTIVITY="/main/MainActivity"
    /**
     * 支持
     */
    const val MAIN_ACTIVITY_SUPORT="/main/SupportListactivity"
    /**
     * 支付页面
     */
    const val MAIN_PAY_ACTIVITY="/main/PayActivity"
    /**
     * 登录页面
     */
    const val MAIN_LOGIN="/main/LoginActivity"
    /**
     * 挨斗
     */
    const val MAIN_IDO="/main/IdoActivity"
    /**
     * 地址管理列表
     */
    const val MAIN_ADDRESS_LIST="/main/AddressListActivity"
    /**
     * 大图
     */
    const val MAIN_BIG_PHOTO="/main/BigPhotoActivity"
    /**
     * 支付成功
     */
    const val MAIN_PAY_SUCCESS="/main/SuccessPayActivity"
    /**
     * 物流
     */
    const val MAIN_LOGISTICS="/main/LogisticsEntity"
    /**
     *  添加和修改地址
     */
    const val MAIN_ADDRESS_CHANGE="/main/NewAddressActivity"

    /**
     * 兑换成功
     */
    const val INTEGRAL_ORDER_LIST="/integral/ExchangeSuccessActivity"
    /**
     * 签到
     */
    const val INTEGRAL_SIGN_IN_ACTIVITY="/integral/SignInActivity"
    /**
     * 积分商品的详情
     */
    const val INTEGRAL_COMMODITY_ACTIVITY="/integral/IntegralCommodityDetailsActivity"


}
