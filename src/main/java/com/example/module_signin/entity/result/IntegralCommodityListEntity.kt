package com.example.module_signin.entity.result

import com.example.module_base.entity.CommodityIntegralEntity

/** The goods of the integral shop (aidouapi/userIntegralGoods/list). */
class IntegralCommodityListEntity : CommodityIntegralEntity()
