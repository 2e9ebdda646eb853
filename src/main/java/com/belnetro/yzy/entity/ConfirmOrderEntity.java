/*
 * Maps the order confirmation payload as a tree: one ShopDataBean with a list of shops, each
 * naming the shop and holding its cart lines in cartInfo and the extra details the order asks for
 * in additionBeanList. Nothing here computes totals; each line only holds a price and a quantity
 * from which one can be worked out.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * The items of an order to confirm (FHADMINM/appAffiremOrder/affirmOrderItems), by shop.
 */
public class ConfirmOrderEntity extends BaseResult<ConfirmOrderEntity.ShopDataBean> {

    public static class ShopDataBean {

        /**
         * Null when the response omits it; an order with no shops is an empty list, which is not
         * the same as a missing one.
         */
        private List<ShopsBean> shops;

        public List<ShopsBean> getShops() {
            return shops;
        }

        public void setShops(List<ShopsBean> shops) {
            this.shops = shops;
        }

        public static class ShopsBean {

            private String shop_name;
            private List<CartInfoBean> cartInfo;
            /**
             * Typed as AdditionBean, which adds nothing to
             * XinDingJinWeiKuanEntity.AdditionDataBean, so each entry has exactly that parent's
             * fields.
             */
            private List<AdditionBean> additionBeanList;

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public List<CartInfoBean> getCartInfo() {
                return cartInfo;
            }

            public void setCartInfo(List<CartInfoBean> cartInfo) {
                this.cartInfo = cartInfo;
            }

            public List<AdditionBean> getAdditionBeanList() {
                return additionBeanList;
            }

            public void setAdditionBeanList(List<AdditionBean> additionBeanList) {
                this.additionBeanList = additionBeanList;
            }

            public static class CartInfoBean {

                /**
                 * Each line repeats a shop_name of its own next to ShopsBean.shop_name; the two
                 * are held separately and never reconciled here.
                 */
                private String shop_name;
                private String shop_label;
                private String catalog_title;
                private String caralog_img;
                /**
                 * The unit price is text while the quantity is an int, so a line total needs
                 * parsing first: "12.50" with quantity_count 3 gives 37.50, most exactly computed
                 * with BigDecimal rather than double.
                 */
                private String unint_price;
                private int quantity_count;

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

                public String getCatalog_title() {
                    return catalog_title;
                }

                public void setCatalog_title(String catalog_title) {
                    this.catalog_title = catalog_title;
                }

                public String getCaralog_img() {
                    return caralog_img;
                }

                public void setCaralog_img(String caralog_img) {
                    this.caralog_img = caralog_img;
                }

                public String getUnint_price() {
                    return unint_price;
                }

                public void setUnint_price(String unint_price) {
                    this.unint_price = unint_price;
                }

                public int getQuantity_count() {
                    return quantity_count;
                }

                public void setQuantity_count(int quantity_count) {
                    this.quantity_count = quantity_count;
                }
            }

            /**
             * An extra field the order asks for (e.g. an ID number).
             */
            public static class AdditionBean extends XinDingJinWeiKuanEntity.AdditionDataBean {
            }
        }
    }
}
