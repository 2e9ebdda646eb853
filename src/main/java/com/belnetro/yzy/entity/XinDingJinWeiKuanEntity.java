/*
 * Plain data holder for a nested record: a shop id, a list of YdListBean entries that each pair an
 * order number with a list of (ssc_id, count) items, and a list of AdditionDataBean key/value
 * records with two int flags. Every value sits in a private field behind a matching getter and
 * setter. There are no checks or defaults, so unset lists and strings stay null and unset ints
 * stay 0.
 */
package com.belnetro.yzy.entity;

import java.util.List;

public class XinDingJinWeiKuanEntity {

    private String shopcommon_id;
    /**
     * Null until setYdList is called. The getter returns this same list reference, so a caller
     * that edits the returned list changes this object.
     */
    private List<YdListBean> ydList;
    /**
     * Same handling as ydList: it holds whatever list the setter was given and may be null.
     */
    private List<AdditionDataBean> additionData;

    public String getShopcommon_id() {
        return shopcommon_id;
    }

    public void setShopcommon_id(String shopcommon_id) {
        this.shopcommon_id = shopcommon_id;
    }

    public List<YdListBean> getYdList() {
        return ydList;
    }

    public void setYdList(List<YdListBean> ydList) {
        this.ydList = ydList;
    }

    public List<AdditionDataBean> getAdditionData() {
        return additionData;
    }

    public void setAdditionData(List<AdditionDataBean> additionData) {
        this.additionData = additionData;
    }

    public static class YdListBean {

        private String order_num;
        /**
         * Items for this order; each element pairs one ssc_id with one count.
         */
        private List<BuyedCatalogBean> buyedCatalog;

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public List<BuyedCatalogBean> getBuyedCatalog() {
            return buyedCatalog;
        }

        public void setBuyedCatalog(List<BuyedCatalogBean> buyedCatalog) {
            this.buyedCatalog = buyedCatalog;
        }

        public static class BuyedCatalogBean {

            private String ssc_id;
            /**
             * This is a primitive int, so an item whose count was never set reads as 0, not null.
             */
            private int count;

            public String getSsc_id() {
                return ssc_id;
            }

            public void setSsc_id(String ssc_id) {
                this.ssc_id = ssc_id;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

        }
    }

    public static class AdditionDataBean {

        /**
         * Both int flags default to 0 when unset; nothing in this class gives meaning to any
         * particular value.
         */
        private int addition_is;
        private int addition_isalter;
        private String field;
        private String placehold;
        private String addition_key;
        private String addition_value;

        public int getAddition_isalter() {
            return addition_isalter;
        }

        public void setAddition_isalter(int addition_isalter) {
            this.addition_isalter = addition_isalter;
        }

        /**
         * The debug string includes only addition_is, field, addition_key and addition_value,
         * leaving out addition_isalter and placehold. Null strings print inside the quotes, for
         * example field='null'.
         */
        @Override
        public String toString() {
            return "AdditionDataBean{" +
                    "addition_is=" + addition_is +
                    ", field='" + field + '\'' +
                    ", addition_key='" + addition_key + '\'' +
                    ", addition_value='" + addition_value + '\'' +
                    '}';
        }

        public String getPlacehold() {
            return placehold;
        }

        public void setPlacehold(String placehold) {
            this.placehold = placehold;
        }

        public int getAddition_is() {
            return addition_is;
        }

        public void setAddition_is(int addition_is) {
            this.addition_is = addition_is;
        }

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }

        public String getAddition_key() {
            return addition_key;
        }

        public void setAddition_key(String addition_key) {
            this.addition_key = addition_key;
        }

        public String getAddition_value() {
            return addition_value;
        }

        public void setAddition_value(String addition_value) {
            this.addition_value = addition_value;
        }
    }
}
