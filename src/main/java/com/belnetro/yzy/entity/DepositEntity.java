/*
 * Maps a product detail response in two layers: BaseResult's payload, DatasBean, holds the product
 * itself, while the spec options, linked idols and earlier deposit orders sit as lists on the
 * response object beside that payload. Spec rows in cataPd and in each order's buyedCatalog carry
 * selection fields next to the spec data. Times and prices are strings, so each value needs
 * converting before arithmetic, and time strings are compared as text.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * A product's details (FHADMINM/appProduct/queryProDetail, queryDJDetail): what the detail page
 * shows (presale times as "yyyy-MM-dd HH:mm:ss" against the server's current_time, the merchant,
 * the user's favourite), its specs, the linked idols and, for a balance payment, the user's paid
 * deposit orders in ydList.
 */
public class DepositEntity extends BaseResult<DepositEntity.DatasBean> {

    /**
     * These three lists live on the response object itself, not in DatasBean, so code reading
     * getDatas() finds none of them; each is null when the response omits it.
     */
    private List<CataPdBean> cataPd;
    private List<IdolsBean> idols;
    private List<YdListBean> ydList;

    public List<CataPdBean> getCataPd() {
        return cataPd;
    }

    public void setCataPd(List<CataPdBean> cataPd) {
        this.cataPd = cataPd;
    }

    public List<IdolsBean> getIdols() {
        return idols;
    }

    public void setIdols(List<IdolsBean> idols) {
        this.idols = idols;
    }

    public List<YdListBean> getYdList() {
        return ydList;
    }

    public void setYdList(List<YdListBean> ydList) {
        this.ydList = ydList;
    }

    /**
     * The product itself: its id, names, images, prices, presale timeline, a nick_name and
     * head_img, favourite state and merchant details, all from one response.
     */
    public static class DatasBean {

        private int shopcommon_id;
        private String shop_name;
        private String shop_type;
        private String pic_url;
        /**
         * current_price is a String here but a double in CommodityEntity, so moving a price
         * between a list row and this detail needs a conversion.
         */
        private String current_price;
        /**
         * price_section is kept as text beside current_price; the class ties the two together in
         * no way.
         */
        private String price_section;
        private int sale_count;
        private String shop_label;
        private String activity_content;
        private List<String> pic_list;
        private String shop_detail;
        private String nick_name;
        private String head_img;
        private String create_time;
        private String deposit;
        /**
         * deposit_start, deposit_end, retainage_start, retainage_end, issue_time and delivery_time
         * use the zero-padded, fixed-width form given in the class comment, so String.compareTo
         * against current_time orders them as the times themselves; for example
         * deposit_start.compareTo(current_time) <= 0 holds once the server clock has reached the
         * start.
         */
        private String deposit_start;
        private String deposit_end;
        private String retainage_start;
        private String retainage_end;
        private String issue_time;
        private String delivery_time;
        /**
         * Checking phases against the server's time keeps a wrong device clock from moving a
         * product into the wrong phase. The value is fixed when the response arrives and does not
         * advance, so a page left open for long judges phases by a stale time unless it reloads or
         * adds the elapsed time.
         */
        private String current_time;
        /**
         * is_collection and collection_count are separate ints; flipping the favourite state
         * locally without moving the count by one leaves the two out of step, e.g. is_collection
         * going from 0 to 1 goes with collection_count 7 becoming 8.
         */
        private int is_collection;
        private int collection_count;
        /**
         * business_id is a String while shopcommon_id is an int; the merchant fields are plain
         * values, and is_attention, shop_count and activity_count sit next to them as ints.
         */
        private String business_id;
        private String business_name;
        private String business_head;
        private int is_attention;
        private int shop_count;
        private int activity_count;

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

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getCurrent_price() {
            return current_price;
        }

        public void setCurrent_price(String current_price) {
            this.current_price = current_price;
        }

        public String getPrice_section() {
            return price_section;
        }

        public void setPrice_section(String price_section) {
            this.price_section = price_section;
        }

        public int getSale_count() {
            return sale_count;
        }

        public void setSale_count(int sale_count) {
            this.sale_count = sale_count;
        }

        public String getShop_label() {
            return shop_label;
        }

        public void setShop_label(String shop_label) {
            this.shop_label = shop_label;
        }

        public String getActivity_content() {
            return activity_content;
        }

        public void setActivity_content(String activity_content) {
            this.activity_content = activity_content;
        }

        public List<String> getPic_list() {
            return pic_list;
        }

        public void setPic_list(List<String> pic_list) {
            this.pic_list = pic_list;
        }

        public String getShop_detail() {
            return shop_detail;
        }

        public void setShop_detail(String shop_detail) {
            this.shop_detail = shop_detail;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getDeposit_start() {
            return deposit_start;
        }

        public void setDeposit_start(String deposit_start) {
            this.deposit_start = deposit_start;
        }

        public String getDeposit_end() {
            return deposit_end;
        }

        public void setDeposit_end(String deposit_end) {
            this.deposit_end = deposit_end;
        }

        public String getRetainage_start() {
            return retainage_start;
        }

        public void setRetainage_start(String retainage_start) {
            this.retainage_start = retainage_start;
        }

        public String getRetainage_end() {
            return retainage_end;
        }

        public void setRetainage_end(String retainage_end) {
            this.retainage_end = retainage_end;
        }

        public String getIssue_time() {
            return issue_time;
        }

        public void setIssue_time(String issue_time) {
            this.issue_time = issue_time;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
        }

        public String getCurrent_time() {
            return current_time;
        }

        public void setCurrent_time(String current_time) {
            this.current_time = current_time;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        public int getCollection_count() {
            return collection_count;
        }

        public void setCollection_count(int collection_count) {
            this.collection_count = collection_count;
        }

        public String getBusiness_id() {
            return business_id;
        }

        public void setBusiness_id(String business_id) {
            this.business_id = business_id;
        }

        public String getBusiness_name() {
            return business_name;
        }

        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
        }

        public String getBusiness_head() {
            return business_head;
        }

        public void setBusiness_head(String business_head) {
            this.business_head = business_head;
        }

        public int getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(int is_attention) {
            this.is_attention = is_attention;
        }

        public int getShop_count() {
            return shop_count;
        }

        public void setShop_count(int shop_count) {
            this.shop_count = shop_count;
        }

        public int getActivity_count() {
            return activity_count;
        }

        public void setActivity_count(int activity_count) {
            this.activity_count = activity_count;
        }
    }

