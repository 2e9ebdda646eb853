package com.example.module_base.entity

/** The integral goods the user keeps as favourites (aidouapi/userIntegralGoods/collectionList). */
class CollectionIntegralListEntity : CommodityIntegralEntity()
