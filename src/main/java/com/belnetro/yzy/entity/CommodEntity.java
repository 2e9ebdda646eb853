/*
 * Holds a product's buyer ranking as a bare list of rows, each with the buyer's avatar, nickname
 * and amount spent. It extends no response wrapper, unlike its sibling entities, so recordPd sits
 * at the top level and stays null until set.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * The buyer ranking of a product: one row per buyer with the amount spent.
 */
public class CommodEntity {

    private List<RecordPdBean> recordPd;

    public List<RecordPdBean> getRecordPd() {
        return recordPd;
    }

    public void setRecordPd(List<RecordPdBean> recordPd) {
        this.recordPd = recordPd;
    }

    public static class RecordPdBean {

        private String head_img;
        private String nick_name;
        /**
         * Text, not a number: compared as strings, "9" orders after "10", so rank or sum these
         * only after parsing.
         */
        private String money;

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
