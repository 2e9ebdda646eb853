/*
 * Carries one page of news list items as DatasBean entries through BaseResult's list type
 * argument. Each item holds the fields a list row needs, with its id as an int and its popularity
 * count as text.
 */
package com.belnetro.yzy.entity;

import java.util.List;

/**
 * News list (FHADMINM/appInformation/queryInformationList).
 */
public class InformationEntity extends BaseResult<List<InformationEntity.DatasBean>> {

    public static class DatasBean {

        /**
         * An int here but a string in the article detail bean, so the value needs converting when
         * it is passed between the two.
         */
        private int shopcommon_id;
        private String shop_name;
        private String information_type;
        private String create_time;
        private String pic_url;
        /**
         * Kept as text, so any numeric sorting or formatting must parse it first and cope with a
         * non-numeric value.
         */
        private String popularity_count;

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

        public String getInformation_type() {
            return information_type;
        }

        public void setInformation_type(String information_type) {
            this.information_type = information_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getPopularity_count() {
            return popularity_count;
        }

        public void setPopularity_count(String popularity_count) {
            this.popularity_count = popularity_count;
        }
    }
}
