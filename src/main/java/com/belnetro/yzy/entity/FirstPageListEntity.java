/*
 * Holds one response of the home page's lower list. The products come through BaseResult's type
 * argument as DatasBean items, and the subjects sit in this class's own subjectDatas list. Both
 * bean types are plain holders that are filled through setters and read through getters, with no
 * logic or shared state.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * The home page's lower list (FHADMINM/appProduct/queryShopAndSubject): products in datas and
 * subjects in subjectDatas.
 */
public class FirstPageListEntity extends BaseResult<List<FirstPageListEntity.DatasBean>> {

    /**
     * Null until setSubjectDatas is called, so readers must check it before iterating.
     */
    private List<SubjectDatasBean> subjectDatas;

    public List<SubjectDatasBean> getSubjectDatas() {
        return subjectDatas;
    }

    public void setSubjectDatas(List<SubjectDatasBean> subjectDatas) {
        this.subjectDatas = subjectDatas;
    }

    /**
     * A product: a product list item with its presale phase in RESERVE_STATUS (2 the balance phase).
     */
    public static class DatasBean extends CommodityEntity.DatasBean {

        /**
         * Starts at 0 until set. It is the only field this product item adds to the inherited one,
         * and it is spelled in upper case, unlike reserve_status in the home products.
         */
        private int RESERVE_STATUS;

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
