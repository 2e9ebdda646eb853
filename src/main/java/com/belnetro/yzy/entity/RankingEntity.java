/*
 * Describes a product's buyer ranking as a BaseResult whose payload is a list of DatasBean rows,
 * each with a buyer's head image, nickname and money amount.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * The buyer ranking of a product (FHADMINM/appProduct/queryShopRecordList).
 */
public class RankingEntity extends BaseResult<List<RankingEntity.DatasBean>> {

    public static class DatasBean {

        private String head_img;
        private String nick_name;
        /**
         * Text, so ordering buyers by amount needs a parse; nothing here sorts the list.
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
