/*
 * Carries the bean record list through BaseResult's list type argument, plus a separate int money
 * field. Each record holds its description, time, sign and amount as strings.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * The user's bean (coin) records (FHADMINM/appUserCenter/myYDMoneyList): money_type is the sign,
 * money_no the amount.
 */
public class MyBeanEntity extends BaseResult<List<MyBeanEntity.DatasBean>> {

    /**
     * An int, while each record's amount is text, so comparing or summing against the records
     * requires parsing them first.
     */
    private int money;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public static class DatasBean {

        private String description;
        private String creat_time;
        /**
         * The sign and the amount are both strings, so a signed number can only be built by
         * combining them after parsing money_no.
         */
        private String money_type;
        private String money_no;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCreat_time() {
            return creat_time;
        }

        public void setCreat_time(String creat_time) {
            this.creat_time = creat_time;
        }

        public String getMoney_type() {
            return money_type;
        }

        public void setMoney_type(String money_type) {
            this.money_type = money_type;
        }

        public String getMoney_no() {
            return money_no;
        }

        public void setMoney_no(String money_no) {
            this.money_no = money_no;
        }
    }
}
