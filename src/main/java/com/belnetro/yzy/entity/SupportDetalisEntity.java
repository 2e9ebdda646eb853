/*
 * Carries one support activity's response. The BaseResult payload is a DatasBean that adds three
 * string fields to the product detail fields it inherits from DepositEntity.DatasBean. The idol
 * list sits beside that payload, on the outer result, so it is read from the response object and
 * not from getData-style payload access.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * A support activity (FHADMINM/appProduct/querySupportDetail): the product's detail fields, the
 * amount raised against the target until end_time, and the linked idols.
 */
public class SupportDetalisEntity extends BaseResult<SupportDetalisEntity.DatasBean> {

    private List<DepositEntity.IdolsBean> idols;

    public List<DepositEntity.IdolsBean> getIdols() {
        return idols;
    }

    public void setIdols(List<DepositEntity.IdolsBean> idols) {
        this.idols = idols;
    }

    public static class DatasBean extends DepositEntity.DatasBean {

        /**
         * The amounts stay strings as sent, so a caller computing progress toward the target has
         * to parse both first.
         */
        private String raised_money;
        private String target_money;
        private String end_time;

        public String getRaised_money() {
            return raised_money;
        }

        public void setRaised_money(String raised_money) {
            this.raised_money = raised_money;
        }

        public String getTarget_money() {
            return target_money;
        }

        public void setTarget_money(String target_money) {
            this.target_money = target_money;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
