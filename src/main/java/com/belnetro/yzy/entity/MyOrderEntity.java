/*
 * Describes the order list reply as a BaseResult whose payload is a list of orders, nested three
 * levels deep: each DatasBean order holds OrderItemsBean groups by shop, and each group holds
 * CatalogItemsBean rows for the specs bought. The innermost row is also reused by the order detail
 * reply, so its fields serve both. Every scalar value except shop_count is text, and all lists
 * stay null until set.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * The user's orders (FHADMINM/appOrder/queryOrderList), by order and shop, with the bought specs.
 */
public class MyOrderEntity extends BaseResult<List<MyOrderEntity.DatasBean>> {

    /**
     * One order with its number, status, creation time, amount paid and shop groups; the setters
     * store each value as given, with no checks.
     */
    public static class DatasBean {

        private String order_num;
        private String order_status;
        private String create_time;
        /**
         * pay_money is a string, so totals or comparisons need a parse, and the caller has to
         * handle a null or non-numeric value.
         */
        private String pay_money;
        private List<OrderItemsBean> orderItems;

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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        public void setOrderItems(List<OrderItemsBean> orderItems) {
            this.orderItems = orderItems;
        }

        /**
         * A shop group inside the order; it carries only the shop name and that shop's spec rows.
         */
        public static class OrderItemsBean {

            private String shop_name;
            private List<CatalogItemsBean> catalogItems;

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public List<CatalogItemsBean> getCatalogItems() {
                return catalogItems;
            }

            public void setCatalogItems(List<CatalogItemsBean> catalogItems) {
                this.catalogItems = catalogItems;
            }

            /**
             * One bought spec; it carries its own shop_name and order_status besides those of the
             * group and the order, and nothing in it links the row back to its parents.
             */
            public static class CatalogItemsBean {

                private String shop_name;
                private String shop_label;
                private String catalog_name;
                private String catalog_img;
                /**
                 * current_price is text as well, and it is not multiplied by shop_count anywhere
                 * here, so a line total needs both values parsed.
                 */
                private String current_price;
                /**
                 * The count of this spec bought and the only number in the row; it reads 0 when
                 * unset.
                 */
                private int shop_count;
                private String order_status;
                /**
                 * final_start_time, final_end_time and nowTime are all text and nothing here
                 * parses or compares them, so any check of whether nowTime falls between the other
                 * two must parse all three in the same format.
                 */
                private String final_start_time;
                private String final_end_time;
                private String nowTime;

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

                public String getCatalog_name() {
                    return catalog_name;
                }

                public void setCatalog_name(String catalog_name) {
                    this.catalog_name = catalog_name;
                }

                public String getCatalog_img() {
                    return catalog_img;
                }

                public void setCatalog_img(String catalog_img) {
                    this.catalog_img = catalog_img;
                }

                public String getCurrent_price() {
                    return current_price;
                }

                public void setCurrent_price(String current_price) {
                    this.current_price = current_price;
                }

                public int getShop_count() {
                    return shop_count;
                }

                public void setShop_count(int shop_count) {
                    this.shop_count = shop_count;
                }

                public String getOrder_status() {
                    return order_status;
                }

                public void setOrder_status(String order_status) {
                    this.order_status = order_status;
                }

                public String getFinal_start_time() {
                    return final_start_time;
                }

                public void setFinal_start_time(String final_start_time) {
                    this.final_start_time = final_start_time;
                }

                public String getFinal_end_time() {
                    return final_end_time;
                }

                public void setFinal_end_time(String final_end_time) {
                    this.final_end_time = final_end_time;
                }

                public String getNowTime() {
                    return nowTime;
                }

                public void setNowTime(String nowTime) {
                    this.nowTime = nowTime;
                }
            }
        }
    }
}
