/*
 * Models the cart reply as two lists. The inherited datas holds shop groups, each with a cartInfo
 * list of items, while invalidCartsData is an extra top-level field beside datas with its own
 * slimmer bean. Walking the cart means iterating datas, then each group's cartInfo; invalid
 * entries sit outside that structure. Every accessor stores or returns its field as is.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * The shopping cart (FHADMINM/appShoppingCart/cartsShoppingList): items grouped by shop in datas,
 * and the items no longer on sale in invalidCartsData.
 */
public class CartEntity extends BaseResult<List<CartEntity.DatasBean>> {

    /**
     * Declared on CartEntity itself, not inside datas, so it is read with getInvalidCartsData() on
     * the outer object; it is null if never set.
     */
    private List<InvalidCartsDataBean> invalidCartsData;

    public List<InvalidCartsDataBean> getInvalidCartsData() {
        return invalidCartsData;
    }

    public void setInvalidCartsData(List<InvalidCartsDataBean> invalidCartsData) {
        this.invalidCartsData = invalidCartsData;
    }

    public static class DatasBean {

        private String shop_name;
        /**
         * Stays null if never set; each item in it also carries its own shop_name beside the
         * group's.
         */
        private List<CartInfoBean> cartInfo;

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

        public static class CartInfoBean {

            /**
             * cart_id, ssc_id and shopcommon_id are three separate int ids, each defaulting to 0
             * when absent.
             */
            private int cart_id;
            private int ssc_id;
            private int shopcommon_id;
            private String shop_name;
            private String catalog_title;
            private String catalog_img;
            /**
             * unint_price is a double and quantity_count an int; no total is computed here, so any
             * line sum is left to the caller.
             */
            private double unint_price;
            private int quantity_count;
            /**
             * Starts false, so every item is unchecked until setCheck(true) is called; the
             * accessors are isCheck and setCheck.
             */
            private boolean isCheck;

            public int getCart_id() {
                return cart_id;
            }

            public void setCart_id(int cart_id) {
                this.cart_id = cart_id;
            }

            public int getSsc_id() {
                return ssc_id;
            }

            public void setSsc_id(int ssc_id) {
                this.ssc_id = ssc_id;
            }

            public int getShopcommon_id() {
                return shopcommon_id;
            }

            public void setShopcommon_id(int shopcommon_id) {
                this.shopcommon_id = shopcommon_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getCatalog_title() {
                return catalog_title;
            }

            public void setCatalog_title(String catalog_title) {
                this.catalog_title = catalog_title;
            }

            public String getCatalog_img() {
                return catalog_img;
            }

            public void setCatalog_img(String catalog_img) {
                this.catalog_img = catalog_img;
            }

            public double getUnint_price() {
                return unint_price;
            }

            public void setUnint_price(double unint_price) {
                this.unint_price = unint_price;
            }

            public int getQuantity_count() {
                return quantity_count;
            }

            public void setQuantity_count(int quantity_count) {
                this.quantity_count = quantity_count;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }
        }
    }

    /**
     * Holds only cart_id, shop_name and catalog_img, with no price, quantity or check flag, and it
     * is a separate class, so code typed for CartInfoBean cannot take it.
     */
    public static class InvalidCartsDataBean {

        private int cart_id;
        private String shop_name;
        private String catalog_img;

        public int getCart_id() {
            return cart_id;
        }

        public void setCart_id(int cart_id) {
            this.cart_id = cart_id;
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
    }
}
