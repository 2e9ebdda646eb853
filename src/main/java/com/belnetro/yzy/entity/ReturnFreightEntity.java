/*
 * Describes an order's freight reply as a BaseResult holding one DatasBean whose single freight
 * field is text and must be parsed before use in a sum.
 */
package com.belnetro.yzy.entity;

/**
 * The freight of an order to confirm (FHADMINM/appAffiremOrder/affirmOrderFreight).
 */
public class ReturnFreightEntity extends BaseResult<ReturnFreightEntity.DatasBean> {

    public static class DatasBean {

        private String freight;

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }
    }
}
