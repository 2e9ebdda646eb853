/*
 * Describes the old-system order list as a BaseResult whose payload is a flat list of DatasBean
 * rows. Unlike the current order list, each row holds one product directly, with its name and spec
 * image, instead of shop groups and spec rows.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * The user's orders from the old system (FHADMINM/appOrder/queryOldOrderList).
 */
public class OldOrderEntity extends BaseResult<List<OldOrderEntity.DatasBean>> {

    /**
     * One old order; every field is text, including total_money and create_time, so sums and date
     * sorts need parsing, and each field reads null until set.
     */
    public static class DatasBean {

        private String order_num;
        private String order_status;
        private String shop_name;
        private String catalog_img;
        private String total_money;
        private String create_time;

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getCatalog_img() {
            return catalog_img;
        }

        public void setCatalog_img(String catalog_img) {
            this.catalog_img = catalog_img;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
