/*
 * Describes a submitted order's reply as a BaseResult holding one DatasBean with the order number
 * and the amount to pay; PayBuyEntity inherits this same shape.
 */
package com.belnetro.yzy.entity;

/**
 * A submitted order to pay (FHADMINM/appAffiremOrder/submitOrder): its number and the amount due.
 */
public class PayEntity extends BaseResult<PayEntity.DatasBean> {

    public static class DatasBean {

        private String order_num;
        /**
         * Text, so it must be parsed before use as a number; it reads null until set.
         */
        private String pay_money;

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }
    }
}
