package com.belnetro.yzy.entity;

import java.util.List;

/**
 * A product's details for the spec choice (FHADMINM/appProduct/queryProDetail, queryDJDetail):
 * its specs, the linked idols and, for a balance payment, the paid deposit orders in ydList.
 */
public class DepositEntity extends BaseResult<DepositEntity.DatasBean> {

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

    public static class DatasBean {

        private int shopcommon_id;
        private String shop_name;
        private String shop_type;
        private String pic_url;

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
    }

    public static class CataPdBean {

        private int ssc_id;
        private String catalog_title;
        private String catalog_img;
        private String current_price;
        private int surplus_no;
        private int buyNumber;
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

    public static class YdListBean {

        private String order_num;
        private int totalCount;
        private int isCheck;
        private int dangexuanxiangshuliang;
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

        public static class BuyedCatalogBean {

            private int ssc_id;
            private String catalog_title;
            private String catalog_img;
            private String current_price;
            private String sale_no;
            private int surplus_no;
            private int shop_count;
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