    /**
     * One spec option: ssc_id identifies it, surplus_no is the stock count from the response, and
     * buyNumber and isCheck hold a quantity and a selection. Nothing here keeps buyNumber within
     * surplus_no: buyNumber 5 with surplus_no 3 is stored as is.
     */
    public static class CataPdBean {

        private int ssc_id;
        private String catalog_title;
        private String catalog_img;
        private String current_price;
        private int surplus_no;
        private int buyNumber;
        /**
         * The getter isCheck() and setter setCheck() make a Java Beans property named check while
         * the field is named isCheck, so a serializer reading properties and one reading fields
         * would use different keys; weigh both before renaming either.
         */
        private boolean isCheck;

        public int getSsc_id() {
            return ssc_id;
        }

        public void setSsc_id(int ssc_id) {
            this.ssc_id = ssc_id;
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

        public String getCurrent_price() {
            return current_price;
        }

        public void setCurrent_price(String current_price) {
            this.current_price = current_price;
        }

        public int getSurplus_no() {
            return surplus_no;
        }

        public void setSurplus_no(int surplus_no) {
            this.surplus_no = surplus_no;
        }

        public int getBuyNumber() {
            return buyNumber;
        }

        public void setBuyNumber(int buyNumber) {
            this.buyNumber = buyNumber;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }

    /**
     * One linked idol: an int id with a name and head image as served.
     */
    public static class IdolsBean {

        private int idol_id;
        private String ido_name;
        private String ido_head_img;

        public int getIdol_id() {
            return idol_id;
        }

        public void setIdol_id(int idol_id) {
            this.idol_id = idol_id;
        }

        public String getIdo_name() {
            return ido_name;
        }

        public void setIdo_name(String ido_name) {
            this.ido_name = ido_name;
        }

        public String getIdo_head_img() {
            return ido_head_img;
        }

        public void setIdo_head_img(String ido_head_img) {
            this.ido_head_img = ido_head_img;
        }
    }

    /**
     * One paid deposit order from ydList: order_num identifies it and buyedCatalog lists the specs
     * bought in it. Its isCheck is an int, whereas the spec rows use a boolean, so the order-level
     * and spec-level selections are tested differently, as isCheck == 1 against isCheck().
     */
    public static class YdListBean {

        private String order_num;
        /**
         * totalCount and dangexuanxiangshuliang are separate ints; the class derives neither from
         * buyedCatalog, so a sum over the specs is a value held apart from these.
         */
        private int totalCount;
        private int isCheck;
        private int dangexuanxiangshuliang;
        /**
         * Null when omitted; an order with an empty buyedCatalog has no specs to show.
         */
        private List<BuyedCatalogBean> buyedCatalog;

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }

        public int getDangexuanxiangshuliang() {
            return dangexuanxiangshuliang;
        }

        public void setDangexuanxiangshuliang(int dangexuanxiangshuliang) {
            this.dangexuanxiangshuliang = dangexuanxiangshuliang;
        }

        public List<BuyedCatalogBean> getBuyedCatalog() {
            return buyedCatalog;
        }

        public void setBuyedCatalog(List<BuyedCatalogBean> buyedCatalog) {
            this.buyedCatalog = buyedCatalog;
        }

        /**
         * A spec bought in the order, shaped like CataPdBean but with sale_no added as a String
         * and shop_count as an int, and with no buyNumber.
         */
        public static class BuyedCatalogBean {

            private int ssc_id;
            private String catalog_title;
            private String catalog_img;
            private String current_price;
            /**
             * sale_no is a String here but an int in CommodityEntity, so a count such as "3" needs
             * Integer.parseInt before arithmetic, which throws on an empty or non-numeric value.
             */
            private String sale_no;
            /**
             * surplus_no stays an int, so within one spec row the stock is numeric while the sold
             * count is text.
             */
            private int surplus_no;
            private int shop_count;
            /**
             * Same bean naming as in CataPdBean: isCheck() and setCheck() describe a property
             * called check.
             */
            private boolean isCheck;

            public int getSsc_id() {
                return ssc_id;
            }

            public void setSsc_id(int ssc_id) {
                this.ssc_id = ssc_id;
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

            public String getCurrent_price() {
                return current_price;
            }

            public void setCurrent_price(String current_price) {
                this.current_price = current_price;
            }

            public String getSale_no() {
                return sale_no;
            }

            public void setSale_no(String sale_no) {
                this.sale_no = sale_no;
            }

            public int getSurplus_no() {
                return surplus_no;
            }

            public void setSurplus_no(int surplus_no) {
                this.surplus_no = surplus_no;
            }

            public int getShop_count() {
                return shop_count;
            }

            public void setShop_count(int shop_count) {
                this.shop_count = shop_count;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean isCheck) {
                this.isCheck = isCheck;
            }
        }
    }
}
