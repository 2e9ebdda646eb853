package com.belnetro.yzy.entity;

/**
 * The products of an exclusive first release (FHADMINM/appProduct/queryExclusivelShopList): the
 * same product list.
 */
public class SoleFirstStartEntity extends CommodityEntity {
}
