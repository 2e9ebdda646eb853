package com.belnetro.yzy.entity;

/**
 * A submitted buy-now, deposit or balance order to pay (submitImmediatelyOrder, submitWKOrder): the
 * same reply as PayEntity.
 */
public class PayBuyEntity extends PayEntity {
}
