/*
 * Maps a product list response: BaseResult's payload is a list of DatasBean rows, one per product,
 * each with its id, name, label, cover, current and original price, sale counters and reserve
 * status. Every query named in the class comment shares this row, so a field a response omits
 * keeps its Java default: 0 for numbers and null for strings.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * A product list (queryProListByDicId, queryHomeProductList, queryYUProductList and the like).
 */
public class CommodityEntity extends BaseResult<List<CommodityEntity.DatasBean>> {

    public static class DatasBean {

        private int shopcommon_id;
        private String shop_type;
        private String shop_name;
        private String shop_label;
        private String pic_url;
        /**
         * Both prices are doubles, so a value such as 19.9 is held only approximately; format with
         * fixed decimals for display instead of printing the raw double or testing equality with
         * ==.
         */
        private double current_price;
        private double origin_price;
        /**
         * sale_no, final_sale_no and sales_secret are three independent integer counters; the
         * class holds all of them and chooses none.
         */
        private int sale_no;
        private int final_sale_no;
        private int sales_secret;
        /**
         * Left as the raw string from the response, so any check against it is a string
         * comparison.
         */
        private String reserve_status;

        public int getShopcommon_id() {
            return shopcommon_id;
        }

        public void setShopcommon_id(int shopcommon_id) {
            this.shopcommon_id = shopcommon_id;
        }

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_label() {
            return shop_label;
        }

        public void setShop_label(String shop_label) {
            this.shop_label = shop_label;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public double getCurrent_price() {
            return current_price;
        }

        public void setCurrent_price(double current_price) {
            this.current_price = current_price;
        }

        public double getOrigin_price() {
            return origin_price;
        }

        public void setOrigin_price(double origin_price) {
            this.origin_price = origin_price;
        }

        public int getSale_no() {
            return sale_no;
        }

        public void setSale_no(int sale_no) {
            this.sale_no = sale_no;
        }

        public int getFinal_sale_no() {
            return final_sale_no;
        }

        public void setFinal_sale_no(int final_sale_no) {
            this.final_sale_no = final_sale_no;
        }

        public int getSales_secret() {
            return sales_secret;
        }

        public void setSales_secret(int sales_secret) {
            this.sales_secret = sales_secret;
        }

        public String getReserve_status() {
            return reserve_status;
        }

        public void setReserve_status(String reserve_status) {
            this.reserve_status = reserve_status;
        }
    }
}
