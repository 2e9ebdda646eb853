package com.belnetro.yzy.entity;

import java.util.List;

/**
 * One order (FHADMINM/appOrder/queryOrderDetails): its items and the extra fields (addition) each
 * item asks for.
 */
public class MyOrderDetalisEntity extends BaseResult<MyOrderDetalisEntity.DatasBean> {

    public static class DatasBean {

        private String order_num;
        private String order_status;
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

        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        public void setOrderItems(List<OrderItemsBean> orderItems) {
            this.orderItems = orderItems;
        }

        public static class OrderItemsBean {

            private String shop_name;
            private List<AdditionBean> addition;

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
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
