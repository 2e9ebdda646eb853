package com.belnetro.yzy.entity;

/**
 * Discounted products (FHADMINM/appProduct/queryDiscProList): the same product list.
 */
public class PreferentiaEntity extends CommodityEntity {
}
