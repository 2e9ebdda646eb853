package com.belnetro.yzy.entity;

import java.util.List;

/**
 * The home page's lower list (FHADMINM/appProduct/queryShopAndSubject): products in datas and
 * subjects in subjectDatas.
 */
public class FirstPageListEntity extends BaseResult<List<FirstPageListEntity.DatasBean>> {

    private List<SubjectDatasBean> subjectDatas;

    public List<SubjectDatasBean> getSubjectDatas() {
        return subjectDatas;
    }

    public void setSubjectDatas(List<SubjectDatasBean> subjectDatas) {
        this.subjectDatas = subjectDatas;
    }

    public static class DatasBean {

        private int shopcommon_id;
        private String shop_type;
        private String shop_name;
        private String shop_label;
        private String pic_url;
        private double current_price;
        private int sale_no;
        private int sales_secret;
        private int RESERVE_STATUS;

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

        public int getSale_no() {
            return sale_no;
        }

        public void setSale_no(int sale_no) {
            this.sale_no = sale_no;
        }

        public int getSales_secret() {
            return sales_secret;
        }

        public void setSales_secret(int sales_secret) {
            this.sales_secret = sales_secret;
        }

        public int getRESERVE_STATUS() {
            return RESERVE_STATUS;
        }

        public void setRESERVE_STATUS(int RESERVE_STATUS) {
            this.RESERVE_STATUS = RESERVE_STATUS;
        }
    }

    public static class SubjectDatasBean {

        private int shopcommon_id;
        private String shop_type;
        private String shop_name;
        private String preview_url;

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

        public String getPreview_url() {
            return preview_url;
        }

        public void setPreview_url(String preview_url) {
            this.preview_url = preview_url;
        }
    }
}
