/*
 * Describes one order's detail reply as a BaseResult holding a single DatasBean rather than a
 * list. The order carries its number, status, creation time, money fields, consignee and ID-card
 * details, and a list of OrderItemsBean, one per shop product. Each item reuses the order list's
 * CatalogItemsBean for its bought specs and adds a shop product id and a list of AdditionBean
 * extra fields.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * One order (FHADMINM/appOrder/queryOrderDetails): its items and the extra fields (addition) each
 * item asks for.
 */
public class MyOrderDetalisEntity extends BaseResult<MyOrderDetalisEntity.DatasBean> {

    /**
     * The order itself; every field except the item list is text, so amounts such as pay_money,
     * freight and balance_money are held as strings and must be parsed before any sum is made.
     */
    public static class DatasBean {

        private String order_num;
        private String order_status;
        private String create_time;
        private String pay_money;
        private String freight;
        private String balance_money;
        private String consignee;
        private String phone;
        private String address;
        private String idcard_name;
        private String idcard_num;
        /**
         * nowTime is kept as text beside create_time; neither is parsed here, so comparing them
         * needs a parse by the caller.
         */
        private String nowTime;
        /**
         * Stays null until set, so callers walking the items must allow for a missing list as well
         * as an empty one.
         */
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

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getBalance_money() {
            return balance_money;
        }

        public void setBalance_money(String balance_money) {
            this.balance_money = balance_money;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIdcard_name() {
            return idcard_name;
        }

        public void setIdcard_name(String idcard_name) {
            this.idcard_name = idcard_name;
        }

        public String getIdcard_num() {
            return idcard_num;
        }

        public void setIdcard_num(String idcard_num) {
            this.idcard_num = idcard_num;
        }

        public String getNowTime() {
            return nowTime;
        }

        public void setNowTime(String nowTime) {
            this.nowTime = nowTime;
        }

        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        public void setOrderItems(List<OrderItemsBean> orderItems) {
            this.orderItems = orderItems;
        }

        /**
         * One shop product in the order; because catalogItems uses the order list's
         * CatalogItemsBean type, a change to that class also changes this reply's spec fields.
         */
        public static class OrderItemsBean {

            private String shop_name;
            /**
             * The only numeric id in the item, reading 0 when unset; the order list's item has no
             * such field.
             */
            private int shopcommon_id;
            private List<MyOrderEntity.DatasBean.OrderItemsBean.CatalogItemsBean> catalogItems;
            /**
             * Null until set; each entry is an AdditionBean, so it carries whatever fields
             * XinDingJinWeiKuanEntity.AdditionDataBean declares and nothing more.
             */
            private List<AdditionBean> addition;

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public int getShopcommon_id() {
                return shopcommon_id;
            }

            public void setShopcommon_id(int shopcommon_id) {
                this.shopcommon_id = shopcommon_id;
            }

            public List<MyOrderEntity.DatasBean.OrderItemsBean.CatalogItemsBean> getCatalogItems() {
                return catalogItems;
            }

            public void setCatalogItems(List<MyOrderEntity.DatasBean.OrderItemsBean.CatalogItemsBean> catalogItems) {
                this.catalogItems = catalogItems;
            }

            public List<AdditionBean> getAddition() {
                return addition;
            }

            public void setAddition(List<AdditionBean> addition) {
                this.addition = addition;
            }

            /**
             * An extra field of the order item, the same shape as the one sent back when it is edited.
             */
            public static class AdditionBean extends XinDingJinWeiKuanEntity.AdditionDataBean {
            }
        }
    }
}
