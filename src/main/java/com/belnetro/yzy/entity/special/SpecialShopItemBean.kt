package com.belnetro.yzy.entity.special

/**
 * A product of a subject or exclusive release. reserveStatus 2 is the balance phase of a presale,
 * salesSecret "1" hides the sold count; with is the image side in pixels, set by the screen.
 */
class SpecialShopItemBean {
    var shopcommonId = ""
    var shopType = ""
    var shopName = ""
    var shopLabel = ""
    var imageUrl = ""
    var currentPrice = ""
    var saleNo = 0
    var finalSaleNo = 0
    var salesSecret = ""
    var reserveStatus = 0
    var with = 0
}
