/*
 * Holds one news article as a single DatasBean, with the idols linked to it in this class's own
 * idols list, whose items reuse InformationDetailsEntity.IdoItem. The article's fields reuse
 * product-style names such as shopcommon_id and shop_name. The counts are of mixed types:
 * popularity_count is text, while like_count and review_count are ints.
 */
package com.belnetro.yzy.entity;

import com.belnetro.yzy.entity.information.InformationDetailsEntity;
import java.util.List;

/**
 * A news article with its linked idols (FHADMINM/appInformation/queryInformationDetail).
 */
public class InformationDetalisEntity extends BaseResult<InformationDetalisEntity.DatasBean> {

    /**
     * Null until setIdols is called, so readers must check it before iterating.
     */
    private List<InformationDetailsEntity.IdoItem> idols;

    public List<InformationDetailsEntity.IdoItem> getIdols() {
        return idols;
    }

    public void setIdols(List<InformationDetailsEntity.IdoItem> idols) {
        this.idols = idols;
    }

    public static class DatasBean {

        /**
         * Held as a string here, while the news list items hold the same key as an int, so
         * matching a list item to its article needs a conversion.
         */
        private String shopcommon_id;
        private String shop_name;
        private String shop_from;
        private String shop_detail;
        private String create_time;
        /**
         * Text, unlike the two int counts below, so arithmetic on it needs parsing first.
         */
        private String popularity_count;
        private int like_count;
        private int review_count;
        /**
         * The getter is getIsPrised, so bean-property tools name this property isPrised. It starts
         * false until set.
         */
        private boolean isPrised;

        public String getShopcommon_id() {
            return shopcommon_id;
        }

        public void setShopcommon_id(String shopcommon_id) {
            this.shopcommon_id = shopcommon_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_from() {
            return shop_from;
        }

        public void setShop_from(String shop_from) {
            this.shop_from = shop_from;
        }

        public String getShop_detail() {
            return shop_detail;
        }

        public void setShop_detail(String shop_detail) {
            this.shop_detail = shop_detail;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPopularity_count() {
            return popularity_count;
        }

        public void setPopularity_count(String popularity_count) {
            this.popularity_count = popularity_count;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getReview_count() {
            return review_count;
        }

        public void setReview_count(int review_count) {
            this.review_count = review_count;
        }

        public boolean getIsPrised() {
            return isPrised;
        }

        public void setIsPrised(boolean isPrised) {
            this.isPrised = isPrised;
        }
    }
}
